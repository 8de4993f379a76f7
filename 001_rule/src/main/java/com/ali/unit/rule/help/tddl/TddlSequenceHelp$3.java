/*
 * Another DiamondUtil.CallBack implementation with the same four methods as TddlSequenceHelp$2,
 * each throwing a RuntimeException whose message reports the name TddlSequenceHelp$3 and the class
 * loader that loaded it.
 */
package com.ali.unit.rule.help.tddl;

import com.ali.unit.rule.util.diamond.DiamondUtil;

final class TddlSequenceHelp$3 implements DiamondUtil.CallBack {

    @Override
    public void doProcess(String content) {
        // Because the loader is read from TddlSequenceHelp$3.class, the message identifies the
        // loader of this particular class, which in Java need not be the caller's loader.
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp$3 was loaded by " + TddlSequenceHelp$3.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void afterListenerProcess() {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp$3 was loaded by " + TddlSequenceHelp$3.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doGetException(Exception e) {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp$3 was loaded by " + TddlSequenceHelp$3.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doListenerException(Exception e) {
        // Whatever exception e describes, the listener error is neither reported nor recovered;
        // the method replaces it with its own RuntimeException.
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp$3 was loaded by " + TddlSequenceHelp$3.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
