/*
 * Offers static lookups for unit mode, unit sets, a user's unit and forbidden state, plus listener
 * registration and rule start-up, all keyed by a unitType string. None of them reads its arguments
 * or keeps any state: each method, and the constructor, throws a RuntimeException whose message
 * joins the class name with its class loader. Since the constructor throws too, no instance can be
 * built, and the static methods are the only entry points. A caller only ever sees the exception,
 * never a boolean, set, date or object.
 */
package com.ali.unit.rule.help.rule;

import com.ali.unit.rule.RouterForbiddenListener;
import com.ali.unit.rule.RouterRuleListener;
import com.ali.unit.rule.bean.rule.UnitRuleMemBO;
import com.ali.unit.rule.bean.user.UnitUserBO;

import java.util.Date;
import java.util.Set;

public class UnitRuleHelp {
    public UnitRuleHelp() {
        // The loader is appended as an Object, so a null bootstrap loader
        // prints as "null" and does not throw a NullPointerException.
        throw new RuntimeException(UnitRuleHelp.class.getName() + " was loaded by " + UnitRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * This never returns true or false, because the exception is thrown before unitType is looked
     * at, so a caller cannot treat a missing answer as false.
     */
    public static boolean isUnitMode(String unitType) {
        // The message is rebuilt by string concatenation on each call, and the class name comes
        // from getName(), so it follows any rename of this class.
        throw new RuntimeException(UnitRuleHelp.class.getName() + " was loaded by " + UnitRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * No Set is built, so callers get neither an empty set nor null for an unknown unitType; they
     * get the exception.
     */
    public static Set<String> getUnits(String unitType) {
        throw new RuntimeException(UnitRuleHelp.class.getName() + " was loaded by " + UnitRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Throws for every userId and unitType, null included, before any argument is read.
     */
    public static String getUnitByUserId(String userId, String unitType) {
        throw new RuntimeException(UnitRuleHelp.class.getName() + " was loaded by " + UnitRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * No Date is returned, null included, whatever userId and unitType are.
     */
    public static Date getUserUpdateDateForbiddened(String userId, String unitType) {
        throw new RuntimeException(UnitRuleHelp.class.getName() + " was loaded by " + UnitRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The forbidden check never runs, so code branching on the result reaches neither branch.
     */
    public static boolean isUserForbiddened(String userId, String unitType) {
        throw new RuntimeException(UnitRuleHelp.class.getName() + " was loaded by " + UnitRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The listener is not stored, so it is never notified of rule changes, and a null listener
     * fails with this same exception rather than a NullPointerException.
     */
    public static void registerRouterRuleListener(RouterRuleListener listener, String unitType) {
        throw new RuntimeException(UnitRuleHelp.class.getName() + " was loaded by " + UnitRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * As with the rule-listener registration, nothing is kept for this listener or this unitType.
     */
    public static void registerForbiddenListener(RouterForbiddenListener listener, String unitType) {
        throw new RuntimeException(UnitRuleHelp.class.getName() + " was loaded by " + UnitRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Throws before reading unitType.
     */
    public static UnitUserBO getUnitUserBO(String unitType) {
        throw new RuntimeException(UnitRuleHelp.class.getName() + " was loaded by " + UnitRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Nothing is started, and unitType is never read.
     */
    public static void startMethod(String unitType) {
        // Calling this first does not make later lookups succeed, since each method throws on its
        // own.
        throw new RuntimeException(UnitRuleHelp.class.getName() + " was loaded by " + UnitRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Throws for every unitType, so no UnitRuleMemBO is ever returned.
     */
    public static UnitRuleMemBO getUnitRuleMemBO(String unitType) {
        throw new RuntimeException(UnitRuleHelp.class.getName() + " was loaded by " + UnitRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * This throws before producing any rule string for unitType.
     */
    public static String getProtectUnitRule(String unitType) {
        throw new RuntimeException(UnitRuleHelp.class.getName() + " was loaded by " + UnitRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Throws before any rule change is applied for unitType or unitRule.
     */
    public static void testInitChangeRule(String unitType, String unitRule) {
        // The message carries no cause and no argument values, so unitType and unitRule do not
        // show up in the trace.
        throw new RuntimeException(UnitRuleHelp.class.getName() + " was loaded by " + UnitRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
