/*
 * Implements the four DiamondUtil.CallBack methods so that each one throws a RuntimeException when
 * invoked, and no callback ever completes normally. The exception message names this class and the
 * class loader that actually defined it.
 */
package com.ali.unit.rule.help.eagleeye;

import com.ali.unit.rule.util.diamond.DiamondUtil;

/**
 * The class is package-private and final, so only code in this package can create it, and no
 * subclass can replace the throwing methods.
 */
final class CompletedUserIdEagleeyeHelp$1
implements DiamondUtil.CallBack {
    /**
     * diamondValue is never read, so a null value and a well-formed value both reach the same
     * throw.
     */
    @Override
    public void doProcess(String diamondValue) {
        // The message has the outer class's content: class name, actual loader and the expected
        // container.
        throw new RuntimeException("com.ali.unit.rule.help.eagleeye.CompletedUserIdEagleeyeHelp$1 was loaded by " + CompletedUserIdEagleeyeHelp$1.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void afterListenerProcess() {
        // If the bootstrap loader defined this class, getClassLoader returns null, and string
        // concatenation then writes "was loaded by null" into the message.
        throw new RuntimeException("com.ali.unit.rule.help.eagleeye.CompletedUserIdEagleeyeHelp$1 was loaded by " + CompletedUserIdEagleeyeHelp$1.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The incoming exception is neither inspected nor attached as the cause, so the new
     * RuntimeException carries only the loader message.
     */
    @Override
    public void doGetException(Exception e) {
        throw new RuntimeException("com.ali.unit.rule.help.eagleeye.CompletedUserIdEagleeyeHelp$1 was loaded by " + CompletedUserIdEagleeyeHelp$1.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doListenerException(Exception e) {
        throw new RuntimeException("com.ali.unit.rule.help.eagleeye.CompletedUserIdEagleeyeHelp$1 was loaded by " + CompletedUserIdEagleeyeHelp$1.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
