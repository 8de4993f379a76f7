/*
 * Implements DiamondUtil.CallBack for the dbunit package. Each of its four hooks throws a
 * RuntimeException whose message names the class loader, so no config string is applied and no
 * passed exception is handled.
 */
package com.ali.unit.rule.help.dbunit;

import com.ali.unit.rule.util.diamond.DiamondUtil;

/**
 * Package-private and final, so only classes in this package can create it and none can subclass
 * it.
 */
final class SameDbUnitHelpCallBack implements DiamondUtil.CallBack {

    @Override
    public void doProcess(String configInfo) {
        // configInfo is never read, and the string is dropped when the exception is thrown.
        throw new RuntimeException("com.ali.unit.rule.help.dbunit.SameDbUnitHelp$1 was loaded by " + SameDbUnitHelpCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void afterListenerProcess() {
        throw new RuntimeException("com.ali.unit.rule.help.dbunit.SameDbUnitHelp$1 was loaded by " + SameDbUnitHelpCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doGetException(Exception e) {
        // e is neither logged nor set as the cause, so its details do not reach the thrown
        // exception.
        throw new RuntimeException("com.ali.unit.rule.help.dbunit.SameDbUnitHelp$1 was loaded by " + SameDbUnitHelpCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public void doListenerException(Exception e) {
        throw new RuntimeException("com.ali.unit.rule.help.dbunit.SameDbUnitHelp$1 was loaded by " + SameDbUnitHelpCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
