/*
 * Sorting helper in which both the public constructor and the static sort method throw a
 * RuntimeException naming the class and the class loader that loaded it.
 */
package com.ali.unit.rule.util.sort;

import java.util.Comparator;
import java.util.List;

public class  SortUtil {

    public SortUtil() {
        throw new RuntimeException("com.ali.unit.rule.util.sort.SortUtil was loaded by " + SortUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Neither list nor c is read, so the list keeps its order, and null or empty input throws
     * alike.
     */
    public static <T> void sort(List<T> list, Comparator<? super T> c) {
    	throw new RuntimeException("com.ali.unit.rule.util.sort.SortUtil was loaded by " + SortUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }


}
