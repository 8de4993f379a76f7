/*
 * Shared constants for the router: diamond group names and dataIds, separators, switch values and
 * the center unit name. Most fields are final compile-time constants, but the three group names
 * are plain static fields. This lets the static block replace the common group and the unit-type
 * group from JVM system properties when the class is first initialized. DataId values containing
 * %s are format templates that take one argument per %s before use.
 */
package com.ali.unit.rule.constant;

import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.lang.StringUtils;
import com.taobao.middleware.logger.Logger;

/**
 * router相关常量
 * 
 */
public class RouterConstant {
    public static       String  OLD_RULE_GROUP                                   = "DEFAULT_GROUP";               //旧版本规则的group
    /**
     * Left non-final so the static block below can overwrite it from unitrouter.common.group;
     * callers read the field at run time instead of taking in a fixed value when they are
     * compiled.
     */
    public static       String  COMMON_GROUP_ID                                  = "UNITROUTER_GROUP";            //公共的group,可由系统属性unitrouter.common.group覆盖
    /**
     * The %s takes the unit type, so formatting with TRADE gives UNIT_GROUP_TRADE. An override
     * from unitrouter.unit.type.group that lacks %s would map every unit type to the same group,
     * since String.format ignores extra arguments.
     */
    public static       String  UNIT_TYPE_GROUP_ID                               = "UNIT_GROUP_%s";               //单元类型的group格式,可由系统属性unitrouter.unit.type.group覆盖

    //diamond读取的超时时间(毫秒)
    public static final int    DIAMOND_READ_TIME_OUT                    = 5000;

    public static final String CENTER_UNIT_NAME                         = "CENTER";                  //center单元名
    /**
     * Used with ARRAY_SPLIT below, two pairs are written as a<=>1;b<=>2.
     */
    public static final String K_V_SPLIT                                = "<=>";                     //key和value的分隔符
    public static final String ARRAY_SPLIT                              = ";";                       //多个key-value间的分隔符

    /**
     * The switch-on value is the lowercase string on.
     */
    public static final String BUTTON_OPENED                            = "on";                      //开关打开
    public static final String UNIT_DB_KEY                              = "unitdb";                  //单元化db的key配置

    /**
     * 灾备行分隔符
     */
    public static final String  DISASTER_LINE_SEPARATOR                  = "/r/n";
        
    ///////////////////////////////////////////////////////////////////////////////////////
    //          diamond的dataId
    ///////////////////////////////////////////////////////////////////////////////////////
    public static final String UNIT_RULE_DATA_ID                        = "com.ali.unit.routerule";  //单元化规则的key配置

    public static final String FORBIDDEN_UP_DATA_ID                     = "com.ali.unit.forbiddenuserupdaterule"; //禁更表的key
    
    /**
     * One %s slot: formatting with app name x gives com.ali.unit.forbiddenuserupdaterule.x.
     */
    public static final String FORBIDDEN_UP_APP_DATA_ID                 = "com.ali.unit.forbiddenuserupdaterule.%s"; //禁更具体应用的key
    
    /**
     * Two %s slots filled in argument order, so app x and group g give
     * com.ali.unit.forbiddenuserupdaterule.x.g; swapping the arguments would build a different
     * key.
     */
    public static final String FORBIDDEN_UP_APP_GROUP_DATA_ID           = "com.ali.unit.forbiddenuserupdaterule.%s.%s"; //禁更具体应用组的key

    public static final String ROUTER_VIP_ENV_DATA_ID                   = "com.ali.unit.router_vip_env";

    public static final String RECORD_METHOD_DATA_ID                    = "com.ali.unit.record_method";   //方法记录的配置

    public static final String DAILY_IP_PROTECT_DATA_ID                 = "com.ali.unit.daily_ip_protect";

    public static final String CIDR_IP_DATA_ID                          = "com.ali.unit.cidr_ip";               //cidr计算数据
        
    public static final String EAGLEEYE_RULE_DATA_ID                    = "com.ali.unit.eagleeye.rule.%s";    //eagleeye的规则
    
    public static final String COMPLETED_USER_ID_RULE_DATA_ID           = "com.ali.unit.completed.user.id.rule";  //全量补全userId的数据配置
    public static final String COMPLETED_USER_ID_APP_RULE_DATA_ID       = "com.ali.unit.completed.user.id.rule.%s";           //补全userId的app的规则
 
