/*
 * Declares the public surface of a context type with a router id and a unit type, but every
 * constructor and method body throws a RuntimeException instead of doing work. Each message names
 * the class loader that loaded this class and says the class has to be loaded by a different
 * container. Callers compile against these signatures, but any call fails at run time.
 */
package com.ali.unit.rule.bean.thread;

/**
 * No fields are declared, so the getters and setters have no state behind them.
 */
public class UnitContext {
    /**
     * Because the only constructor throws, new UnitContext() always fails. A subclass cannot avoid
     * this, since its constructor must run this one through super().
     */
    public UnitContext() {
        // RuntimeException is unchecked, so neither this constructor nor any method below needs a
        // throws clause, and callers are not forced to catch it.
        throw new RuntimeException("com.ali.unit.rule.bean.thread.UnitContext was loaded by "
                + UnitContext.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public String getRouterId() {
        throw new RuntimeException("com.ali.unit.rule.bean.thread.UnitContext was loaded by "
                + UnitContext.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The return type allows chained setters, such as setRouterId(a).setUnitType(b), but the throw
     * comes first, so a chain stops at its first call.
     */
    public UnitContext setRouterId(String routerId) {
        throw new RuntimeException("com.ali.unit.rule.bean.thread.UnitContext was loaded by "
                + UnitContext.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public String getUnitType() {
        throw new RuntimeException("com.ali.unit.rule.bean.thread.UnitContext was loaded by "
                + UnitContext.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public UnitContext setUnitType(String unitType) {
        throw new RuntimeException("com.ali.unit.rule.bean.thread.UnitContext was loaded by "
                + UnitContext.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("com.ali.unit.rule.bean.thread.UnitContext was loaded by "
                + UnitContext.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public int hashCode() {
        throw new RuntimeException("com.ali.unit.rule.bean.thread.UnitContext was loaded by "
                + UnitContext.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public String toString() {
        throw new RuntimeException("com.ali.unit.rule.bean.thread.UnitContext was loaded by "
                + UnitContext.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
