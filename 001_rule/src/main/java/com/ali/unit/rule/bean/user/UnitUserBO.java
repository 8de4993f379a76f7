/*
 * Declares a serializable type that carries a Map of String to String, a List of UnitUserRangeBO
 * and a Set of String, but every constructor and method throws a RuntimeException. The message
 * names this class and the loader that loaded it, and tells the caller to load it through another
 * container. No fields back the accessors, so nothing is held between calls, and the static serial
 * version accessor fails in the same way.
 */
package com.ali.unit.rule.bean.user;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serializable is declared but no serialVersionUID field exists, so the JVM computes one from the
 * class shape when an instance is serialized.
 */
public class UnitUserBO implements Serializable {
    /**
     * Java deserialization does not run this constructor: it calls the no-argument constructor of
     * the first non-serializable superclass, here Object. An instance read from a stream can
     * therefore exist, but each of its methods still throws.
     */
    public UnitUserBO() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserBO was loaded by "
                + UnitUserBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * This method is static, so it can be called without an instance, but it also throws, and its
     * long return value is never produced.
     */
    public static long getSerialVersionUID() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserBO was loaded by "
                + UnitUserBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public Map<String, String> getUserActualIdUnitNameMap() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserBO was loaded by "
                + UnitUserBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The map argument is never read, so a null or empty map behaves the same as a full one: the
     * call throws before it touches the argument.
     */
    public UnitUserBO setUserActualIdUnitNameMap(Map<String, String> userActualIdUnitNameMap) {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserBO was loaded by "
                + UnitUserBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public List<UnitUserRangeBO> getUserRangeList() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserBO was loaded by "
                + UnitUserBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public UnitUserBO setUserRangeList(List<UnitUserRangeBO> userRangeList) {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserBO was loaded by "
                + UnitUserBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * A Set would hold no duplicate unit names, but no set is built here, because the getter
     * throws on every call.
     */
    public Set<String> getUnits() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserBO was loaded by "
                + UnitUserBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public UnitUserBO setUnits(Set<String> units) {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserBO was loaded by "
                + UnitUserBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserBO was loaded by "
                + UnitUserBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Inserting an instance into a HashSet, or as a HashMap key, calls this hashCode and fails, so
     * instances cannot be stored in hash collections.
     */
    @Override
    public int hashCode() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserBO was loaded by "
                + UnitUserBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public String toString() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserBO was loaded by "
                + UnitUserBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
