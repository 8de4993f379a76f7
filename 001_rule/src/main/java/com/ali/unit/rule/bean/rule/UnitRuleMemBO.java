/*
 * Declares the shape of a rule bean in the unit rule package: regulate-flow status, current and
 * next unit users, a list of user changes, the next user's effect time, and forbidden times. No
 * member has a working body. Every constructor and method throws the same RuntimeException, whose
 * message names the class loader that loaded this class and says a specific container loader is
 * required. Calling code can compile against these signatures, but it fails at the first use.
 */
package com.ali.unit.rule.bean.rule;

import com.ali.unit.rule.bean.user.UnitUserBO;
import com.ali.unit.rule.bean.user.UnitUserChangeBO;

import java.util.Date;
import java.util.List;

/**
 * Holds no fields, and each member body is a single throw, so nothing here stores or returns the
 * values its accessors name.
 */
public class UnitRuleMemBO {
    /**
     * The only constructor throws unconditionally, so new UnitRuleMemBO() never completes and no
     * instance can be obtained by construction.
     */
    public UnitRuleMemBO() {
        // The message concatenates getClassLoader(). If that call returns null, as it does for the
        // bootstrap loader, the text reads "loaded by null" rather than failing.
        throw new RuntimeException("com.ali.unit.rule.bean.rule.UnitRuleMemBO was loaded by " + UnitRuleMemBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }


    /**
     * Takes no argument and declares a UnitRuleMemBO return for chaining, but it throws before any
     * return is reached.
     */
    public UnitRuleMemBO setNotRegulateFlowStatus() {
        throw new RuntimeException("com.ali.unit.rule.bean.rule.UnitRuleMemBO was loaded by " + UnitRuleMemBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Has the same no-argument, chaining signature as setNotRegulateFlowStatus and also throws on
     * every call.
     */
    public UnitRuleMemBO setOkRegulateFlowStatus() {
        throw new RuntimeException("com.ali.unit.rule.bean.rule.UnitRuleMemBO was loaded by " + UnitRuleMemBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The return type is a boxed Boolean, so a caller that unboxed it would have to allow for
     * null, yet the call throws before returning anything.
     */
    public Boolean getRegulateFlowStatus() {
        throw new RuntimeException("com.ali.unit.rule.bean.rule.UnitRuleMemBO was loaded by " + UnitRuleMemBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The argument is never read or stored, and the method throws whether it is true, false or
     * null.
     */
    public UnitRuleMemBO setRegulateFlowStatus(Boolean regulateFlowStatus) {
        throw new RuntimeException("com.ali.unit.rule.bean.rule.UnitRuleMemBO was loaded by " + UnitRuleMemBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Both user accessors use the UnitUserBO type from the user bean package. This getter throws
     * rather than returning one.
     */
    public UnitUserBO getCurrentUnitUserBO() {
        throw new RuntimeException("com.ali.unit.rule.bean.rule.UnitRuleMemBO was loaded by " + UnitRuleMemBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Accepts a UnitUserBO and declares a fluent return, but it discards the argument and throws.
     */
    public UnitRuleMemBO setCurrentUnitUserBO(UnitUserBO currentUnitUserBO) {
        throw new RuntimeException("com.ali.unit.rule.bean.rule.UnitRuleMemBO was loaded by " + UnitRuleMemBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Mirrors getCurrentUnitUserBO for the next user and throws in the same way.
     */
    public UnitUserBO getNextUnitUserBO() {
        throw new RuntimeException("com.ali.unit.rule.bean.rule.UnitRuleMemBO was loaded by " + UnitRuleMemBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Ignores the supplied next user and throws, so no chained call after it runs.
     */
    public UnitRuleMemBO setNextUnitUserBO(UnitUserBO nextUnitUserBO) {
        throw new RuntimeException("com.ali.unit.rule.bean.rule.UnitRuleMemBO was loaded by " + UnitRuleMemBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Declared to return a List of UnitUserChangeBO, but no list, empty or otherwise, is ever
     * produced because the body throws.
     */
    public List<UnitUserChangeBO> getUnitUserChangeBOS() {
        throw new RuntimeException("com.ali.unit.rule.bean.rule.UnitRuleMemBO was loaded by " + UnitRuleMemBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The list argument is neither copied nor kept, and the call throws before touching it.
     */
    public UnitRuleMemBO setUnitUserChangeBOS(List<UnitUserChangeBO> unitUserChangeBOS) {
        throw new RuntimeException("com.ali.unit.rule.bean.rule.UnitRuleMemBO was loaded by " + UnitRuleMemBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The effect time is a boxed Long, and this class declares no unit for it. The getter throws.
     */
    public Long getNextUserBOEffectTime() {
        throw new RuntimeException("com.ali.unit.rule.bean.rule.UnitRuleMemBO was loaded by " + UnitRuleMemBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Accepts the effect time, including null, and throws without storing it.
     */
    public UnitRuleMemBO setNextUserBOEffectTime(Long nextUserBOEffectTime) {
        throw new RuntimeException("com.ali.unit.rule.bean.rule.UnitRuleMemBO was loaded by " + UnitRuleMemBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * getForbiddenTime and getForbiddenUpTime both use Long, while getForbiddenUpTimeDate offers a
     * Date view. None of the three keeps a value, and each throws.
     */
    public Long getForbiddenTime() {
        throw new RuntimeException("com.ali.unit.rule.bean.rule.UnitRuleMemBO was loaded by " + UnitRuleMemBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The forbidden time argument is dropped and the method throws.
     */
    public UnitRuleMemBO setForbiddenTime(Long forbiddenTime) {
        throw new RuntimeException("com.ali.unit.rule.bean.rule.UnitRuleMemBO was loaded by " + UnitRuleMemBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public Long getForbiddenUpTime() {
        throw new RuntimeException("com.ali.unit.rule.bean.rule.UnitRuleMemBO was loaded by " + UnitRuleMemBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Takes the Long form of the forbidden up time and throws before any assignment.
     */
    public UnitRuleMemBO setForbiddenUpTime(Long forbiddenUpTime) {
        throw new RuntimeException("com.ali.unit.rule.bean.rule.UnitRuleMemBO was loaded by " + UnitRuleMemBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public Date getForbiddenUpTimeDate() {
        throw new RuntimeException("com.ali.unit.rule.bean.rule.UnitRuleMemBO was loaded by " + UnitRuleMemBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The Date argument is not copied or kept, and the call throws.
     */
    public UnitRuleMemBO setForbiddenUpTimeDate(Date forbiddenUpTimeDate) {
        throw new RuntimeException("com.ali.unit.rule.bean.rule.UnitRuleMemBO was loaded by " + UnitRuleMemBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Because equals throws, an instance could not be compared or looked up in any collection that
     * calls equals.
     */
    @Override
    public boolean equals(Object o) {
        throw new RuntimeException("com.ali.unit.rule.bean.rule.UnitRuleMemBO was loaded by " + UnitRuleMemBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * hashCode throws as well, so hash-based collections such as HashMap would fail at insertion.
     */
    @Override
    public int hashCode() {
        throw new RuntimeException("com.ali.unit.rule.bean.rule.UnitRuleMemBO was loaded by " + UnitRuleMemBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * toString throws, so even string concatenation or logging of an instance raises the same
     * exception.
     */
    @Override
    public String toString() {
        throw new RuntimeException("com.ali.unit.rule.bean.rule.UnitRuleMemBO was loaded by " + UnitRuleMemBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://docs.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
