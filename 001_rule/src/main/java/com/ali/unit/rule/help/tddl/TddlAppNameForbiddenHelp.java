/*
 * Exposes a public constructor and two static entry points, a forbidden-unit check and a test
 * setter, each of which throws a RuntimeException reporting which class loader loaded this class;
 * no member returns or stores anything.
 */
package com.ali.unit.rule.help.tddl;

public class TddlAppNameForbiddenHelp {

    /**
     * Throwing here means new TddlAppNameForbiddenHelp() never yields an instance.
     */
    public TddlAppNameForbiddenHelp() {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlAppNameForbiddenHelp was loaded by " + TddlAppNameForbiddenHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Declared to return boolean but never returns: callers receive the unchecked exception rather
     * than true or false, whatever appName and checkUnitName hold, including null.
     */
    public static boolean isInForbiddenUnit(String appName, String checkUnitName) {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlAppNameForbiddenHelp was loaded by " + TddlAppNameForbiddenHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public static void testSetAppNameForbidden(String appName, String forbiddenUnitNameList) {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlAppNameForbiddenHelp was loaded by " + TddlAppNameForbiddenHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }


}