    /**
     * error url
     */
    public static final String ERROR_CODE_URL_DATA_ID                   = "com.ali.unit.error_code_url";
    
    /**
     * 灾备时间的key
     */
    public static final String  DISASTER_TIME_DATA_ID                   = "com.ali.unit.disaster_time";
        
    /**
     * 远程hsf要使用的tddl规则的key
     */
    public static final String  HSF_DB_UNIT_DATA_ID                     = "com.ali.unit.hsf_db_unit";
    /**
     * 当前使用的tddl规则的key
     */
    public static final String  TDDL_DB_UNIT_DATA_ID                    = "com.ali.unit.tddl_db_unit";
    /**
     * tddl禁更用的diamond的key
     */
    public static final String  TDDL_APP_NAME_FORBIDDEN_DATA_ID         = "com.ali.unit.tddl_db_unit.%s";
    /**
     * tddl的sequence当前单元使用了哪些sequence
     */
    public static final String  TDDL_SEQUENCE_DB_DATA_ID                = "com.ali.unit.sequence_db";
    /**
     * tddl的sequence当前单元使用了哪些sequence
     */
    public static final String  TDDL_SEQUENCE_DB_APP_NAME_DATA_ID       = "com.ali.unit.sequence_db.%s";
    /**
     * tddl的分表拆库处理配置值
     */
    public static final String  TDDL_SEQUENCE_CHANGED_DB_DATA_ID           = "com.ali.unit.sequence_change_db";
    /**
     * Per-app variant of the key above, built by putting the app name in place of %s.
     */
    public static final String  TDDL_SEQUENCE_CHANGED_DB_APP_NAME_DATA_ID  = "com.ali.unit.sequence_change_db.%s";
    /**
     * tddl的sequence的交易类单元映射
     */
    public static final String  TRADE_TDDL_SEQUENCE_DB_UNIT_MAP_DATA_ID = "com.ali.unit.one_db_unit_map";
    /**
     * tddl的sequence的黑名单
     */
    public static final String  TRADE_TDDL_SEQUENCE_BLACK_DATA_ID       = "com.ali.unit.trade_tddl_sequence_black";
    /**
     * tddl的sequence的白名单
     */
    public static final String  TRADE_TDDL_SEQUENCE_WHITE_DATA_ID       = "com.ali.unit.trade_tddl_sequence_white";
    /**
     * 交易规则解析的按钮
     */
    public static final String  TRADE_RULE_PARSE_BUTTON_DATA_ID         = "com.ali.unit.trade_rule_parse_button";
    /**
     * vipserver的开关
     */
    public static final String  VIPSERVER_OPEN_SWITCH_DATA_ID           = "com.ali.unit.vip_switch";
    /**
     * 补全userId的开关
     */
    public static final String  COMPLETED_USER_ID_SWITCH_DATA_ID        = "com.ali.unit.switch.completed_user_id";
    /**
     * diamond推送健康检查
     */
    public static final String DIAMOND_PUSH_HEALTH_DATA_ID              = "com.ali.unit.diamond_push_health";   
    
    /**
     * Must be declared before the static block, since static initializers run in textual order and
     * the block logs through this field.
     */
    private static Logger logger = LogStaticUtil.HELP_LOGGER;
    static {
        String commonGroup = System.getProperty("unitrouter.common.group");
        // Only a value accepted by isNotBlank replaces the default; otherwise UNITROUTER_GROUP
        // stays. The property is read once, at class initialization, so setting it later has no
        // effect on this field.
        if (StringUtils.isNotBlank(commonGroup)) {
            COMMON_GROUP_ID = commonGroup;
        }

        // The same rule applies to the unit-type group template, whose default is UNIT_GROUP_%s.
        String unitTypeGroup = System.getProperty("unitrouter.unit.type.group");
        if (StringUtils.isNotBlank(unitTypeGroup)) {
            UNIT_TYPE_GROUP_ID = unitTypeGroup;
        }

        // Logs the effective values after any override, which shows whether a system property took
        // effect.
        logger.info("static,COMMON_GROUP_ID:" + COMMON_GROUP_ID);
        logger.info("static,UNIT_TYPE_GROUP_ID:" + UNIT_TYPE_GROUP_ID);
    }
}
