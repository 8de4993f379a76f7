/*
 * Implements the DiamondUtil.CallBack contract with four hooks, and every hook throws a
 * RuntimeException that reports which class loader loaded this class.
 */
package com.ali.unit.rule.help.ipSite.vipserver;

import com.ali.unit.rule.util.diamond.DiamondUtil;

/**
 * Package-private and final; the message names DailyIpProtectHelp$1, not DailyIpProtectCallBack,
 * so log text points at that name.
 */
final class DailyIpProtectCallBack implements DiamondUtil.CallBack {

    @Override
    public void doProcess(String data) {
        // The message is joined from three literals, with ", " kept as its own piece, but the
        // resulting text matches the other callbacks' wording.
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.DailyIpProtectHelp$1 was loaded by " + DailyIpProtectCallBack.class.getClassLoader() + ", " + "it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void afterListenerProcess() {
        // Throws unconditionally, so no follow-up work after a listener update is ever done here.
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.DailyIpProtectHelp$1 was loaded by " + DailyIpProtectCallBack.class.getClassLoader() + ", " + "it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doGetException(Exception e) {
        // e is neither logged nor wrapped; only the new RuntimeException with the class-loader
        // text leaves this method.
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.DailyIpProtectHelp$1 was loaded by " + DailyIpProtectCallBack.class.getClassLoader() + ", " + "it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doListenerException(Exception e) {
        // Same behavior as doGetException: the given exception is dropped and replaced by a fresh
        // RuntimeException.
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.DailyIpProtectHelp$1 was loaded by " + DailyIpProtectCallBack.class.getClassLoader() + ", " + "it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
