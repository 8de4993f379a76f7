/*
 * The public constructor and every static method here throw a RuntimeException that names this
 * class and its actual class loader, so no caller ever receives a value back. The class declares
 * no fields, so nothing is shared between calls and the order of calls has no effect: whichever
 * member is reached first fails.
 */
package com.ali.unit.rule.help.eagleeye;

import java.util.ArrayList;

public class CompletedUserIdEagleeyeHelp {
    public CompletedUserIdEagleeyeHelp() {
        // Because the constructor always throws, no instance can ever exist, and only the static
        // members are reachable; they fail the same way.
        throw new RuntimeException("com.ali.unit.rule.help.eagleeye.CompletedUserIdEagleeyeHelp was loaded by " + CompletedUserIdEagleeyeHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public static String getCompletedUserId(String userId, String unitType) {
        // Neither userId nor unitType is checked, so null, empty and ordinary values all end here,
        // and the declared String result is never returned.
        throw new RuntimeException("com.ali.unit.rule.help.eagleeye.CompletedUserIdEagleeyeHelp was loaded by " + CompletedUserIdEagleeyeHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public static void init() {
        // The message is built on each call, so it reports whichever loader defined this Class
        // object at that moment.
        throw new RuntimeException("com.ali.unit.rule.help.eagleeye.CompletedUserIdEagleeyeHelp was loaded by " + CompletedUserIdEagleeyeHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }


    public static ArrayList getGlobalMatchLengthList(){
        // The raw ArrayList return type names no element type, but callers receive the exception
        // instead of a list.
        throw new RuntimeException("com.ali.unit.rule.help.eagleeye.CompletedUserIdEagleeyeHelp was loaded by " + CompletedUserIdEagleeyeHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public static ArrayList getAppMatchLengthList(){
        throw new RuntimeException("com.ali.unit.rule.help.eagleeye.CompletedUserIdEagleeyeHelp was loaded by " + CompletedUserIdEagleeyeHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public static void testIsButtonOpened(boolean isOpened) {
        // The isOpened flag is ignored, so true and false end in the identical exception.
        throw new RuntimeException("com.ali.unit.rule.help.eagleeye.CompletedUserIdEagleeyeHelp was loaded by " + CompletedUserIdEagleeyeHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public static void testInitMatchRule(String appRule, String localAppName) {
        // appRule and localAppName are not parsed or stored, so this setter leaves no rule behind
        // for later calls to read.
        throw new RuntimeException("com.ali.unit.rule.help.eagleeye.CompletedUserIdEagleeyeHelp was loaded by " + CompletedUserIdEagleeyeHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }


}
