/*
 * Declares a pairing of an application name with a group key, with two constructors, fluent
 * setters, and value-style equals, hashCode and toString. Every body throws a RuntimeException
 * whose message names the class loader that loaded the class and calls for a container loader.
 * Code can compile against these signatures, but any construction or call fails immediately.
 */
package com.ali.unit.rule.bean.tddl;

/**
 * No fields back the appName and groupKey accessors, so the class carries no state.
 */
public class TddlAppGroupBO {
    /**
     * Neither constructor completes, so an object of this type cannot be created with new.
     */
    public TddlAppGroupBO() {
        throw new RuntimeException("com.ali.unit.rule.bean.tddl.TddlAppGroupBO was loaded by " + TddlAppGroupBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Both string arguments are ignored, including null or empty ones, because the throw happens
     * first.
     */
    public TddlAppGroupBO(String appName, String groupKey) {
        throw new RuntimeException("com.ali.unit.rule.bean.tddl.TddlAppGroupBO was loaded by " + TddlAppGroupBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Throws instead of returning a name, so callers never receive null or a value.
     */
    public String getAppName() {
        throw new RuntimeException("com.ali.unit.rule.bean.tddl.TddlAppGroupBO was loaded by " + TddlAppGroupBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
    /**
     * Setters declare a TddlAppGroupBO return so calls could chain, but the throw stops any chain
     * at its first call.
     */
    public TddlAppGroupBO setAppName(String appName) {
        throw new RuntimeException("com.ali.unit.rule.bean.tddl.TddlAppGroupBO was loaded by " + TddlAppGroupBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
    /**
     * Throws the same loader message instead of returning the group key.
     */
    public String getGroupKey() {
        throw new RuntimeException("com.ali.unit.rule.bean.tddl.TddlAppGroupBO was loaded by " + TddlAppGroupBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
    /**
     * The group key argument is discarded before the throw.
     */
    public TddlAppGroupBO setGroupKey(String groupKey) {
        throw new RuntimeException("com.ali.unit.rule.bean.tddl.TddlAppGroupBO was loaded by " + TddlAppGroupBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * equals, hashCode and toString all throw, so this type cannot serve as a map key or be
     * printed.
     */
    @Override
    public boolean equals(Object o) {
        throw new RuntimeException("com.ali.unit.rule.bean.tddl.TddlAppGroupBO was loaded by " + TddlAppGroupBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public int hashCode() {
        throw new RuntimeException("com.ali.unit.rule.bean.tddl.TddlAppGroupBO was loaded by " + TddlAppGroupBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public String toString() {
        throw new RuntimeException("com.ali.unit.rule.bean.tddl.TddlAppGroupBO was loaded by " + TddlAppGroupBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
