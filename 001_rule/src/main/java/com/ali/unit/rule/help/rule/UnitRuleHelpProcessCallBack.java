/*
 * Implements ProcessCallBack with a doProcess that takes no input and always throws a
 * RuntimeException naming a fixed type and this class's loader.
 */
package com.ali.unit.rule.help.rule;

import com.ali.unit.rule.bean.core.ProcessCallBack;

final class UnitRuleHelpProcessCallBack implements ProcessCallBack {
    @Override
    public void doProcess() {
        throw new RuntimeException("com.ali.unit.rule.help.rule.UnitRuleHelp$1" + " was loaded by " + UnitRuleHelpProcessCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
