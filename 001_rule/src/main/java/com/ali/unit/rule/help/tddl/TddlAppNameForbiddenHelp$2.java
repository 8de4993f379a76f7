/*
 * Implements all four DiamondUtil.CallBack methods so that each one throws a RuntimeException
 * carrying this class's name and its defining class loader. Any content, completion or error
 * notification routed here therefore ends in an exception instead of being handled.
 */
package com.ali.unit.rule.help.tddl;

import com.ali.unit.rule.util.diamond.DiamondUtil;

final class TddlAppNameForbiddenHelp$2 implements DiamondUtil.CallBack {
    @Override
    public void doProcess(String content) {
        // The message is built at throw time; if getClassLoader returns null for the bootstrap
        // loader, string concatenation renders it as the text null.
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlAppNameForbiddenHelp$2 was loaded by " + TddlAppNameForbiddenHelp$2.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void afterListenerProcess() {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlAppNameForbiddenHelp$2 was loaded by " + TddlAppNameForbiddenHelp$2.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doGetException(Exception e) {
        // The exception e is not attached as a cause, so only the loader message reaches the
        // caller.
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlAppNameForbiddenHelp$2 was loaded by " + TddlAppNameForbiddenHelp$2.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doListenerException(Exception e) {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlAppNameForbiddenHelp$2 was loaded by " + TddlAppNameForbiddenHelp$2.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
