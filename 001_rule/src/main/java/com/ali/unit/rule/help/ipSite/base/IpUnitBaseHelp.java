/*
 * Provides a static listener map for subclasses to share, while its constructor always throws a
 * RuntimeException naming the class loader that loaded the class.
 */
package com.ali.unit.rule.help.ipSite.base;

import com.ali.unit.rule.listener.RouterIpListener;

import java.util.Map;

/**
 * 占位类：未由 Pandora 容器加载时，构造即抛出异常
 */
public class IpUnitBaseHelp {

    /**
     * Starts as null; CidrHelp and VipserverHelp inherit this single static map rather than each
     * holding their own.
     */
    protected static Map<RouterIpListener, Map<String, String>> ROUTER_IP_LISTENERS = null;

    /**
     * Subclass constructors call this first through the implicit super(), so they fail here before
     * their own body runs.
     */
    public IpUnitBaseHelp() {
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.base.IpUnitBaseHelp was loaded by " + IpUnitBaseHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

}
