/*
 * Names two unit type strings as constants, "TRADE" and "HS". Its constructor throws, so the class
 * is only read through its static fields.
 */
package com.ali.unit.rule.constant;

public class UnitTypeConstant {
    public UnitTypeConstant() {
        throw new RuntimeException("com.ali.unit.rule.constant.UnitTypeConstant was loaded by " + UnitTypeConstant.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
    
    public final static String UNIT_TYPE_OF_TRADE = "TRADE";
    public final static String UNIT_TYPE_OF_HEMA_STORE = "HS";
}
