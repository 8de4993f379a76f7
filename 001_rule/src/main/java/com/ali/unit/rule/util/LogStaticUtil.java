/*
 * LogStaticUtil exposes five public static Logger fields and four static helpers, but its
 * constructor and every method throw a RuntimeException that names the class and its loader. The
 * fields are not initialized here, so they hold null until some code assigns them. Reading a field
 * does not throw, while calling any method does. Loading the class succeeds because it has no
 * static initializer.
 */
package com.ali.unit.rule.util;

import com.taobao.middleware.logger.Logger;

public class LogStaticUtil {

    /**
     * Throws, so the class cannot be instantiated, and its static members are the only way in.
     */
    public LogStaticUtil() {
        throw new RuntimeException(com.ali.unit.rule.util.LogStaticUtil.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.LogStaticUtil.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Public and non-final, so any code may replace it. Nothing here assigns it, so it stays null
     * by default, and the same holds for the four loggers below.
     */
    public static Logger LOGGER;

    public static Logger TDDL_LOGGER;

    public static Logger HELP_LOGGER;

    public static Logger CLIENT_LOGGER;

    public static Logger UTIL_LOGGER;

    /**
     * Never returns a Logger, and clazz and logName are unused.
     */
    public static Logger initLog(Class<?> clazz, String logName) {
        throw new RuntimeException(com.ali.unit.rule.util.LogStaticUtil.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.LogStaticUtil.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Like initLog, it ignores both strings and always throws.
     */
    public static Logger initLogMaxNum(String className, String logName) {
        throw new RuntimeException(com.ali.unit.rule.util.LogStaticUtil.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.LogStaticUtil.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Declared to return a String, but the log, errorCode, message and Throwable are ignored and
     * the exception is thrown instead.
     */
    public static String error(Logger log, String errorCode, String message, Throwable e){
        throw new RuntimeException(com.ali.unit.rule.util.LogStaticUtil.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.LogStaticUtil.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Same outcome as the four-argument overload, with no Throwable involved.
     */
    public static String error(Logger log, String errorCode, String message){
        throw new RuntimeException(com.ali.unit.rule.util.LogStaticUtil.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.LogStaticUtil.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

}
