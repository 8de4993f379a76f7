/*
 * Implements each DiamondUtil.CallBack hook so that it throws a RuntimeException naming this
 * class's loader, and no hook reads its argument.
 */
package com.ali.unit.rule.help.ipSite.vipserver;

import com.ali.unit.rule.util.diamond.DiamondUtil;

/**
 * Package-private and final; its messages name RouterVipserverEnvHelp$1 rather than
 * RouterVipserverEnvCallBack.
 */
final class RouterVipserverEnvCallBack implements DiamondUtil.CallBack {

    @Override
    public void doProcess(String data) {
        // data is never read, so a null, empty or valid payload all produce the same exception.
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.RouterVipserverEnvHelp$1 was loaded by " + RouterVipserverEnvCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void afterListenerProcess() {
        // Throws at once, so no step that should follow a completed listener round is carried out.
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.RouterVipserverEnvHelp$1 was loaded by " + RouterVipserverEnvCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doGetException(Exception e) {
        // The supplied exception is not chained as the cause, so its details are missing from the
        // thrown error.
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.RouterVipserverEnvHelp$1 was loaded by " + RouterVipserverEnvCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doListenerException(Exception e) {
        // e is discarded in the same way and replaced by a new RuntimeException carrying only the
        // class-loader text.
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.RouterVipserverEnvHelp$1 was loaded by " + RouterVipserverEnvCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
