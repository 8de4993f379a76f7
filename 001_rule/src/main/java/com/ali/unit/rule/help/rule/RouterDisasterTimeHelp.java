package com.ali.unit.rule.help.rule;

/**
 * Every constructor and method here throws a RuntimeException, so this class only compiles against
 * callers; any call made through this copy fails at once.
 */
public class RouterDisasterTimeHelp {
    public RouterDisasterTimeHelp() {
        throw new RuntimeException(RouterDisasterTimeHelp.class.getName() + " was loaded by " + RouterDisasterTimeHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public static Long getDisasterTime(String unitType) {
        // Throws before any lookup, so no Long is ever returned, not even null for an unknown or
        // null unitType.
        throw new RuntimeException(RouterDisasterTimeHelp.class.getName() + " was loaded by " + RouterDisasterTimeHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
