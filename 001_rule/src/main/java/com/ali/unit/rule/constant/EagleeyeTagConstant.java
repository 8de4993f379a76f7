/*
 * Holds short tag key strings as public static final constants. Because they are compile-time
 * constants, code that reads them gets the literal values and never runs the throwing constructor.
 */
package com.ali.unit.rule.constant;

public class EagleeyeTagConstant {
    /**
     * 静态key，对应值
     */
    public static final String BIZ_VALUE_TAG_NAME = "u_bz";
    /**
     * 当前hsf请求目标集群
     * 当前RPC请求的目标单元.
     * 当前DB请求的目标单元.
     */
    public static final String TARGET_UNIT_TAG_NAME = "u_tu";
    /**
     * hsf请求存储的目标userId
     */
    public static final String TARGET_USER_ID_TAG_NAME = "u_ad";
    /**
     * 单元类型
     */
    public static final String UNIT_TYPE_TAG_NAME = "u_ty";


    /****
     * 请求的Router Id.
     */
    public static final String ROUTER_ID_TAG_NAME = "u_ri";

    /**
     * Throws on construction, so the class is used only through its static fields.
     */
    public EagleeyeTagConstant() {
        throw new RuntimeException("com.ali.unit.rule.constant.EagleeyeTagConstant was loaded by " + EagleeyeTagConstant.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

}
