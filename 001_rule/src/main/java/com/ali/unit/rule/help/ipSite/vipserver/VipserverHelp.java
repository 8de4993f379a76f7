/*
 * Declares static operations for checking a switch, looking up a site or unit from an IP,
 * registering IP-to-unit listeners and test hooks, and a private ManagerListener for switch
 * changes. Every constructor and method throws a RuntimeException that names the class loader, so
 * no call returns a value or changes state. The class inherits the static ROUTER_IP_LISTENERS map
 * from IpUnitBaseHelp, but nothing shown here reads or writes it.
 */
package com.ali.unit.rule.help.ipSite.vipserver;

import com.ali.unit.rule.help.ipSite.base.IpUnitBaseHelp;
import com.taobao.diamond.manager.ManagerListener;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Inherits IpUnitBaseHelp, so constructing it reaches the base constructor first.
 */
public class VipserverHelp extends IpUnitBaseHelp {

    /**
     * The implicit super() call throws the IpUnitBaseHelp message first, so the text built on this
     * line is never thrown.
     */
    public VipserverHelp() {
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.VipserverHelp was loaded by " + VipserverHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Neither true nor false is ever returned; callers that branch on this result never reach
     * either branch.
     */
    public static boolean isVipserverOpen() {
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.VipserverHelp was loaded by " + VipserverHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Always throws for any ip, null or empty included. It returns no site.
     */
    public static String getSiteByIP(String ip) {
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.VipserverHelp was loaded by " + VipserverHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Fails before ip is used, so no unit string comes back for any input, null included.
     */
    public static String getUnitByIp(String ip) {
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.VipserverHelp was loaded by " + VipserverHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * ipUnitMap is not copied or stored, and the inherited listener map stays null.
     */
    public static void addIpUnitChangedListeners(Map<String, String> ipUnitMap) {
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.VipserverHelp was loaded by " + VipserverHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Always throws whether onOrOff is true, false or null. The switch state is never changed.
     */
    public static void testVipServerButton(Boolean onOrOff) {
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.VipserverHelp was loaded by " + VipserverHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Neither argument is read. No changedIp is remapped to newUnit.
     */
    public static void testChangeIpUnit(String changedIp, String newUnit) {
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.VipserverHelp was loaded by " + VipserverHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Private and static, so only VipserverHelp could create or register it as a ManagerListener.
     */
    private static class VipServerSwitchListener implements ManagerListener {
        @Override
        public void receiveConfigInfo(String newVipServerSwitchStr) {
            // The switch string is never parsed, so any pushed value, null or empty included, ends
            // in this exception.
            throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.VipserverHelp$VipServerSwitchListener was loaded by " + VipServerSwitchListener.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
        }

        @Override
        public Executor getExecutor() {
            // A caller asking for an executor gets this exception rather than an Executor or null.
            throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.VipserverHelp$VipServerSwitchListener was loaded by " + VipServerSwitchListener.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
        }
    }


}
