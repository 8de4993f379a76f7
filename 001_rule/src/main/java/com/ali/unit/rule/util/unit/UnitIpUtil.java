package com.ali.unit.rule.util.unit;

import java.util.List;
import java.util.Map;

/**
 * Unit IP rule helpers made up of a check on a single unit string, a parser from a rule string to
 * a list, and a converter from that list to a map. Each of them, like the constructor, throws a
 * RuntimeException naming the class and its class loader. Because parseUnitIPRule throws, its
 * result can never be passed on to parseUnitIPRulesToMap.
 */
public class UnitIpUtil {

    public UnitIpUtil() {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitIpUtil was loaded by " + UnitIpUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * No boolean is returned, so callers cannot tell a valid string from an invalid one, and null
     * input throws the same exception.
     */
    public static boolean isRightOneUnitStrInDiamond(String unitStr) {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitIpUtil was loaded by " + UnitIpUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
    
	public static List<String> parseUnitIPRule(String unitIPRule) {
		throw new RuntimeException("com.ali.unit.rule.util.unit.UnitIpUtil was loaded by " + UnitIpUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
	}
	
	/**
	 * The unitIPs list is not read or changed before the exception.
	 */
	public static Map<String, Object> parseUnitIPRulesToMap(List<String> unitIPs) {
		throw new RuntimeException("com.ali.unit.rule.util.unit.UnitIpUtil was loaded by " + UnitIpUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
	}

}
