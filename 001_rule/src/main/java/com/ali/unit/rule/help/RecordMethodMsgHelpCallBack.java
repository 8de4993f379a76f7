package com.ali.unit.rule.help;

import com.ali.unit.rule.util.diamond.DiamondUtil;

/**
 * Every callback throws, and the message names RecordMethodMsgHelp$2 rather than this class.
 */
final class RecordMethodMsgHelpCallBack implements DiamondUtil.CallBack {
    @Override
    public void doProcess(String  buffer) {

        // buffer is never read.
        throw new RuntimeException(new StringBuilder("com.ali.unit.rule.help.RecordMethodMsgHelp$2 was loaded by ").append(RecordMethodMsgHelpCallBack.class.getClassLoader()).append(", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.").toString());
    }

    @Override
    public void afterListenerProcess() {
        throw new RuntimeException(new StringBuilder("com.ali.unit.rule.help.RecordMethodMsgHelp$2 was loaded by ").append(RecordMethodMsgHelpCallBack.class.getClassLoader()).append(", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.").toString());
    }

    /**
     * e is dropped: the new exception carries only the class-loader message, with e not attached
     * as its cause.
     */
    @Override
    public void doGetException(Exception e) {
        throw new RuntimeException(new StringBuilder("com.ali.unit.rule.help.RecordMethodMsgHelp$2 was loaded by ").append(RecordMethodMsgHelpCallBack.class.getClassLoader()).append(", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.").toString());
    }

    /**
     * Same as doGetException: e is lost, and the new exception replaces it.
     */
    @Override
    public void doListenerException(Exception e) {
        throw new RuntimeException(new StringBuilder("com.ali.unit.rule.help.RecordMethodMsgHelp$2 was loaded by ").append(RecordMethodMsgHelpCallBack.class.getClassLoader()).append(", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.").toString());
    }
}
