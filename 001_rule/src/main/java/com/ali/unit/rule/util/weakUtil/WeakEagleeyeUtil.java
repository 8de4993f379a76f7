/*
 * Declares static get, put and remove operations on string user data keyed by string, plus a
 * support flag, yet nothing is stored: the constructor and each of the four methods throw a
 * RuntimeException naming this class's loader. Because no state survives between calls, a put
 * followed by a get never returns the value that was put.
 */
package com.ali.unit.rule.util.weakUtil;

/**
 * Placeholder class: every member fails, the real implementation is supplied by the Pandora container.
 */
public class WeakEagleeyeUtil {
    public WeakEagleeyeUtil() {
        throw new RuntimeException("com.ali.unit.rule.util.weakUtil.WeakEagleeyeUtil was loaded by " + WeakEagleeyeUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * No lookup happens, so a missing key never yields null, and every key fails.
     */
    public static String getUserData(String key) {
        throw new RuntimeException("com.ali.unit.rule.util.weakUtil.WeakEagleeyeUtil was loaded by " + WeakEagleeyeUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * userData is dropped before any write, so no previous value can be returned.
     */
    public static String putUserData(String key, String userData) {
        throw new RuntimeException("com.ali.unit.rule.util.weakUtil.WeakEagleeyeUtil was loaded by " + WeakEagleeyeUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public static String removeUserData(String key) {
        throw new RuntimeException("com.ali.unit.rule.util.weakUtil.WeakEagleeyeUtil was loaded by " + WeakEagleeyeUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Callers cannot use this as a guard, since asking whether support exists throws instead of
     * answering false.
     */
    public static boolean isIsSupportEagleeye() {
        throw new RuntimeException("com.ali.unit.rule.util.weakUtil.WeakEagleeyeUtil was loaded by " + WeakEagleeyeUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
