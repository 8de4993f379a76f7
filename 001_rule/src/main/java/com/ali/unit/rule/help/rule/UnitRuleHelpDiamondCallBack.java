/*
 * Supplies the four DiamondUtil.CallBack hooks for the unit-rule helper. Each hook throws a
 * RuntimeException made from a fixed type-name string and this class's loader, so no config is
 * processed and no error is handled.
 */
package com.ali.unit.rule.help.rule;

import com.ali.unit.rule.util.diamond.DiamondUtil;

final class UnitRuleHelpDiamondCallBack implements DiamondUtil.CallBack {
    @Override
    public void doProcess(String configInfo) {
        // The type name is a literal, not getName(), so renaming this class leaves the message
        // unchanged.
        throw new RuntimeException("com.ali.unit.rule.help.rule.UnitRuleHelp$3" + " was loaded by " + UnitRuleHelpDiamondCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void afterListenerProcess() {
        throw new RuntimeException("com.ali.unit.rule.help.rule.UnitRuleHelp$3" + " was loaded by " + UnitRuleHelpDiamondCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doGetException(Exception e) {
        // The exception passed in is not kept as the cause, so its stack trace is lost once this
        // throws.
        throw new RuntimeException("com.ali.unit.rule.help.rule.UnitRuleHelp$3" + " was loaded by " + UnitRuleHelpDiamondCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doListenerException(Exception e) {
        // Listener failures end the same way: e is dropped and a new exception replaces it.
        throw new RuntimeException("com.ali.unit.rule.help.rule.UnitRuleHelp$3" + " was loaded by " + UnitRuleHelpDiamondCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
