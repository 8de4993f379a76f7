/*
 * Implements ProcessCallBack with one doProcess that always throws a RuntimeException reporting
 * this class's name and the class loader that loaded it.
 */
package com.ali.unit.rule.help.tddl;

import com.ali.unit.rule.bean.core.ProcessCallBack;

final class TddlSequenceHelp$1 implements ProcessCallBack {
    @Override
    public void doProcess() {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp$1 was loaded by " + TddlSequenceHelp$1.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
