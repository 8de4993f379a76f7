/*
 * Supplies a DiamondUtil.CallBack whose four methods each throw a RuntimeException carrying this
 * class's name and the loader that defined it. Any code that triggers one of these callbacks gets
 * that exception instead of a processed result.
 */
package com.ali.unit.rule.help.eagleeye;

import com.ali.unit.rule.util.diamond.DiamondUtil;

/**
 * The class is not public, so only classes in this package can construct it, and final stops a
 * subclass from overriding the throwing methods.
 */
final class TargetUnitEagleeyeHelp$1
implements DiamondUtil.CallBack {
    @Override
    public void doProcess(String diamondValue) {
        // diamondValue is never examined, so even a well-formed value produces the same failure.
        throw new RuntimeException("com.ali.unit.rule.help.eagleeye.TargetUnitEagleeyeHelp$1 was loaded by " + TargetUnitEagleeyeHelp$1.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void afterListenerProcess() {
        throw new RuntimeException("com.ali.unit.rule.help.eagleeye.TargetUnitEagleeyeHelp$1 was loaded by " + TargetUnitEagleeyeHelp$1.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doGetException(Exception e) {
        throw new RuntimeException("com.ali.unit.rule.help.eagleeye.TargetUnitEagleeyeHelp$1 was loaded by " + TargetUnitEagleeyeHelp$1.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doListenerException(Exception e) {
        // An exception handed to this hook is replaced by a new RuntimeException with no cause
        // attached.
        throw new RuntimeException("com.ali.unit.rule.help.eagleeye.TargetUnitEagleeyeHelp$1 was loaded by " + TargetUnitEagleeyeHelp$1.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
