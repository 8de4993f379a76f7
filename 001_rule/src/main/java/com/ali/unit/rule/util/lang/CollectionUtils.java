/*
 * Each null and emptiness check and the list factory throws RuntimeException on entry instead of
 * answering, and the constructor does the same, so callers never get a boolean or an ArrayList
 * back. The message joins the class name with the loader from getClassLoader(); if that returns
 * null, string concatenation writes "null" into it.
 */
package com.ali.unit.rule.util.lang;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class CollectionUtils {
    public CollectionUtils() {
        throw new RuntimeException(
            "com.ali.unit.rule.util.lang.CollectionUtils was loaded by " + CollectionUtils.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    /**
     * The Collection and Map overloads are picked at compile time. A bare null argument matches
     * both and does not compile, so callers must cast it, and either overload then throws.
     */
    public static boolean isEmpty(Collection coll) {
        throw new RuntimeException(
            "com.ali.unit.rule.util.lang.CollectionUtils was loaded by " + CollectionUtils.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    /**
     * isNotEmpty throws as well, so calling it instead of isEmpty does not avoid the failure.
     */
    public static boolean isNotEmpty(Collection coll) {
        throw new RuntimeException(
            "com.ali.unit.rule.util.lang.CollectionUtils was loaded by " + CollectionUtils.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    public static boolean isEmpty(Map map) {
        throw new RuntimeException(
            "com.ali.unit.rule.util.lang.CollectionUtils was loaded by " + CollectionUtils.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    public static boolean isNotEmpty(Map map) {
        throw new RuntimeException(
            "com.ali.unit.rule.util.lang.CollectionUtils was loaded by " + CollectionUtils.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    /**
     * For a varargs call the call site builds an array from elements, an empty one for zero
     * arguments, and that array is never read before the throw.
     */
    public static <E> ArrayList<E> newArrayList(E... elements) {
        throw new RuntimeException(
            "com.ali.unit.rule.util.lang.CollectionUtils was loaded by " + CollectionUtils.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

}
