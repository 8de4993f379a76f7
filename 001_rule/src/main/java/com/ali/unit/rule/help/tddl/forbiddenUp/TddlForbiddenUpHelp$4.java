/*
 * Implements DiamondUtil.CallBack with all four hooks throwing a RuntimeException immediately,
 * matching TddlForbiddenUpHelp$3 apart from the class name in the message. No value or exception
 * given to a hook is read, stored or rethrown as a cause.
 */
package com.ali.unit.rule.help.tddl.forbiddenUp;

import com.ali.unit.rule.util.diamond.DiamondUtil;

final class TddlForbiddenUpHelp$4 implements DiamondUtil.CallBack {
    public void doProcess(String value) {
        // The value argument is never examined, so null or empty input changes nothing.
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp$4 was loaded by " + TddlForbiddenUpHelp$4.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public void afterListenerProcess() {
        // No arguments and no state; the call always ends in the RuntimeException.
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp$4 was loaded by " + TddlForbiddenUpHelp$4.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public void doGetException(Exception e) {
        // The given exception is discarded rather than chained, so callers see only the
        // class-loader message.
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp$4 was loaded by " + TddlForbiddenUpHelp$4.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public void doListenerException(Exception e) {
        // Same behaviour as doGetException: e is ignored and a new RuntimeException is thrown.
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp$4 was loaded by " + TddlForbiddenUpHelp$4.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
