/*
 * Holds one unit's user rule in one of two shapes, chosen by the constructor: a mod rule with mod,
 * min and max, or a white-list map of user IDs. The mod constructor leaves userIds null; the
 * white-list one leaves mod, min and max at zero.
 */
package com.ali.unit.rule;

import java.util.Map;

/**
 * 单元的用户规则：求模规则 (userId % 10000) % mod in (min..max)，或者用户白名单
 */
public class UnitUserRule {

    private final String unitName;

    private int mod;

    private int min;

    private int max;

    /**
     * 白名单用户ID，求模规则时为null
     */
    private Map<Long, String> userIds;

    public UnitUserRule(String unitName, int mod, int min, int max) {
        this.unitName = unitName;
        this.mod = mod;
        this.min = min;
        this.max = max;
    }

    public UnitUserRule(String unitName, Map<Long, String> userIds) {
        this.unitName = unitName;
        this.userIds = userIds;
    }

    public int getMod() {
        return mod;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public Map<Long, String> getUserIds() {
        return userIds;
    }

    public void setUserIds(Map<Long, String> userIds) {
        this.userIds = userIds;
    }
}
