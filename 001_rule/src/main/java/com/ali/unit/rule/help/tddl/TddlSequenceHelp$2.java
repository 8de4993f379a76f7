/*
 * Supplies a DiamondUtil.CallBack whose four methods, covering content, post-listener processing
 * and the two error paths, each throw a RuntimeException naming this class and its loader instead
 * of acting on what they receive.
 */
package com.ali.unit.rule.help.tddl;

import com.ali.unit.rule.util.diamond.DiamondUtil;

final class TddlSequenceHelp$2 implements DiamondUtil.CallBack {
    @Override
    public void doProcess(String content) {
        // The content string is ignored; null or any other value reaches the same throw.
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp$2 was loaded by " + TddlSequenceHelp$2.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void afterListenerProcess() {
        // Nothing runs after the listener here; a caller that invokes doProcess and then
        // afterListenerProcess stops at the first call.
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp$2 was loaded by " + TddlSequenceHelp$2.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doGetException(Exception e) {
        // The exception argument is neither rethrown nor attached as a cause; only the new
        // RuntimeException with the loader message propagates.
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp$2 was loaded by " + TddlSequenceHelp$2.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doListenerException(Exception e) {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp$2 was loaded by " + TddlSequenceHelp$2.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
