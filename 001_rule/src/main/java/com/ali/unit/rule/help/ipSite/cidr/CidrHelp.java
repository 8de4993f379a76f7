/*
 * Declares static entry points for looking up a unit from an IP, notifying IP listeners and
 * testing a rule string, and every one of them, like the constructor, throws a RuntimeException
 * naming the class loader.
 */
package com.ali.unit.rule.help.ipSite.cidr;

import com.ali.unit.rule.help.ipSite.base.IpUnitBaseHelp;

public class CidrHelp extends IpUnitBaseHelp {

    /**
     * The implicit super() call into IpUnitBaseHelp throws first, so callers get the base class's
     * message and the one built here is never thrown.
     */
    public CidrHelp() {
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.cidr.CidrHelp was loaded by " + CidrHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Fails before ip is examined, so no unit name, null included, is ever returned to the caller.
     */
    public static String getUnitByIP(String ip) {
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.cidr.CidrHelp was loaded by " + CidrHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * No listener from the inherited ROUTER_IP_LISTENERS map is called; the method throws straight
     * away.
     */
    public static void notifyIpListenersFromCidr() {
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.cidr.CidrHelp was loaded by " + CidrHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * diamondStr is never parsed, so its content has no effect on the outcome.
     */
    public static void testCidrDiamondRule(String diamondStr) {
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.cidr.CidrHelp was loaded by " + CidrHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

}
