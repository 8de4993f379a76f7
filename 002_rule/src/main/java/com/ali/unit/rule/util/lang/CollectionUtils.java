/*
 * Null-safe emptiness checks for collections and maps, where null counts as empty, plus a varargs
 * helper that copies its arguments into a new, right-sized ArrayList.
 */
package com.ali.unit.rule.util.lang;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * 集合工具类
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection coll) {
        return coll == null || coll.isEmpty();
    }

    public static boolean isNotEmpty(Collection coll) {
        return !isEmpty(coll);
    }

    public static boolean isEmpty(Map map) {
        return map == null || map.isEmpty();
    }

    public static <E> ArrayList<E> newArrayList(E... elements) {
        // A null array passed in place of arguments throws NullPointerException here.
        ArrayList<E> list = new ArrayList<E>(elements.length);
        Collections.addAll(list, elements);
        return list;
    }
}
