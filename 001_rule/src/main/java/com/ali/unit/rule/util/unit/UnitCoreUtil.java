package com.ali.unit.rule.util.unit;

import com.ali.unit.rule.bean.core.ProcessCallBack;

import java.util.Map;

/**
 * Helpers over a map from keys to string values, in which the constructor, initCoreMethod and
 * loopWaitContainsObject each throw a RuntimeException naming the class and its class loader.
 * Nothing waits, loops or blocks, and control returns to the caller at once through the exception.
 */
public class UnitCoreUtil {

    public UnitCoreUtil() {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitCoreUtil was loaded by " + UnitCoreUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Neither waitMap nor processCallBack is touched before the throw, so the map is left unchanged and
     * the callback never runs.
     */
    public static <T> void initCoreMethod(Map<T, String> waitMap, T key, ProcessCallBack processCallBack) {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitCoreUtil was loaded by " + UnitCoreUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Although it takes a map, a key and an error tag, it returns at once by throwing. It neither
     * polls waitMap nor puts errorTag into the message.
     */
    public static <T> void loopWaitContainsObject(Map<T, String> waitMap, T key, String errorTag) {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitCoreUtil was loaded by " + UnitCoreUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }


}
