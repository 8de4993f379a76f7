/*
 * Declares static lookups keyed by a user ID or a business value, plus a test setter. The public
 * constructor and each static method throw a RuntimeException naming this class and its actual
 * class loader. Nothing is cached or shared, so the order of calls has no effect, and the first
 * member reached fails.
 */
package com.ali.unit.rule.help.eagleeye;

import com.ali.unit.rule.bean.eagleeye.TargetUnitEagleeyeRuleBO;

import java.util.Map;
import java.util.Set;

public class TargetUnitEagleeyeHelp {
    public TargetUnitEagleeyeHelp() {
        // Construction always fails, so no instance exists, and the static members are the only
        // entry points.
        throw new RuntimeException("com.ali.unit.rule.help.eagleeye.TargetUnitEagleeyeHelp was loaded by " + TargetUnitEagleeyeHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public static String getTargetUnit(String userId) {
        // userId is never looked at, so a null, empty or any other value produces the identical
        // exception.
        throw new RuntimeException("com.ali.unit.rule.help.eagleeye.TargetUnitEagleeyeHelp was loaded by " + TargetUnitEagleeyeHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public static Map<String, TargetUnitEagleeyeRuleBO> getBizRuleMemMap(){
        // TargetUnitEagleeyeRuleBO appears only in this signature; no map is built or returned.
        throw new RuntimeException("com.ali.unit.rule.help.eagleeye.TargetUnitEagleeyeHelp was loaded by " + TargetUnitEagleeyeHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public static Set<String> getInitBizValueSet(){
        throw new RuntimeException("com.ali.unit.rule.help.eagleeye.TargetUnitEagleeyeHelp was loaded by " + TargetUnitEagleeyeHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public static Boolean qosInTargetUnitRule(String bizValue, String userId) {
        // The boxed Boolean result is never produced, so a caller that unboxes it hits this
        // exception before any null could arise.
        throw new RuntimeException("com.ali.unit.rule.help.eagleeye.TargetUnitEagleeyeHelp was loaded by " + TargetUnitEagleeyeHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public static void testInitDiamondValue(String bizValue, String diamondValue) {
        // bizValue and diamondValue are discarded, and this setter fails before anything could be
        // recorded for the lookups above.
        throw new RuntimeException("com.ali.unit.rule.help.eagleeye.TargetUnitEagleeyeHelp was loaded by " + TargetUnitEagleeyeHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
