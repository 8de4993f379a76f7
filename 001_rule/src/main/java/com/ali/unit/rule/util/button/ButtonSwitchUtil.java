/*
 * ButtonSwitchUtil offers static checks and initializers keyed by a dataId string, plus a nested
 * two-method callback interface. Its constructor and all six static methods throw a
 * RuntimeException naming the class and its loader. The opened and closed checks therefore never
 * return true or false, and no initializer records a dataId or a default. This leaves no shared
 * state and no call order that matters. Only ButtonSwitchInterface carries usable declarations,
 * because an interface method has no body to throw.
 */
package com.ali.unit.rule.util.button;

public class ButtonSwitchUtil {

    /**
     * The exception leaves from new, so the class is used only through its static members.
     */
    public ButtonSwitchUtil() {
        throw new RuntimeException(com.ali.unit.rule.util.button.ButtonSwitchUtil.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.button.ButtonSwitchUtil.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * No lookup by dataId takes place, so null, empty and unknown ids all end in the exception.
     */
    public static boolean isButtonOpened(String dataId) {
        throw new RuntimeException(com.ali.unit.rule.util.button.ButtonSwitchUtil.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.button.ButtonSwitchUtil.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * It does not derive its answer from isButtonOpened; it throws on its own without calling it.
     */
    public static boolean isButtonClosed(String dataId) {
        throw new RuntimeException(com.ali.unit.rule.util.button.ButtonSwitchUtil.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.button.ButtonSwitchUtil.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Registers nothing for dataId, so a later isButtonOpened call still throws.
     */
    public static void initButton(String dataId) {
        throw new RuntimeException(com.ali.unit.rule.util.button.ButtonSwitchUtil.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.button.ButtonSwitchUtil.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The Boolean default may be null, but it is never read.
     */
    public static void initButton(String dataId, Boolean defaultResult) {
        throw new RuntimeException(com.ali.unit.rule.util.button.ButtonSwitchUtil.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.button.ButtonSwitchUtil.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The interface passed in is neither stored nor invoked, so neither doWhenButtonOpened nor
     * doWhenButtonClosed runs.
     */
    public static void initButton(String dataId, ButtonSwitchInterface buttonSwitchInterface, Boolean defaultResult) {
        throw new RuntimeException(com.ali.unit.rule.util.button.ButtonSwitchUtil.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.button.ButtonSwitchUtil.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The isOpened flag is not applied to any state.
     */
    public static void testInitButton(String dataId, boolean isOpened) {
        throw new RuntimeException(com.ali.unit.rule.util.button.ButtonSwitchUtil.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.button.ButtonSwitchUtil.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * A callback contract with one method per switch state; nothing in this class calls either
     * method.
     */
    public interface ButtonSwitchInterface {

        public void doWhenButtonOpened();

        public void doWhenButtonClosed();
    }
}
