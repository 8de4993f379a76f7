package com.ali.unit.rule.client;

import com.ali.unit.rule.RouterForbiddenListener;
import com.ali.unit.rule.RouterRuleListener;
import com.ali.unit.rule.RouterUnitsListener;
import com.ali.unit.rule.listener.RouterIpListener;

/**
 * 变量监听，用于配合变量监听器使用，例如规则变化、禁区用户名单变更、ipmap变化等
 * RouterListenerClient
 *
 */
public class RouterListenerClient {

    public RouterListenerClient() {
        // Every method here throws unconditionally. No listener is ever registered through this
        // copy of the class.
        throw new RuntimeException("com.ali.unit.rule.client.RouterListenerClient was loaded by " + RouterListenerClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>registerRouterRuleListener.</p>
     *
     * @param listener   a {@link com.ali.unit.rule.RouterRuleListener} object.
     * @param unitType a {@link java.lang.String} object.
     */
    public static void registerRouterRuleListener(RouterRuleListener listener, String unitType) {
        // Throws before the listener is stored. The listener is never invoked later, and the
        // caller sees the failure at registration time.
        throw new RuntimeException("com.ali.unit.rule.client.RouterListenerClient was loaded by " + RouterListenerClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>registerForbiddenListener.</p>
     *
     * @param listener   a {@link com.ali.unit.rule.RouterForbiddenListener} object.
     * @param unitType a {@link java.lang.String} object.
     */
    public static void registerForbiddenListener(RouterForbiddenListener listener, String unitType) {
        // Throws before registering, so no forbidden-list change will ever reach the listener.
        throw new RuntimeException("com.ali.unit.rule.client.RouterListenerClient was loaded by " + RouterListenerClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>registerRouterIpListener.</p>
     *
     * @param listener a {@link com.ali.unit.rule.listener.RouterIpListener} object.
     */
    public static void registerRouterIpListener(RouterIpListener listener) {
        // Throws before registering, so IP map changes are never delivered to listener.
        throw new RuntimeException("com.ali.unit.rule.client.RouterListenerClient was loaded by " + RouterListenerClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 监听配置
     *
     * @param listener        监听方法
     * @param unitType      单元类型
     * @param appName      应用名
     */
    public static void registerSequenceListener(RouterUnitsListener listener, String unitType, String appName) {
        // Throws before listener, unitType or appName are read. The app name is never
        // parsed, so invalid, empty or null values are never reported as such.
        throw new RuntimeException("com.ali.unit.rule.client.RouterListenerClient was loaded by " + RouterListenerClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
