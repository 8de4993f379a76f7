/*
 * SystemUtil's constructor and all four static getters throw a RuntimeException built from the
 * class name, its loader and a note that another container should load the class. As a result,
 * none of them returns an environment, an IP, a version or an application name. The class holds no
 * static state and has no initializer, so it loads normally and only the calls fail.
 */
package com.ali.unit.rule.util;

import com.taobao.diamond.client.impl.DiamondEnv;

public class SystemUtil {

    /**
     * The exception leaves from new, so no instance exists and the static getters are the only
     * entry points.
     */
    public SystemUtil() {
        throw new RuntimeException(com.ali.unit.rule.util.SystemUtil.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.SystemUtil.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The environment type appears only in the signature, and no instance is created or looked up.
     */
    public static DiamondEnv getSysDiamondEnv() {
        throw new RuntimeException(com.ali.unit.rule.util.SystemUtil.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.SystemUtil.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * No network interface is inspected, and every call ends in the exception.
     */
    public static String getLocalIp() {
        throw new RuntimeException(com.ali.unit.rule.util.SystemUtil.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.SystemUtil.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Never yields a version string, not even null.
     */
    public static String getUnitRouterVersion() {
        throw new RuntimeException(com.ali.unit.rule.util.SystemUtil.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.SystemUtil.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The application name is never read from any source, so the method throws like the others.
     */
    public static String getLocalAppName() {
        throw new RuntimeException(com.ali.unit.rule.util.SystemUtil.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.SystemUtil.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
