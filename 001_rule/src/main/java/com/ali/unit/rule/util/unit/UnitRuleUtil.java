package com.ali.unit.rule.util.unit;

import com.ali.unit.rule.bean.rule.UnitRuleMemBO;
import com.ali.unit.rule.bean.user.UnitUserBO;
import com.ali.unit.rule.bean.user.UnitUserChangeBO;

import java.util.List;

/**
 * Converts between unit rule strings and the UnitRuleMemBO, UnitUserBO and UnitUserChangeBO types,
 * both from a rule string to objects and from a UnitUserBO back to a string. The constructor and
 * every method throw a RuntimeException naming the class and its class loader. Neither direction
 * returns a value, so no round trip between getUnitUserBOByUnitRule and getUnitRuleByUnitUserBO
 * can complete.
 */
public class UnitRuleUtil {
    public UnitRuleUtil() {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitRuleUtil was loaded by " + UnitRuleUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The final parameters unitType and unitRule are never read, so any pair of values, nulls
     * included, ends in the same exception.
     */
    public static UnitRuleMemBO getUnitRuleMemBO(final String unitType, final String unitRule) {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitRuleUtil was loaded by " + UnitRuleUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
	}

    public static UnitUserBO getUnitUserBOByUnitRule(String ruleStr) {
    	throw new RuntimeException("com.ali.unit.rule.util.unit.UnitRuleUtil was loaded by " + UnitRuleUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public static String getUnitRuleByUnitUserBO(UnitUserBO unitUserBO) {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitRuleUtil was loaded by " + UnitRuleUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * No list, empty or otherwise, is returned for any ruleString.
     */
    public static List<UnitUserChangeBO> getUnitChangeUserByUnitRule(String ruleString) {
    	throw new RuntimeException("com.ali.unit.rule.util.unit.UnitRuleUtil was loaded by " + UnitRuleUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
