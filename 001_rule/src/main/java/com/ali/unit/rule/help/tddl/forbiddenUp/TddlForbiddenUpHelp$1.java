/*
 * Implements ProcessCallBack so that its only callback, doProcess, throws a RuntimeException
 * instead of doing any work.
 */
package com.ali.unit.rule.help.tddl.forbiddenUp;

import com.ali.unit.rule.bean.core.ProcessCallBack;

final class TddlForbiddenUpHelp$1 implements ProcessCallBack {
    public void doProcess() {
        // The message includes the class loader that loaded this class, so the failure shows which
        // loader picked it up.
        throw new RuntimeException("com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp$1 was loaded by " + TddlForbiddenUpHelp$1.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://code.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
