package com.ali.unit.rule.help.rule;

import com.taobao.diamond.manager.ManagerListener;

import java.util.concurrent.Executor;

/**
 * Stands for UnitRuleHelp$2, as its message shows; both methods throw, so a listener registered
 * with this instance cannot receive config.
 */
final class UnitRuleHelpConfigListener implements ManagerListener {
    public Executor getExecutor() {
        // Throws rather than returning an executor, so the executor can never be read from this
        // instance.
        throw new RuntimeException(new StringBuilder().append("com.ali.unit.rule.help.rule.UnitRuleHelp$2").append(" was loaded by ").append(UnitRuleHelpConfigListener.class.getClassLoader()).append(", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.").toString());
    }

    public void receiveConfigInfo(String configInfo) {
        // Throws on every delivery, whatever configInfo holds.
        throw new RuntimeException(new StringBuilder().append("com.ali.unit.rule.help.rule.UnitRuleHelp$2").append(" was loaded by ").append(UnitRuleHelpConfigListener.class.getClassLoader()).append(", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.").toString());
    }
}
