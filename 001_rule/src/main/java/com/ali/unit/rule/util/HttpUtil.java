/*
 * HttpUtil's public constructor and all six static request methods throw the same
 * RuntimeException, so no request is sent and no response text is returned. The static methods
 * need no instance, so the first call to any of them is where the failure shows. Loading the class
 * does not throw. The message joins the class name, its class loader (printed as "null" for the
 * bootstrap loader) and a note that a different container should load the class.
 */
package com.ali.unit.rule.util;

import java.util.Map;

public class HttpUtil {

    /**
     * The exception leaves from new, so no HttpUtil instance is ever obtained.
     */
    public HttpUtil() {
        throw new RuntimeException(com.ali.unit.rule.util.HttpUtil.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.HttpUtil.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The url and params arguments are never read, so null or empty values make no difference and
     * the exception is the only outcome.
     */
    public static void doPost(String url, Map<String, ?> params) {
        throw new RuntimeException(com.ali.unit.rule.util.HttpUtil.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.HttpUtil.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * This overload takes no params and fails the same way as the two-argument form.
     */
    public static void doGet(String url) {
        throw new RuntimeException(com.ali.unit.rule.util.HttpUtil.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.HttpUtil.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * No query string is built from params, and the same exception is thrown as for the other
     * overloads.
     */
    public static void doGet(String url, Map<String, ?> params) {
        throw new RuntimeException(com.ali.unit.rule.util.HttpUtil.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.HttpUtil.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Declares a String return but never returns, so callers never get null or an empty string
     * from it and always get the exception.
     */
    public static String doPostWithResult(String url, Map<String, ?> params) {
        throw new RuntimeException(com.ali.unit.rule.util.HttpUtil.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.HttpUtil.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Same outcome as doPostWithResult, and there is no result to check.
     */
    public static String doGetWithResult(String url, Map<String, ?> params) {
        throw new RuntimeException(com.ali.unit.rule.util.HttpUtil.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.HttpUtil.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The connectTimeout and readTimeout Integers are never read, so any value, including null or
     * zero, ends in the same exception.
     */
    public static String doGetWithResult(String url, Map<String, ?> params, Integer connectTimeout, Integer readTimeout) {
        throw new RuntimeException(com.ali.unit.rule.util.HttpUtil.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.HttpUtil.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
