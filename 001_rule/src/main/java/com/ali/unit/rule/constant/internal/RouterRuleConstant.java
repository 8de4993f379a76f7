/*
 * Holds shared string constants for rule parsing: the regex-escaped "|" separator (so
 * "a|b".split(RULE_K_V_SPLIT) yields ["a", "b"], where an unescaped "|" would split between every
 * character), the literal "->" separator, the text "null" as an empty marker, and short key names
 * for original and new rule entries.
 */
package com.ali.unit.rule.constant.internal;

import java.util.regex.Pattern;

public class RouterRuleConstant {
    /**
     * 「|」切割符
     */
    public static final String RULE_K_V_SPLIT            = "\\|";
    public static       Pattern DEFAULT_UNIT_RULE_SPLIT_PATTERN;
    /**
     * 「->」切割符
     */
    public static final String CHANGE_USER_K_V_SPLIT = "->";
    /**
     * 空标记
     */
    public static final String NULL_TAG                  = "null";

    /**
     * 原始规则
     */
    public static final String ORIGINAL_RULE_K_NAME = "or";
    public static final String ORIGINAL_EFFECT_OF_TIME_K_NAME = "ot";
    /**
     * 新的规则
     */
    public static final String NEW_RULE_K_NAME = "nr";
    /**
     * 新的规则修改
     */
    public static final String NEW_CHANGE_K_NAME= "nc";
    public static final String NEW_EFFECT_OF_TIME_K_NAME = "nt";

    public RouterRuleConstant() {
        // Any instantiation throws, with a message naming this class's loader, so only the static
        // members can be used.
        throw new RuntimeException("com.ali.unit.rule.constant.internal.RouterRuleConstant was loaded by " + RouterRuleConstant.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
