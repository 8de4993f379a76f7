/*
 * Records one unit move as a pair of names, a from-unit and a to-unit, and serves as the value
 * type in UnitChangeActualAndRangeBO's maps. The two-argument constructor assigns both names
 * directly, nulls included. The chained setters skip nulls, so a null name can only come from the
 * constructor or from a field that was never set.
 */
package com.ali.unit.rule.bean.user;

public class UnitChangeUnitBO {
    private String fromUnitName;
    private String toUnitName;

    public UnitChangeUnitBO() {
    }

    public UnitChangeUnitBO(String fromUnitName, String toUnitName) {
        this.fromUnitName = fromUnitName;
        this.toUnitName = toUnitName;
    }

    public String getFromUnitName() {
        return fromUnitName;
    }

    public UnitChangeUnitBO setFromUnitName(String fromUnitName) {
        if (fromUnitName != null)
            this.fromUnitName = fromUnitName;

        return this;
    }

    public String getToUnitName() {
        return toUnitName;
    }

    public UnitChangeUnitBO setToUnitName(String toUnitName) {
        if (toUnitName != null)
            this.toUnitName = toUnitName;

        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        UnitChangeUnitBO that = (UnitChangeUnitBO) o;

        if (fromUnitName != null ? !fromUnitName.equals(that.fromUnitName) : that.fromUnitName != null)
            return false;
        return toUnitName != null ? toUnitName.equals(that.toUnitName) : that.toUnitName == null;

    }

    @Override
    public int hashCode() {
        // The from name is weighted by 31 and the to name by 1. So a move from A to B and one from
        // B to A usually hash differently, and they never compare equal.
        int result = fromUnitName != null ? fromUnitName.hashCode() : 0;
        result = 31 * result + (toUnitName != null ? toUnitName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UnitUserChangeUnitBO{" +
                "fromUnitName='" + fromUnitName + '\'' +
                ", toUnitName='" + toUnitName + '\'' +
                '}';
    }
}
