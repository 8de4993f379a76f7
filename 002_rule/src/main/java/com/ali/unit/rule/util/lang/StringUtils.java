package com.ali.unit.rule.util.lang;

import java.util.Collection;

/**
 * 字符串工具类
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * null, "" and whitespace-only text are blank.
     */
    public static boolean isBlank(String str) {
        // trim strips only chars up to the space character, so other Unicode whitespace is not
        // blank.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * True only for a non-empty run of the digits 0-9, so a sign or a blank is not a number.
     */
    public static boolean isNumbers(String str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Only ASCII digits pass. A true result does not promise the number fits in a long.
            if (str.charAt(i) < '0' || str.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotNumbers(String str) {
        return !isNumbers(str);
    }

    /**
     * Joins the elements' text with split between them; a null or empty collection gives "".
     */
    public static String join(Collection dbs, String split) {
        StringBuilder sb = new StringBuilder();
        // A null collection gives ""; a null element appends "null".
        if (dbs == null) {
            return "";
        }
        boolean first = true;
        for (Object db : dbs) {
            if (!first) {
                sb.append(split);
            }
            sb.append(db);
            first = false;
        }
        return sb.toString();
    }
}
