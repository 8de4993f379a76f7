package com.ali.unit.rule.util.thread;

import java.util.concurrent.ThreadFactory;

/**
 * ThreadFactory implementation in which all three constructors and newThread throw a
 * RuntimeException carrying the class name and its class loader. Since no constructor returns, no
 * instance reaches an executor through normal construction. The newThread method never creates or
 * starts a thread.
 */
public class NamedThreadFactory implements ThreadFactory {

    public NamedThreadFactory() {
        throw new RuntimeException("com.ali.unit.rule.util.thread.NamedThreadFactory was loaded by " + NamedThreadFactory.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The name argument is ignored, and null or empty names throw the same exception.
     */
    public NamedThreadFactory(String name) {
    	throw new RuntimeException("com.ali.unit.rule.util.thread.NamedThreadFactory was loaded by " + NamedThreadFactory.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Neither name nor daemon is stored, so the daemon flag has no effect.
     */
    public NamedThreadFactory(String name, boolean daemon) {
    	throw new RuntimeException("com.ali.unit.rule.util.thread.NamedThreadFactory was loaded by " + NamedThreadFactory.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The Runnable is never wrapped or run.
     */
    public Thread newThread(Runnable r) {
    	throw new RuntimeException("com.ali.unit.rule.util.thread.NamedThreadFactory was loaded by " + NamedThreadFactory.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

}
