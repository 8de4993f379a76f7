/*
 * Implements ProcessCallBack so that its only callback, doProcess, throws a RuntimeException
 * instead of doing any work.
 */
package com.ali.unit.rule.help.tddl.forbiddenUp;

import com.ali.unit.rule.bean.core.ProcessCallBack;

final class TddlForbiddenUpHelp$2 implements ProcessCallBack {
    public void doProcess() {
        // The message includes this class's own class loader, found with getClassLoader, so the
        // thrown error shows where it was loaded from.
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp$2 was loaded by " + TddlForbiddenUpHelp$2.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
