/*
 * Declares static lookups from a tag name to a unit name and from the class to a unit-environment
 * map, plus a private ManagerListener, and every constructor and method among them throws a
 * RuntimeException naming the class loader. No state is kept, so the order of calls makes no
 * difference: the first call already fails.
 */
package com.ali.unit.rule.help.ipSite.vipserver;

import com.taobao.diamond.manager.ManagerListener;

import java.util.Map;
import java.util.concurrent.Executor;

public class RouterVipserverEnvHelp {

    /**
     * Unlike CidrHelp and VipserverHelp, this class has no superclass constructor that throws
     * first, so this message is the one callers see.
     */
    public RouterVipserverEnvHelp() {
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.RouterVipserverEnvHelp was loaded by " + RouterVipserverEnvHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * vipUnitName is not looked up anywhere; no unit name, null included, comes back.
     */
    public static String getRouterUnitNameByVipTagName(String vipUnitName) {
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.RouterVipserverEnvHelp was loaded by " + RouterVipserverEnvHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * No map, empty or otherwise, is returned, so callers never receive anything they could
     * iterate or cache.
     */
    public static Map<String, String> getVipUnitEnvMap() {
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.RouterVipserverEnvHelp was loaded by " + RouterVipserverEnvHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Private and static, so only RouterVipserverEnvHelp can create it; both ManagerListener
     * methods throw.
     */
    private static class RouterVipEnvListener implements ManagerListener {

        @Override
        public void receiveConfigInfo(String routerVipStr) {
            // routerVipStr is ignored, so a config push of any content ends in this exception.
            throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.RouterVipserverEnvHelp$RouterVipEnvListener was loaded by " + RouterVipEnvListener.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
        }

        @Override
        public Executor getExecutor() {
            // A caller asking for an executor gets this exception rather than an Executor or null.
            throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.RouterVipserverEnvHelp$RouterVipEnvListener was loaded by " + RouterVipEnvListener.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
        }
    }
}
