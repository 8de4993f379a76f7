/*
 * Declares a single static IP membership check that, like the constructor, only throws a
 * RuntimeException naming the loading class loader.
 */
package com.ali.unit.rule.help.ipSite.vipserver;

public class DailyIpProtectHelp {

    public DailyIpProtectHelp() {
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.DailyIpProtectHelp was loaded by " + DailyIpProtectHelp.class.getClassLoader() + ", " + "it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Never returns true or false; any ip value, null or empty included, ends in the exception.
     */
    public static boolean isContainsIp(String ip) {
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.DailyIpProtectHelp was loaded by " + DailyIpProtectHelp.class.getClassLoader() + ", " + "it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
