/*
 * Implements ProcessCallBack with a single doProcess that never completes normally: it throws a
 * RuntimeException naming this class and the class loader that loaded it.
 */
package com.ali.unit.rule.help.tddl;

import com.ali.unit.rule.bean.core.ProcessCallBack;

final class TddlAppNameForbiddenHelp$1 implements ProcessCallBack {
    @Override
    public void doProcess() {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlAppNameForbiddenHelp$1 was loaded by " + TddlAppNameForbiddenHelp$1.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
