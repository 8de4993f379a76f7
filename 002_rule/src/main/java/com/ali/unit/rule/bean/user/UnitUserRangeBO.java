/*
 * A serializable value holding one unit's user range as the tail length, mod and bounds of the
 * formula in the class comment. For example, with tailNum 4 and mod 100, user 98761249 gives
 * 98761249 % 10000 = 1249, then 1249 % 100 = 49, which is compared with min and max. Every field
 * is a nullable wrapper. Setters return this so updates can be chained, and equals and hashCode
 * use all five fields.
 */
package com.ali.unit.rule.bean.user;

import java.io.Serializable;

/**
 * 单元用户范围: (userId % 10^tailNum) % mod in (min..max) 的用户属于 unitName
 */
public class UnitUserRangeBO implements Serializable {

    /**
     * Fixed, so serialized copies stay readable while the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private String unitName;

    /**
     * 参与计算的userId末尾位数
     */
    private Integer tailNum;

    private Long mod;

    private Long min;

    private Long max;

    public UnitUserRangeBO(String unitName, Integer tailNum, Long mod, Long min, Long max) {
        this.unitName = unitName;
        this.tailNum = tailNum;
        this.mod = mod;
        this.min = min;
        this.max = max;
    }

    public String getUnitName() {
        return unitName;
    }

    /**
     * Each setter changes a field that hashCode uses, so changing one while the object is a
     * HashMap key or in a HashSet leaves it under its old hash.
     */
    public UnitUserRangeBO setUnitName(String unitName) {
        this.unitName = unitName;
        return this;
    }

    public Integer getTailNum() {
        return tailNum;
    }

    public UnitUserRangeBO setTailNum(Integer tailNum) {
        this.tailNum = tailNum;
        return this;
    }

    public Long getMod() {
        return mod;
    }

    public UnitUserRangeBO setMod(Long mod) {
        this.mod = mod;
        return this;
    }

    public Long getMin() {
        return min;
    }

    public UnitUserRangeBO setMin(Long min) {
        this.min = min;
        return this;
    }

    public Long getMax() {
        return max;
    }

    public UnitUserRangeBO setMax(Long max) {
        this.max = max;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        UnitUserRangeBO that = (UnitUserRangeBO) o;

        // Each field is compared null-safely: two nulls match, and a null never matches a value.
        if (unitName != null ? !unitName.equals(that.unitName) : that.unitName != null)
            return false;
        if (tailNum != null ? !tailNum.equals(that.tailNum) : that.tailNum != null)
            return false;
        if (mod != null ? !mod.equals(that.mod) : that.mod != null)
            return false;
        if (min != null ? !min.equals(that.min) : that.min != null)
            return false;
        return max != null ? max.equals(that.max) : that.max == null;
    }

    @Override
    public int hashCode() {
        // Folds the same five fields with multiplier 31, with 0 for null, so objects equal under
        // equals get equal hashes.
        int result = unitName != null ? unitName.hashCode() : 0;
        result = 31 * result + (tailNum != null ? tailNum.hashCode() : 0);
        result = 31 * result + (mod != null ? mod.hashCode() : 0);
        result = 31 * result + (min != null ? min.hashCode() : 0);
        result = 31 * result + (max != null ? max.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UnitUserRangeBO{" +
                "unitName='" + unitName + '\'' +
                ", tailNum=" + tailNum +
                ", mod=" + mod +
                ", min=" + min +
                ", max=" + max +
                '}';
    }
}
