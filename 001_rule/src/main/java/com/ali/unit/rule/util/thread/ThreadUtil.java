package com.ali.unit.rule.util.thread;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Thread helpers, made up of two overloads that would return a ThreadPoolExecutor and a sleep
 * method. The constructor and every static method throw a RuntimeException naming the class and
 * its class loader. No executor is ever created, so callers get no pool to configure or shut down,
 * and no order of calls changes the outcome.
 */
public class ThreadUtil {

    /**
     * Any attempt to instantiate throws before an object is returned.
     */
    public ThreadUtil() {
        throw new RuntimeException("com.ali.unit.rule.util.thread.ThreadUtil was loaded by " + ThreadUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The no-argument overload throws the same exception as the one taking corePoolSize, and
     * neither returns a value.
     */
    public static ThreadPoolExecutor initThreadPoolExecutorAbort() {
    	throw new RuntimeException("com.ali.unit.rule.util.thread.ThreadUtil was loaded by " + ThreadUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The corePoolSize argument is never checked or used, so zero or negative values raise the same
     * exception as any other.
     */
    public static ThreadPoolExecutor initThreadPoolExecutorAbort(int corePoolSize) {
    	// The message is built when the call is made, so it shows whichever loader defined this
    	// class.
    	throw new RuntimeException("com.ali.unit.rule.util.thread.ThreadUtil was loaded by " + ThreadUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Throws immediately, without pausing or checking the interrupt flag, whatever the sleepTime value
     * is.
     */
    public static void sleep(long sleepTime) {
    	throw new RuntimeException("com.ali.unit.rule.util.thread.ThreadUtil was loaded by " + ThreadUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
