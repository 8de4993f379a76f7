/*
 * Implements the four DiamondUtil.CallBack hooks so that each throws a RuntimeException naming
 * this class's loader, leaving config data and error reports unhandled.
 */
package com.ali.unit.rule.help.ipSite.vipserver;

import com.ali.unit.rule.util.diamond.DiamondUtil;

/**
 * Package-private and final; the message text names VipserverHelp$1, so logs show that name and
 * not VipserverCallBack.
 */
final class VipserverCallBack implements DiamondUtil.CallBack {

    @Override
    public void doProcess(String data) {
        // Throws before data is read, so its content, null or empty included, never changes the
        // result.
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.VipserverHelp$1 was loaded by " + VipserverCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void afterListenerProcess() {
        // No work is done after a listener round; the hook only throws.
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.VipserverHelp$1 was loaded by " + VipserverCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doGetException(Exception e) {
        // The exception passed in is not set as the cause, so its stack trace is lost from the
        // thrown RuntimeException.
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.VipserverHelp$1 was loaded by " + VipserverCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doListenerException(Exception e) {
        // Like doGetException, e is dropped and only the new RuntimeException propagates.
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.VipserverHelp$1 was loaded by " + VipserverCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
