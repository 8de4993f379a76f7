package com.ali.unit.rule.util.unit;

import java.text.SimpleDateFormat;

final class SimpleDateFormatThreadLocal extends ThreadLocal<SimpleDateFormat> {
    /**
     * This runs on a thread's first get(), so the failure appears there and not when this
     * ThreadLocal is created.
     */
    protected java.text.SimpleDateFormat initialValue () {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitUserUtil$1 was loaded by " + SimpleDateFormatThreadLocal.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
};
