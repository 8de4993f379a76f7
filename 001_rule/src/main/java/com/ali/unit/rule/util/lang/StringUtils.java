/*
 * The string tests and the join helper all throw RuntimeException on entry, as does the
 * constructor, so no boolean or joined string is ever returned. The message joins the class name
 * with the result of getClassLoader(). Since paired tests such as isEmpty and isNotEmpty each
 * throw, neither can be derived from the other's answer.
 */
package com.ali.unit.rule.util.lang;

import java.util.Collection;

public class StringUtils {
    public StringUtils() {
        throw new RuntimeException(
            "com.ali.unit.rule.util.lang.StringUtils was loaded by " + StringUtils.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    /**
     * str is never read, so null, empty and whitespace-only input all get the same exception.
     */
    public static boolean isEmpty(String str) {
        throw new RuntimeException(
            "com.ali.unit.rule.util.lang.StringUtils was loaded by " + StringUtils.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    public static boolean isNotEmpty(String str) {
        throw new RuntimeException(
            "com.ali.unit.rule.util.lang.StringUtils was loaded by " + StringUtils.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    /**
     * As with isEmpty, nothing about the content of str, such as spaces or tabs, is looked at
     * before the throw.
     */
    public static boolean isBlank(String str) {
        throw new RuntimeException(
            "com.ali.unit.rule.util.lang.StringUtils was loaded by " + StringUtils.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    public static boolean isNotBlank(String str) {
        throw new RuntimeException(
            "com.ali.unit.rule.util.lang.StringUtils was loaded by " + StringUtils.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    /**
     * The characters of str are not inspected, so no rule about which strings count is applied
     * here; isNotNumbers behaves identically.
     */
    public static boolean isNumbers(String str) {
        throw new RuntimeException(
            "com.ali.unit.rule.util.lang.StringUtils was loaded by " + StringUtils.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    public static boolean isNotNumbers(String str) {
        throw new RuntimeException(
            "com.ali.unit.rule.util.lang.StringUtils was loaded by " + StringUtils.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    /**
     * Neither dbs nor split is read: a null or empty collection, a null separator and a raw
     * Collection of any element type all end in the same exception.
     */
    public static String join(Collection dbs, String split) {
        throw new RuntimeException(
            "com.ali.unit.rule.util.lang.StringUtils was loaded by " + StringUtils.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

}
