/*
 * Declares a value type with a from-unit name and a to-unit name, set through a two-argument
 * constructor or fluent setters, but each body throws a RuntimeException naming this class and its
 * class loader. The message asks for the class to be loaded by another container. No fields exist,
 * so the getters have nothing to return and the setters have nothing to store.
 */
package com.ali.unit.rule.bean.user;

public class UnitChangeUnitBO {
    public UnitChangeUnitBO() {
        // The message is rebuilt on each call. A null class loader, as with the
        // bootstrap loader, is appended as the text "null".
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitChangeUnitBO was loaded by "
                + UnitChangeUnitBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Like the no-argument constructor, this one throws before it looks at its arguments, so
     * passing null or the same name for both units makes no difference.
     */
    public UnitChangeUnitBO(String fromUnitName, String toUnitName) {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitChangeUnitBO was loaded by "
                + UnitChangeUnitBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public String getFromUnitName() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitChangeUnitBO was loaded by "
                + UnitChangeUnitBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The setter returns UnitChangeUnitBO for chaining, but it throws, so no later call in a chain
     * runs.
     */
    public UnitChangeUnitBO setFromUnitName(String fromUnitName) {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitChangeUnitBO was loaded by "
                + UnitChangeUnitBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * A method whose body ends in a throw needs no return statement. That is how every accessor
     * here compiles despite its declared return type.
     */
    public String getToUnitName() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitChangeUnitBO was loaded by "
                + UnitChangeUnitBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public UnitChangeUnitBO setToUnitName(String toUnitName) {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitChangeUnitBO was loaded by "
                + UnitChangeUnitBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Because equals throws, collection methods that compare elements, such as List.contains or
     * Map.containsValue, fail once they reach an instance of this class.
     */
    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitChangeUnitBO was loaded by "
                + UnitChangeUnitBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public int hashCode() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitChangeUnitBO was loaded by "
                + UnitChangeUnitBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * String.valueOf and string concatenation call toString on a non-null object, so logging an
     * instance either way also throws.
     */
    @Override
    public String toString() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitChangeUnitBO was loaded by "
                + UnitChangeUnitBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
