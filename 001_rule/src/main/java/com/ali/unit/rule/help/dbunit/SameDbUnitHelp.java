package com.ali.unit.rule.help.dbunit;

/**
 * All members throw a RuntimeException naming this class's loader, so none of the same-db checks
 * gives a result in this copy.
 */
public class SameDbUnitHelp {
    public SameDbUnitHelp() {
        throw new RuntimeException("com.ali.unit.rule.help.dbunit.SameDbUnitHelp was loaded by " + SameDbUnitHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Throws before unitType or testRule is used, so null or empty arguments make no
     * difference.
     */
    public static void testTddlSameDb(String unitType, String testRule) {
        throw new RuntimeException("com.ali.unit.rule.help.dbunit.SameDbUnitHelp was loaded by " + SameDbUnitHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Same as testTddlSameDb: both arguments are ignored and the call always throws.
     */
    public static void testHsfSameDb(String unitType, String testRule) {
        throw new RuntimeException("com.ali.unit.rule.help.dbunit.SameDbUnitHelp was loaded by " + SameDbUnitHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 判断是否是同一个db
     *
     * @param unitType
     * @param unitName
     * @param anotherUnitName
     * @return
     */
    public static boolean isUnitInSameDbForHSF(String unitType, String unitName, String anotherUnitName) {
        // No boolean is ever returned, whatever anotherUnitName is. Callers branching on the result reach
        // the exception instead of either branch.
        throw new RuntimeException("com.ali.unit.rule.help.dbunit.SameDbUnitHelp was loaded by " + SameDbUnitHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 判断是否是同一个db
     *
     * @param unitType
     * @param unitName
     * @param anotherUnitName
     * @return
     */
    public static boolean isUnitInSameDbForTDDL(String unitType, String unitName, String anotherUnitName) {
        // Behaves like isUnitInSameDbForHSF: all three arguments are ignored and the call always
        // throws.
        throw new RuntimeException("com.ali.unit.rule.help.dbunit.SameDbUnitHelp was loaded by " + SameDbUnitHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
