/*
 * Implements ManagerListener for the unit-rule helper, but both methods throw a RuntimeException
 * naming a fixed type and this class's loader, so no executor is handed out and no config text is
 * received.
 */
package com.ali.unit.rule.help.rule;

import com.taobao.diamond.manager.ManagerListener;

import java.util.concurrent.Executor;

final class UnitRuleHelpConfigListener implements ManagerListener {
    /**
     * This throws instead of returning an Executor, null included.
     */
    public Executor getExecutor() {
        throw new RuntimeException("com.ali.unit.rule.help.rule.UnitRuleHelp$2" + " was loaded by " + UnitRuleHelpConfigListener.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public void receiveConfigInfo(String configInfo) {
        throw new RuntimeException("com.ali.unit.rule.help.rule.UnitRuleHelp$2" + " was loaded by " + UnitRuleHelpConfigListener.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
