/*
 * Implements DiamondUtil.CallBack with four hooks: one taking a config string, one with no
 * arguments, and two taking an Exception. Each hook throws a RuntimeException that names its class
 * loader, so nothing is processed.
 */
package com.ali.unit.rule.help;

import com.ali.unit.rule.util.diamond.DiamondUtil;

final class RecordMethodMsgHelpCallBack implements DiamondUtil.CallBack {
    @Override
    public void doProcess(String diamondStr) {

        // diamondStr is never read.
        throw new RuntimeException("com.ali.unit.rule.help.RecordMethodMsgHelp$2 was loaded by " + RecordMethodMsgHelpCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void afterListenerProcess() {
        // Takes no input and has no effect other than the throw.
        throw new RuntimeException("com.ali.unit.rule.help.RecordMethodMsgHelp$2 was loaded by " + RecordMethodMsgHelpCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doGetException(Exception e) {
        // e is not attached as the cause of the new exception, so a caller sees only the new
        // exception's message and stack trace.
        throw new RuntimeException("com.ali.unit.rule.help.RecordMethodMsgHelp$2 was loaded by " + RecordMethodMsgHelpCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doListenerException(Exception e) {
        // As in the other exception hook, e is discarded and a fresh RuntimeException is thrown.
        throw new RuntimeException("com.ali.unit.rule.help.RecordMethodMsgHelp$2 was loaded by " + RecordMethodMsgHelpCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
