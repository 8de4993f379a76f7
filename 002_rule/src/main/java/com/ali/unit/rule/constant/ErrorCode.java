/*
 * Error code strings for the router, each built from the shared router_ prefix plus a numeric
 * suffix. The leading digits of the suffix group the codes by area: basic POST/GET handling, trade
 * and generic rule parsing, help features such as TDDL, VIP and diamond, and validation of rules,
 * users and IPs. Every value is a distinct string. All fields are static final strings built only
 * from constants, so they are compile-time constants that callers take in when they are compiled;
 * after changing a value, recompile every caller.
 */
package com.ali.unit.rule.constant;

/**
 * 错误code常量
 * 
 */
public class ErrorCode {
    /**
     * Private prefix shared by every code; for example POST_EXCEPTION becomes router_00000.
     */
    private static final String HEADER_STR                             = "router_";

    // 基础部分-code
    public static final String  POST_EXCEPTION                         = HEADER_STR + "00000";                //post异常
    public static final String  GET_EXCEPTION                          = HEADER_STR + "00001";                //get异常
    public static final String  UNIT_RANGE_USERS_PARSE_EXCEPTION       = HEADER_STR + "00002";                //POST/GET中,单元范围用户解析异常
    public static final String  ILLAGAL_UNIT_EXCEPTION                 = HEADER_STR + "00003";                //传入的单元号非法

    // 规则部分-trade-code
    public static final String  TRADE_RULE_STATIC_EXCEPTION            = HEADER_STR + "00100";                //交易类规则调用static异常
    public static final String  TRADE_RULE_PARSE_EXCEPTION             = HEADER_STR + "00101";                //交易类规则解析static异常
    public static final String  MD5_STATIC_EXCEPTION                   = HEADER_STR + "00102";                //md5调用static异常
    public static final String  FORBIDDEN_UP_RULE_STATIC_EXCEPTION     = HEADER_STR + "00103";                //是否禁更规则contains异常

    // 规则部分-code
    public static final String  UNIT_RULE_STATIC_EXCEPTION             = HEADER_STR + "00110";                //规则调用static异常
    public static final String  UNIT_RULE_PARSE_EXCEPTION              = HEADER_STR + "00111";                //规则解析static异常

    // 规则部分-helpcode
    public static final String  TDDL_SAME_DB_UNIT_STATIC_EXCEPTION    = HEADER_STR + "00200";                //TDDL单元判断是否同一DB异常
    public static final String  DAILY_IP_PROTECT_HELP_STATIC_EXCEPTION = HEADER_STR + "00201";                //ip保护异常
    public static final String  RECORD_METHOD_MSG_STATIC_EXCEPTION     = HEADER_STR + "00202";                //method数据上报异常
    public static final String  ROUTER_VIP_ENV_STATIC_EXCEPTION        = HEADER_STR + "00203";                //VIP环境判断异常
    public static final String  VIPSERVER_SWITCH_STATIC_EXCEPTION      = HEADER_STR + "00204";                //VIPServer开关异常
    public static final String  DISASTER_TIME_STATIC_EXCEPTION         = HEADER_STR + "00205";                //灾备时间异常
    public static final String  BUTTON_SWITCH_STATIC_EXCEPTION         = HEADER_STR + "00206";                //单一开关异常
    public static final String  DIAMOND_PUSH_HEALTH_STATIC_EXCEPTION   = HEADER_STR + "00207";                //无效推送的健康检查异常
    public static final String  EAGLEEYE_RULE_STATIC_EXCEPTION         = HEADER_STR + "00208";                //存储eagleeye.rule的map get异常
    public static final String  COMPLETED_USER_ID_RULE_STATIC_EXCEPTION= HEADER_STR + "00209";                //获取completedUserId异常
    public static final String  CIDR_STATIC_EXCEPTION                  = HEADER_STR + "00210";                //cidr计算异常
    public static final String  CIDR_PARSE_OR_EMPTY_EXCEPTION          = HEADER_STR + "00211";                //cidr解析异常或为空

    public static final String  UNIT_DB_STATIC_EXCEPTION               = HEADER_STR + "00250";                //单元化DB调用static异常

    public static final String  TDDL_APP_NAME_FORBIDDEN_STATIC_EXCEPTION = HEADER_STR + "00260";               //tddl禁更单元判断异常
    public static final String  TDDL_SEQUENCE_STATIC_EXCEPTION = HEADER_STR + "00261";                         //tddl的sequence处理异常
    public static final String  TDDL_SEQUENCE_PARSE_EXCEPTION = HEADER_STR + "00262";                          //sequence diamond数据处理异常
    public static final String  TDDL_SEQUENCE_NO_UNIT_INDEX_EXCEPTION = HEADER_STR + "00263";                  //sequence不是单元顺序
    public static final String  TDDL_TRADE_WHITE_BLACK_APP_NAME_STATIC_EXCEPTION = HEADER_STR + "00264";       //tddl黑白名单异常

