/*
 * Collects routing configuration data IDs, separators, a switch value and a centre unit name,
 * mostly as compile-time String constants. Several data IDs contain %s placeholders that a format
 * call fills with an application or group name. Three fields are non-final static Strings with no
 * initializer, so they hold null until some code assigns them, and every reader in the same class
 * loader sees the same value. The constructor throws a RuntimeException naming the class loader,
 * so the class is never instantiated.
 */
package com.ali.unit.rule.constant;

/**
 * 路由Diamond常量
 */
public class RouterConstant {
    /**
     * Reading or writing the non-final static fields runs class initialization but not this
     * constructor, so they stay usable.
     */
    public RouterConstant() {
        throw new RuntimeException("com.ali.unit.rule.constant.RouterConstant was loaded by " + RouterConstant.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
	
	/** 在同一流量类型下的共用分组 */
    public static String COMMON_GROUP_ID;
    /** 在同一流量类型下的分组 */
    public static String UNIT_TYPE_GROUP_ID;
    /** 第三方接入分组，也可以由UNIT_TYPE_GROUP_ID替代 */
    public static String OLD_RULE_GROUP;

    /** 读取Diamond超时时间 */
    public static final int DIAMOND_READ_TIME_OUT = 5000;

    /** 单元中心节点名称 */
    public final static String CENTER_UNIT_NAME = "CENTER";

    /** key-value分隔符 */
    public final static String K_V_SPLIT = "<=>";

    /** 数组分隔符 */
    public final static String ARRAY_SPLIT = ";";

    /** 开关打开 */
    public static final String BUTTON_OPENED = "on";

    /** unitdb */
    public static final String UNIT_DB_KEY = "unitdb";

    /** 容灾文案换行符 */
    public static final String DISASTER_LINE_SEPARATOR = "/r/n";
    
    /** 路由规则 */
    public static final String UNIT_RULE_DATA_ID = "com.ali.unit.routerule";

    /** 禁止用户更新登录信息规则 */
    public static final String FORBIDDEN_UP_DATA_ID = "com.ali.unit.forbiddenuserupdaterule";
    /** 禁止用户更新登录信息 分应用 规则 */
    public static final String FORBIDDEN_UP_APP_DATA_ID = "com.ali.unit.forbiddenuserupdaterule.%s";
    /** 禁止用户更新登录信息 分应用 机群规则 */
    public static final String FORBIDDEN_UP_APP_GROUP_DATA_ID = "com.ali.unit.forbiddenuserupdaterule.%s.%s";

    /** vip环境开关 */
    public static final String ROUTER_VIP_ENV_DATA_ID = "com.ali.unit.router_vip_env";

    /** 记录路由时间的方法 */
    public static final String RECORD_METHOD_DATA_ID = "com.ali.unit.record_method";

    /** IP每日保护帮助 */
    public static final String DAILY_IP_PROTECT_DATA_ID = "com.ali.unit.daily_ip_protect";
    
    /** CIDR IP段 */
    public static final String CIDR_IP_DATA_ID = "com.ali.unit.cidr_ip";

    /** EagleEye uid tag 取值规则 */
    public static final String EAGLEEYE_RULE_DATA_ID = "com.ali.unit.eagleeye.rule.%s";

    /** completed user_id */
    public static final String COMPLETED_USER_ID_RULE_DATA_ID = "com.ali.unit.completed.user.id.rule";
    /**
     * This is the per-app form of COMPLETED_USER_ID_RULE_DATA_ID. String.format with the app name
     * "demo" yields "com.ali.unit.completed.user.id.rule.demo".
     */
    public static final String COMPLETED_USER_ID_APP_RULE_DATA_ID = "com.ali.unit.completed.user.id.rule.%s";

    /** 错误码跳转链接 */
    public static final String ERROR_CODE_URL_DATA_ID = "com.ali.unit.error_code_url";

    /** 容灾文案 */
    public static final String DISASTER_TIME_DATA_ID = "com.ali.unit.disaster_time";

    /** hsf同目标机房节点 */
    public static final String HSF_DB_UNIT_DATA_ID = "com.ali.unit.hsf_db_unit";

    /** tddl 同机房 各自 规则*/
    public static final String TDDL_DB_UNIT_DATA_ID = "com.ali.unit.tddl_db_unit";
    /**
     * Filling %s with an app name such as "orders" gives "com.ali.unit.tddl_db_unit.orders", which
     * is TDDL_DB_UNIT_DATA_ID plus a dot and the name.
     */
    public static final String TDDL_APP_NAME_FORBIDDEN_DATA_ID = "com.ali.unit.tddl_db_unit.%s";


    /** tddl 序列化分库分表 */
    public static final String TDDL_SEQUENCE_DB_DATA_ID = "com.ali.unit.sequence_db";
    /**
     * The same pattern applies here: the sequence_db ID, a dot, then the app name.
     */
    public static final String TDDL_SEQUENCE_DB_APP_NAME_DATA_ID = "com.ali.unit.sequence_db.%s";

    /** tddl 序列化分库分表 变更同步队列 */
    public static final String TDDL_SEQUENCE_CHANGED_DB_DATA_ID = "com.ali.unit.sequence_change_db";
    /**
     * The "sequence_change_db" prefix means these IDs can never equal those built from
     * TDDL_SEQUENCE_DB_APP_NAME_DATA_ID, whatever app name is used.
     */
    public static final String TDDL_SEQUENCE_CHANGED_DB_APP_NAME_DATA_ID = "com.ali.unit.sequence_change_db.%s";

    /**
     * This is a fixed data ID with no placeholder, unlike the per-app IDs above.
     */
    public static final String TRADE_TDDL_SEQUENCE_DB_UNIT_MAP_DATA_ID = "com.ali.unit.one_db_unit_map";
    /** 应用名黑名单 */
    public static final String TRADE_TDDL_SEQUENCE_BLACK_DATA_ID = "com.ali.unit.trade_tddl_sequence_black";
    /** 应用名白名单 */
    public static final String TRADE_TDDL_SEQUENCE_WHITE_DATA_ID = "com.ali.unit.trade_tddl_sequence_white";

    /** 是否采用 应用名+ 库名 映射的方式 解析 单元*/
    public static final String TRADE_RULE_PARSE_BUTTON_DATA_ID = "com.ali.unit.trade_rule_parse_button";

    /** 目地IP是 vipserver 开关 */
    public static final String VIPSERVER_OPEN_SWITCH_DATA_ID = "com.ali.unit.vip_switch";

    /** 是否采用 单元跳转改补全登录信息的方式 */
    public static final String COMPLETED_USER_ID_SWITCH_DATA_ID = "com.ali.unit.switch.completed_user_id";

    /** Diamond推送服务监控 */
    public static final String DIAMOND_PUSH_HEALTH_DATA_ID = "com.ali.unit.diamond_push_health";
}
