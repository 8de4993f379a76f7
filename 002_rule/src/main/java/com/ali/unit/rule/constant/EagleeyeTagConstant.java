/*
 * Two-letter keys under a u_ prefix for tagging unit routing data in EagleEye: unit type, business
 * value, target user, target unit and routing ID.
 */
package com.ali.unit.rule.constant;

/**
 * eagleeye相关常量
 * 
 */
public class EagleeyeTagConstant {
    public static final String UNIT_TYPE_TAG_NAME         = "u_ty"; //单元类型key值
    public static final String BIZ_VALUE_TAG_NAME         = "u_bz"; //业务值
    public static final String TARGET_USER_ID_TAG_NAME    = "u_ad"; //对方用户ID
    public static final String TARGET_UNIT_TAG_NAME       = "u_tu"; //目标单元
    public static final String ROUTER_ID_TAG_NAME         = "u_ri"; //分流ID
}
