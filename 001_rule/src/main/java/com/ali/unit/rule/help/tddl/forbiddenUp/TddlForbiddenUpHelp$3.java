/*
 * Implements DiamondUtil.CallBack, whose four hooks receive a value, a post-listener step and two
 * exception paths. Each hook here throws a RuntimeException at once, so no value is processed and
 * no exception passed in is handled. Every message is the same and names this class with its class
 * loader.
 */
package com.ali.unit.rule.help.tddl.forbiddenUp;

import com.ali.unit.rule.util.diamond.DiamondUtil;

final class TddlForbiddenUpHelp$3 implements DiamondUtil.CallBack {
    public void doProcess(String value) {
        // Throws before value is read, so a null, empty or normal value all end the same way.
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp$3 was loaded by " + TddlForbiddenUpHelp$3.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public void afterListenerProcess() {
        // Takes no argument and fails with the same message as the other three hooks.
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp$3 was loaded by " + TddlForbiddenUpHelp$3.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public void doGetException(Exception e) {
        // The incoming exception e is not attached as the cause of the new RuntimeException, so
        // its stack trace does not reach the caller.
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp$3 was loaded by " + TddlForbiddenUpHelp$3.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public void doListenerException(Exception e) {
        // As with doGetException, e is dropped and only the class-loader message is thrown.
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp$3 was loaded by " + TddlForbiddenUpHelp$3.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
