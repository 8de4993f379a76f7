/*
 * Declares a public constructor and static methods whose parameters are user ids, unit types, app
 * names, group keys and rule strings, and whose return types are dates, rule strings, maps and
 * sets. The constructor and every method have one statement, which throws a RuntimeException
 * naming this class and its class loader. No field exists, so nothing is shared between calls, no
 * call order matters and no call returns normally. The classes numbered 1 to 4 in this package
 * follow the same pattern for their callbacks.
 */
package com.ali.unit.rule.help.tddl.forbiddenUp;

import com.ali.unit.rule.bean.tddl.TddlAppGroupBO;
import com.ali.unit.rule.bean.user.UnitUserBO;

import java.util.Date;
import java.util.Map;
import java.util.Set;

public class TddlForbiddenUpHelp {
    public TddlForbiddenUpHelp() {
        // Throwing from the constructor means no instance can be created: any new expression ends
        // in the RuntimeException.
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp was loaded by " + TddlForbiddenUpHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Declared to return a Date for a user id and unit type, but the body throws first, so callers
     * receive neither a Date nor null.
     */
    public static Date getForbiddenUpDate(String userId, String unitType) {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp was loaded by " + TddlForbiddenUpHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Adds an app name to the two-argument form. The extra argument is never read, and the same
     * exception is thrown.
     */
    public static Date getForbiddenUpDate(String userId, String unitType, String appName) {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp was loaded by " + TddlForbiddenUpHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Adds a group key to the three-argument form. Whichever overload a caller picks, the outcome
     * is the identical RuntimeException.
     */
    public static Date getForbiddenUpDate(String userId, String unitType, String appName, String groupKey) {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp was loaded by " + TddlForbiddenUpHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Returns void and only throws, so nothing is started or recorded for the given unit type, app
     * name and group key.
     */
    public static void startMethod(String unitType, String appName, String groupKey) {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp was loaded by " + TddlForbiddenUpHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Declared to return a rule string for a unit type. It throws instead, so no string, empty or
     * otherwise, reaches the caller.
     */
    public static String getForbiddenUpRule(String unitType) {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp was loaded by " + TddlForbiddenUpHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The appName parameter is ignored, because the throw happens before any argument is used.
     */
    public static String getForbiddenUpRule(String unitType, String appName) {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp was loaded by " + TddlForbiddenUpHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Three-argument form with a group key. It gives the same result as the shorter overloads: the
     * exception.
     */
    public static String getForbiddenUpRule(String unitType, String appName, String groupKey) {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp was loaded by " + TddlForbiddenUpHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Declared to return a map keyed by TddlAppGroupBO whose values map UnitUserBO to Date. No map
     * is built, so callers cannot iterate or modify one.
     */
    public static Map<TddlAppGroupBO, Map<UnitUserBO, Date>> getAppGroupMap() {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp was loaded by " + TddlForbiddenUpHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Declared to return a TddlAppGroupBO-to-String map, but it throws before any map exists.
     */
    public static Map<TddlAppGroupBO, String> getAppGroupRuleMap() {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp was loaded by " + TddlForbiddenUpHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Declared to return per-unit-type maps of UnitUserBO to Date. Like the other getters, it only
     * throws.
     */
    public static Map<String, Map<UnitUserBO, Date>> getUnitTypeForbiddenUpMap() {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp was loaded by " + TddlForbiddenUpHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Declared to return a String-to-String map keyed by unit type. The body throws, so no empty
     * map is returned either.
     */
    public static Map<String, String> getUnitTypeForbiddenUpRuleMap() {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp was loaded by " + TddlForbiddenUpHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Declared to return a set of TddlAppGroupBO. It throws instead, so no set is created.
     */
    public static Set<TddlAppGroupBO> getInitAppGroupSet() {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp was loaded by " + TddlForbiddenUpHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Declared to return a set of unit type strings. It fails with the same class-loader message.
     */
    public static Set<String> getInitUnitTypeSet() {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp was loaded by " + TddlForbiddenUpHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Takes a rule string and a unit type but stores neither, since the throw comes before either
     * parameter is touched.
     */
    public static void testSetForbiddenUpRuleForUnitType(String forbiddenUserUpRule, String unitType) {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp was loaded by " + TddlForbiddenUpHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Takes a rule string, app name and group key. It keeps no state and always throws, so a later
     * getter call cannot observe the values passed here.
     */
    public static void testSetForbiddenUpRuleForAppGroup(String forbiddenUserUpRule, String appName, String groupKey) {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp was loaded by " + TddlForbiddenUpHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