    public static final String  WAIT_GET_COMPLETED_SLEEP_EXCEPTION     = HEADER_STR + "00270";                 //通过开关控制,休眠时出现异常

    /**
     * VIP result codes use 00300 and 00301; INIT_WEAK_EAGLEEYE_EXCEPTION further down is
     * router_0300, a different string because its suffix has four digits.
     */
    public static final String  VIP_RESULT_ILLEGAL_CHARACTER_EXCEPTION = HEADER_STR + "00300";                 //vip获取到的结果含有非法字符
    public static final String  VIP_RESULT_EMPTY_EXCEPTION             = HEADER_STR + "00301";                 //vip获取到的结果为空,或者抛出异常

    /**
     * Sole member of the 00400 block, kept apart from the help codes above.
     */
    public static final String  DIAMOND_AFTER_LISTENER_PROCESS_EXCEPTION = HEADER_STR + "00400";

    // 校验部分-code
    public static final String  APPLICATION_PROPERTY_ILLEGAL_EXCEPTION = HEADER_STR + "00500";                 //appname和diamond上配置的不一致
    public static final String  USER_ID_ILLEGAL_EXCEPTION              = HEADER_STR + "00501";                 //userId校验异常
    public static final String  IP_ILLEGAL_EXCEPTION                   = HEADER_STR + "00502";                 //ip校验异常
    public static final String  UNIT_USER_BO_EMPTY_ILLEGAL_EXCEPTION        = HEADER_STR + "00503";                 //用户bo为空
    public static final String  UNIT_RULE_NO_UNITDB_ILLEGAL_EXCEPTION       = HEADER_STR + "00504";                 //单元规则没有db
    public static final String  UNITDB_ILLEGAL_FORMAT_EXCEPTION             = HEADER_STR + "00505";                 //单元化DBS格式非法
    public static final String  UNIT_RULE_NOT_USER_AND_IP_ILLEGAL_EXCEPTION  = HEADER_STR + "00506";                 //单元化规则不能同时设置userRange和ipRange
    public static final String  F_B_U_RULE_ERROR_ILLEGAL_EXCEPTION     = HEADER_STR + "00507";                 //f,b,u涉及的单元设置有误
    public static final String  APP_RULE_ERROR_ILLEGAL_EXCEPTION       = HEADER_STR + "00508";                 //应用级别规则有误
    public static final String  USERS_CHANGED_VALUE_EXCEPTION          = HEADER_STR + "00509";                  //指定用户的值不符合规范
    public static final String     RULE_ILLEGAL_EXCEPTION                        = HEADER_STR + "00510";       //无效的规则
    public static final String  CHANGE_USER_ILLEGAL_EXCEPTION          = HEADER_STR + "00511";                 // 单元化规则修改的用户范围非法

    /**
     * From here on the suffixes have four digits: DATE_PARSE_ILLEGAL_EXCEPTION is router_0051, a
     * value distinct from RULE_ILLEGAL_EXCEPTION's router_00510 even though the latter begins with
     * it, so these codes must be compared whole.
     */
    public static final String  DATE_PARSE_ILLEGAL_EXCEPTION           = HEADER_STR + "0051";                 // 时间string解析为date异常  
    public static final String  OLD_IP_MAP_ILLEGAL_EXCEPTION           = HEADER_STR + "0052";                 //ipMap非法 
    public static final String  OLD_MEM_USER_BO_ILLEGAL_EXCEPTION      = HEADER_STR + "0053";                 //内存用户数据非法   
    public static final String  OLD_APP_RULE_ILLEGAL_EXCEPTION         = HEADER_STR + "0054";                 //应用级别数据校验非法   
    /**
     * The four-digit 0300 and 0301 echo the five-digit VIP codes 00300 and 00301 but never equal
     * them.
     */
    public static final String  INIT_WEAK_EAGLEEYE_EXCEPTION           = HEADER_STR + "0300";                 //初始弱的eagleeye
    public static final String  SPECIAL_UNIT_OR_USER_ID_FAIL_EXCEPTION           = HEADER_STR + "0301";                 //指定特殊unit或用户结果异常    

    // UnitDO-code
    public static final String  SAVE_TO_FILE_EXCEPTION                 = HEADER_STR + "0900";                 //存储到文件异常
    public static final String  PARSE_FROM_FILE_EXCEPTION              = HEADER_STR + "0901";                 //从文件解析异常
}
