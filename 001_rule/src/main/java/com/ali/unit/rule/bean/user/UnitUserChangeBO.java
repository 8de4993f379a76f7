/*
 * Declares a change record with a List of String ids, a List of UnitUserRangeBO entries, and a
 * from-unit and a to-unit name, but every constructor and method throws a RuntimeException. Each
 * message is built from this class's name and its class loader and says the class has to be loaded
 * by another container. The setters return this type so calls could chain, but the first call in
 * any chain throws, and no field holds data between calls.
 */
package com.ali.unit.rule.bean.user;

import java.util.List;

public class UnitUserChangeBO {
    /**
     * The only constructor throws, so new UnitUserChangeBO() never yields an object, and any
     * subclass fails the same way through its implicit super() call.
     */
    public UnitUserChangeBO() {
        // The loader is looked up each time the exception is built, so the message reports the
        // loader that defined this copy of the class. Two copies loaded by different loaders give
        // different messages.
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserChangeBO was loaded by "
                + UnitUserChangeBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public List<String> getChangedUserActualIdList() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserChangeBO was loaded by "
                + UnitUserChangeBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * A null list or a list with duplicate ids does not change the outcome, because the argument
     * is never read before the throw.
     */
    public UnitUserChangeBO setChangedUserActualIdList(List<String> changedUserActualIdList) {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserChangeBO was loaded by "
                + UnitUserChangeBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * A List would keep order and allow repeated UnitUserRangeBO entries, but the getter throws
     * before any list exists, so callers never receive even an empty one.
     */
    public List<UnitUserRangeBO> getChangedUserRangeList() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserChangeBO was loaded by "
                + UnitUserChangeBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public UnitUserChangeBO setChangedUserRangeList(List<UnitUserRangeBO> changedUserRangeList) {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserChangeBO was loaded by "
                + UnitUserChangeBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public String getFromUnitName() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserChangeBO was loaded by "
                + UnitUserChangeBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Taking a String and returning this type lets the from and to names be set in one chain, as
     * in setFromUnitName(a).setToUnitName(b). The first call throws, so the second never runs.
     */
    public UnitUserChangeBO setFromUnitName(String fromUnitName) {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserChangeBO was loaded by "
                + UnitUserChangeBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public String getToUnitName() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserChangeBO was loaded by "
                + UnitUserChangeBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public UnitUserChangeBO setToUnitName(String toUnitName) {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserChangeBO was loaded by "
                + UnitUserChangeBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * A throwing equals breaks comparisons inside collections as well as direct calls, so
     * List.contains, or an assertion that compares instances, fails with this exception.
     */
    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserChangeBO was loaded by "
                + UnitUserChangeBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public int hashCode() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserChangeBO was loaded by "
                + UnitUserChangeBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Logging or concatenating an instance calls toString and so throws, which can turn a
     * diagnostic print into a failure.
     */
    @Override
    public String toString() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserChangeBO was loaded by "
                + UnitUserChangeBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
