/*
 * Defines constants for rule handling: a pattern matching runs of colon and brace characters,
 * separator strings for key-value and change entries, a null marker, and short key names for
 * original and new rule values.
 */
package com.ali.unit.rule.constant.internal;

import java.util.regex.Pattern;

/**
 * 规则相关常量
 *
 *
 */
public class RouterRuleConstant {
    public static final Pattern DEFAULT_UNIT_RULE_SPLIT_PATTERN = Pattern.compile("[:{}]+");

    /**
     * Written as a regular expression, so the pipe is escaped and matches a literal pipe
     * character.
     */
    public static final String RULE_K_V_SPLIT = "\\|";

    public static final String CHANGE_USER_K_V_SPLIT = "->";

    public static final String NULL_TAG = "null";


    public static final String ORIGINAL_RULE_K_NAME = "or";

    public static final String ORIGINAL_EFFECT_OF_TIME_K_NAME = "ot";

    public static final String NEW_RULE_K_NAME = "nr";

    public static final String NEW_CHANGE_K_NAME = "nc";

    public static final String NEW_EFFECT_OF_TIME_K_NAME = "nt";
}
