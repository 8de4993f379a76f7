/*
 * Every constructor and method here, including those of the nested listener, throws a
 * RuntimeException whose message names the class loader that loaded the class and says it should
 * be loaded by the Pandora Container. None returns a value, stores state or starts work, so any
 * caller of these static methods reaches the exception.
 */
package com.ali.unit.rule.help;

import com.taobao.diamond.manager.ManagerListener;

import java.util.concurrent.Executor;

public class RecordMethodMsgHelp {
    public RecordMethodMsgHelp() {
        // The constructor throws, so no instance can be created and the class is reachable only
        // through its static methods, which throw as well.
        throw new RuntimeException("com.ali.unit.rule.help.RecordMethodMsgHelp was loaded by " + RecordMethodMsgHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 异步触发
     * @param methodName
     */
    public static void asynRecordMethod(String methodName) {
        // methodName is never read, and the exception is thrown on the caller's own thread, so
        // nothing runs asynchronously.
        throw new RuntimeException("com.ali.unit.rule.help.RecordMethodMsgHelp was loaded by " + RecordMethodMsgHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public static void testIsOpenRecord(boolean isRecord) {
        // isRecord is ignored and no setting changes; the call always ends in the throw.
        throw new RuntimeException("com.ali.unit.rule.help.RecordMethodMsgHelp was loaded by " + RecordMethodMsgHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public static String getRecordButtonStatu() {
        // Declared to return a String but throws first, so callers receive neither null nor any
        // other value.
        throw new RuntimeException("com.ali.unit.rule.help.RecordMethodMsgHelp was loaded by " + RecordMethodMsgHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public static String getUpUrl() {
        // The throw comes before any return, so code that uses the result never runs.
        throw new RuntimeException("com.ali.unit.rule.help.RecordMethodMsgHelp was loaded by " + RecordMethodMsgHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Private and static, so only this class can create it; as a ManagerListener, both of its
     * callbacks throw.
     */
    private static class RecordMsgListener implements ManagerListener {

        @Override
        public void receiveConfigInfo(String diamondStr) {
            // diamondStr is neither parsed nor stored, so a delivered config string only triggers
            // the exception.
            throw new RuntimeException("com.ali.unit.rule.help.RecordMethodMsgHelp$RecordMsgListener was loaded by " + RecordMsgListener.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
        }

        @Override
        public Executor getExecutor() {
            // Throws rather than returning an executor or null.
            throw new RuntimeException("com.ali.unit.rule.help.RecordMethodMsgHelp$RecordMsgListener was loaded by " + RecordMsgListener.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
        }
    }
}
