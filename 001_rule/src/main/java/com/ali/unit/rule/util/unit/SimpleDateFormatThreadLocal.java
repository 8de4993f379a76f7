package com.ali.unit.rule.util.unit;

import java.text.SimpleDateFormat;

/**
 * Stands for both date-format thread locals of the router, UnitRuleUtil$1 and UnitUserUtil$1, as
 * its message shows. Because initialValue throws, the first get() on any thread throws too, and no
 * SimpleDateFormat is ever stored.
 */
final class SimpleDateFormatThreadLocal extends ThreadLocal<SimpleDateFormat>{
    /**
     * This runs on a thread's first get(), so the failure appears there and not when this
     * ThreadLocal is created.
     */
    @Override
    protected SimpleDateFormat initialValue() {
    	throw new RuntimeException("com.ali.unit.rule.util.unit.UnitRuleUtil$1, com.ali.unit.rule.util.unit.UnitUserUtil$1 was loaded by " + SimpleDateFormatThreadLocal.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
