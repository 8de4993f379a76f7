/*
 * Extends IpUnitBaseHelp with static methods that take an IP string, a RouterIpListener or a unit
 * string. The constructor and each of these methods throw a RuntimeException that names this class
 * and the loader that defined it. The class declares no field of its own, so no state is kept
 * between calls and call order changes nothing.
 */
package com.ali.unit.rule.help.ipSite;

import com.ali.unit.rule.help.ipSite.base.IpUnitBaseHelp;
import com.ali.unit.rule.listener.RouterIpListener;

public class IpUnitSiteHelp extends IpUnitBaseHelp {
    public IpUnitSiteHelp() {
        // The implicit super() call runs IpUnitBaseHelp's constructor before this throw, so
        // whatever that constructor does still happens even though construction then fails.
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.IpUnitSiteHelp was loaded by " + IpUnitSiteHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public static boolean isCenterUnit() {
        // No boolean is computed, so callers cannot branch on the result; they receive the
        // exception instead.
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.IpUnitSiteHelp was loaded by " + IpUnitSiteHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public static String getCurrentUnit() {
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.IpUnitSiteHelp was loaded by " + IpUnitSiteHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public static String getUnitByIP(String ip) {
        // ip is not parsed, so a malformed, empty or null address leads to the same exception.
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.IpUnitSiteHelp was loaded by " + IpUnitSiteHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public static String getSiteByIP(String ip) {
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.IpUnitSiteHelp was loaded by " + IpUnitSiteHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public static void registerRouterIpListener(RouterIpListener listener) {
        // The listener is not kept, so it will never be notified; registration fails at once.
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.IpUnitSiteHelp was loaded by " + IpUnitSiteHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public static synchronized void localUnitChanged() {
        // synchronized locks IpUnitSiteHelp.class, so concurrent callers enter one at a time, and
        // each caller releases the lock as the exception leaves the method.
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.IpUnitSiteHelp was loaded by " + IpUnitSiteHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

   	// For Unit Test
	public static void testSetCurrentUnit(String unit) {
		// unit is not stored, so a test cannot preset the value that the unit lookups would
		// report; the test meets this exception first.
		throw new RuntimeException("com.ali.unit.rule.help.ipSite.IpUnitSiteHelp was loaded by " + IpUnitSiteHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
	}
}
