/*
 * Orders UnitUserRangeBO values in name only: compare throws a RuntimeException for every pair and
 * puts this class's loader in the message, so any sort that compares two elements fails.
 */
package com.ali.unit.rule.util.unit;

import com.ali.unit.rule.bean.user.UnitUserRangeBO;

import java.util.Comparator;

final class UnitUserRangeComparator implements Comparator<UnitUserRangeBO> {

    @Override
    public int compare(UnitUserRangeBO o1, UnitUserRangeBO o2) {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitUserUtil$2 was loaded by " + UnitUserRangeComparator.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

};
