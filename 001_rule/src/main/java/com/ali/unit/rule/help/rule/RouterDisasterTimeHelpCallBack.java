/*
 * Implements the four DiamondUtil.CallBack hooks for the disaster-time helper, but each hook
 * throws a RuntimeException built from a fixed type-name string and this class's loader, so no
 * config text is processed and no hook completes normally.
 */
package com.ali.unit.rule.help.rule;

import com.ali.unit.rule.util.diamond.DiamondUtil;

final class RouterDisasterTimeHelpCallBack implements DiamondUtil.CallBack {
    @Override
    public void doProcess(String configInfo) {
        // configInfo is never read, so null, empty and well-formed input all end in the same
        // exception.
        throw new RuntimeException("com.ali.unit.rule.help.rule.RouterDisasterTimeHelp$1" + " was loaded by " + RouterDisasterTimeHelpCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void afterListenerProcess() {
        // This throws as well, so a caller that runs this step after doProcess still stops with an
        // exception here.
        throw new RuntimeException("com.ali.unit.rule.help.rule.RouterDisasterTimeHelp$1" + " was loaded by " + RouterDisasterTimeHelpCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doGetException(Exception e) {
        // The passed exception is dropped: it is neither logged nor set as the cause of the new
        // one, so its stack trace is lost.
        throw new RuntimeException("com.ali.unit.rule.help.rule.RouterDisasterTimeHelp$1" + " was loaded by " + RouterDisasterTimeHelpCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doListenerException(Exception e) {
        throw new RuntimeException("com.ali.unit.rule.help.rule.RouterDisasterTimeHelp$1" + " was loaded by " + RouterDisasterTimeHelpCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
