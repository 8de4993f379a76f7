/*
 * Every constructor and static method throws a RuntimeException whose message names the class
 * loader that loaded RouterContextClient, so no unit context is ever set, read or cleared through
 * this class. No state is shared between calls and call order does not matter, since each call
 * fails at once. Callers must expect the exception, not a null context.
 */
package com.ali.unit.rule.client;

import com.ali.unit.rule.bean.thread.UnitContext;

/**
 * 单元化路由设置和获取当前路由对象
 * RouterContextClient
 *
 */
public class RouterContextClient {

    /**
     * Instantiation fails too, so only the static members can be reached, and each of those also
     * throws.
     */
    public RouterContextClient() {
        // The loader is joined into the message by string concatenation, which prints "null" when
        // the bootstrap loader is used.
        throw new RuntimeException("com.ali.unit.rule.client.RouterContextClient was loaded by " + RouterContextClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>setUnitContext.</p>
     *
     * @param routerId a {@link java.lang.String} object.
     * @param unitType a {@link java.lang.String} object.
     */
    public static void setUnitContext(String routerId, String unitType) {
        // Throws before routerId or unitType are read, so null or empty arguments are never
        // checked and nothing is stored for the getters below.
        throw new RuntimeException("com.ali.unit.rule.client.RouterContextClient was loaded by " + RouterContextClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>clearUnitContext.</p>
     */
    public static void clearUnitContext() {
        // A call placed in a finally block would raise its own exception and hide any earlier one.
        throw new RuntimeException("com.ali.unit.rule.client.RouterContextClient was loaded by " + RouterContextClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>getUnitContext.</p>
     *
     * @return a {@link com.ali.unit.rule.bean.thread.UnitContext} object.
     */
    public static UnitContext getUnitContext() {
        // Never returns a UnitContext, not even null.
        throw new RuntimeException("com.ali.unit.rule.client.RouterContextClient was loaded by " + RouterContextClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>getUnitType.</p>
     *
     * @return a String.
     */
    public static String getUnitType() {
        // No unit type is ever returned.
        throw new RuntimeException("com.ali.unit.rule.client.RouterContextClient was loaded by " + RouterContextClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>getRouterId.</p>
     *
     * @return a String.
     */
    public static String getRouterId() {
        // No router id is ever returned.
        throw new RuntimeException("com.ali.unit.rule.client.RouterContextClient was loaded by " + RouterContextClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
