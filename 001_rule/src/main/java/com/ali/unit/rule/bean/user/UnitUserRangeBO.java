package com.ali.unit.rule.bean.user;

import java.io.Serializable;

/**
 * 单元用户范围
 * UnitUserRangeBO
 *
 */
public class UnitUserRangeBO implements Serializable {

    /**
     * Every member of this class throws instead of returning, and this constructor does too, so no
     * instance can ever be built through it. Any code that creates a range object with new, or
     * deserializes one, fails here with a RuntimeException. The arguments are never read or
     * stored.
     */
    public UnitUserRangeBO(String unitName, Integer tailNum, Long mod, Long min, Long max) {
        // The message names the class loader that actually loaded this class. That is the fact
        // needed to tell which loader picked up this copy instead of the container named in the
        // text. Concatenating the loader calls its toString, and a null bootstrap loader prints as
        // "null".
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserRangeBO was loaded by " + UnitUserRangeBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>getSerialVersionUID.</p>
     *
     * @return a long.
     */
    public static long getSerialVersionUID(){
        // This static accessor throws as well, so even class-level callers that never build an
        // instance fail on the first call. Serializable is declared, but no serialVersionUID field
        // is shown, so nothing here fixes the serialized form.
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserRangeBO was loaded by " + UnitUserRangeBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>Getter for the field <code>unitName</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getUnitName() {
        // All getters and setters below carry the same unconditional throw. Callers that expect
        // null for an unset field get an exception instead and should not catch it as a missing
        // value.
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserRangeBO was loaded by " + UnitUserRangeBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>Setter for the field <code>unitName</code>.</p>
     *
     * @param unitName a {@link java.lang.String} object.
     * @return a {@link com.ali.unit.rule.bean.user.UnitUserRangeBO} object.
     */
    public UnitUserRangeBO setUnitName(String unitName) {
        // The setters declare a return of this type for chaining, but none ever returns. A chain
        // such as setUnitName(a).setTailNum(b) stops at the first call.
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserRangeBO was loaded by " + UnitUserRangeBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>Getter for the field <code>tailNum</code>.</p>
     *
     * @return a {@link java.lang.Integer} object.
     */
    public Integer getTailNum() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserRangeBO was loaded by " + UnitUserRangeBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>Setter for the field <code>tailNum</code>.</p>
     *
     * @param tailNum a {@link java.lang.Integer} object.
     * @return a {@link com.ali.unit.rule.bean.user.UnitUserRangeBO} object.
     */
    public UnitUserRangeBO setTailNum(Integer tailNum) {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserRangeBO was loaded by " + UnitUserRangeBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>Getter for the field <code>mod</code>.</p>
     *
     * @return a {@link java.lang.Long} object.
     */
    public Long getMod() {
        // The mod, min and max accessors never compute or check a range. Whether min stays at or
        // below max is not enforced anywhere in this class.
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserRangeBO was loaded by " + UnitUserRangeBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>Setter for the field <code>mod</code>.</p>
     *
     * @param mod a {@link java.lang.Long} object.
     * @return a {@link com.ali.unit.rule.bean.user.UnitUserRangeBO} object.
     */
    public UnitUserRangeBO setMod(Long mod) {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserRangeBO was loaded by " + UnitUserRangeBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>Getter for the field <code>min</code>.</p>
     *
     * @return a {@link java.lang.Long} object.
     */
    public Long getMin() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserRangeBO was loaded by " + UnitUserRangeBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>Setter for the field <code>min</code>.</p>
     *
     * @param min a {@link java.lang.Long} object.
     * @return a {@link com.ali.unit.rule.bean.user.UnitUserRangeBO} object.
     */
    public UnitUserRangeBO setMin(Long min) {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserRangeBO was loaded by " + UnitUserRangeBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>Getter for the field <code>max</code>.</p>
     *
     * @return a {@link java.lang.Long} object.
     */
    public Long getMax() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserRangeBO was loaded by " + UnitUserRangeBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>Setter for the field <code>max</code>.</p>
     *
     * @param max a {@link java.lang.Long} object.
     * @return a {@link com.ali.unit.rule.bean.user.UnitUserRangeBO} object.
     */
    public UnitUserRangeBO setMax(Long max) {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserRangeBO was loaded by " + UnitUserRangeBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object obj) {
        // equals throws too, so putting instances in a HashSet, or comparing them in assertions,
        // fails at once rather than returning false.
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserRangeBO was loaded by " + UnitUserRangeBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        // hashCode throws, so any hash-based collection fails on insert or lookup, even when the
        // key is compared against itself.
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserRangeBO was loaded by " + UnitUserRangeBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        // toString throws, so string concatenation or logging that includes an instance raises the
        // exception inside the log or concat call.
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitUserRangeBO was loaded by " + UnitUserRangeBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
