/*
 * Implements all four DiamondUtil.CallBack hooks, and each one throws a RuntimeException naming
 * this class's loader instead of processing config data or reporting errors.
 */
package com.ali.unit.rule.help.ipSite.cidr;

import com.ali.unit.rule.util.diamond.DiamondUtil;

/**
 * Package-private and final, so only code in this package can create it; the message text names
 * CidrHelp$1 rather than CidrCallBack, which matters when searching logs for these failures.
 */
final class CidrCallBack implements DiamondUtil.CallBack {

    @Override
    public void doProcess(String data) {
        // Throws before data is read, so null, empty and well-formed input all end in the same
        // exception.
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.cidr.CidrHelp$1 was loaded by " + CidrCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void afterListenerProcess() {
        // No post-processing step runs, so nothing that expects this hook to finish work after an
        // update will see it complete.
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.cidr.CidrHelp$1 was loaded by " + CidrCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doGetException(Exception e) {
        // The incoming exception is not attached as the cause, so its stack trace is absent from
        // the RuntimeException thrown here.
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.cidr.CidrHelp$1 was loaded by " + CidrCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doListenerException(Exception e) {
        // As in doGetException, e is ignored and a new RuntimeException is thrown in its place.
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.cidr.CidrHelp$1 was loaded by " + CidrCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
