package com.ali.unit.rule.util.unit;

/**
 * Unit type helpers made up of a getter that takes a type string and two Boolean checks for trade
 * and non-trade types. All of them throw a RuntimeException naming the class and its class loader,
 * and so does the constructor.
 */
public class UnitTypeUtil {

    public UnitTypeUtil() {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitTypeUtil was loaded by " + UnitTypeUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public static String getUnitType(String unitType) {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitTypeUtil was loaded by " + UnitTypeUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The signature returns a boxed Boolean, yet no true, false or null value ever reaches the
     * caller, so unboxing at a call site is never reached.
     */
    public static Boolean isNotTradeType(String unitType) {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitTypeUtil was loaded by " + UnitTypeUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Since both checks throw, neither can be used to cross-check the other.
     */
    public static Boolean isTradeType(String unitType) {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitTypeUtil was loaded by " + UnitTypeUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
