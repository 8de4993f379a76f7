package com.ali.unit.rule.util.sort;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 排序工具
 */
public class SortUtil {

    /**
     * Stable sort of the list in place.
     */
    public static <T> void sort(List<T> list, Comparator<? super T> c) {
        // Sorts in place, so the list must be modifiable.
        Collections.sort(list, c);
    }
}
