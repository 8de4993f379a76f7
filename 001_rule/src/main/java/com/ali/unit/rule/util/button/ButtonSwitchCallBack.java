/*
 * ButtonSwitchCallBack is a package-private final implementation of DiamondUtil.CallBack whose
 * four overrides each throw a RuntimeException, so no callback does any processing. The message
 * starts with the fixed text "com.ali.unit.rule.util.button.ButtonSwitchUtil$1" rather than this
 * class's own name, followed by this class's loader. A stack trace therefore reports that fixed
 * name.
 */
package com.ali.unit.rule.util.button;

import com.ali.unit.rule.util.diamond.DiamondUtil;

final class ButtonSwitchCallBack implements DiamondUtil.CallBack {

    /**
     * buttonName is never read, so null or unknown names behave identically.
     */
    @Override
    public void doProcess(String buttonName) {
        throw new RuntimeException("com.ali.unit.rule.util.button.ButtonSwitchUtil$1"
                                   + " was loaded by "
                                   + ButtonSwitchCallBack.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Has no arguments and no effect other than throwing.
     */
    @Override
    public void afterListenerProcess() {
        throw new RuntimeException("com.ali.unit.rule.util.button.ButtonSwitchUtil$1"
                                   + " was loaded by "
                                   + ButtonSwitchCallBack.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The exception passed in is not logged and not attached as a cause, and a new
     * RuntimeException is thrown in its place.
     */
    @Override
    public void doGetException(Exception e) {
        throw new RuntimeException("com.ali.unit.rule.util.button.ButtonSwitchUtil$1"
                                   + " was loaded by "
                                   + ButtonSwitchCallBack.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Treats the listener exception the same way doGetException treats its argument.
     */
    @Override
    public void doListenerException(Exception e) {
        throw new RuntimeException("com.ali.unit.rule.util.button.ButtonSwitchUtil$1"
                                   + " was loaded by "
                                   + ButtonSwitchCallBack.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

}
