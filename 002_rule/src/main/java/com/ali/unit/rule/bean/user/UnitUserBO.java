/*
 * Snapshot of how users map to units: actual ids mapped straight to a unit name, id ranges held as
 * UnitUserRangeBO entries, and the set of unit names. It implements Serializable with a fixed
 * serialVersionUID. Setters chain, keep the caller's collections by reference and ignore null.
 * equals and hashCode cover all three fields.
 */
package com.ali.unit.rule.bean.user;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UnitUserBO implements Serializable {

    /**
     * Streams written under a different value fail to deserialize with an InvalidClassException,
     * so this number must stay fixed for stored or sent forms to stay readable.
     */
    private static final long serialVersionUID = 7835670233000703908L;

    /**
     * userActualId-->unitName
     */
    private Map<String, String> userActualIdUnitNameMap;

    /**
     * user id 区间
     */
    private List<UnitUserRangeBO> userRangeList;

    /**
     * 单元名称
     */
    private Set<String> units;


    /**
     * Static accessor for the constant above. As a static value it is not part of the serialized
     * state or of equals.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public Map<String, String> getUserActualIdUnitNameMap() {
        return userActualIdUnitNameMap;
    }

    public UnitUserBO setUserActualIdUnitNameMap(Map<String, String> userActualIdUnitNameMap) {
        if (userActualIdUnitNameMap != null)
            this.userActualIdUnitNameMap = userActualIdUnitNameMap;
        return this;
    }

    public List<UnitUserRangeBO> getUserRangeList() {
        return userRangeList;
    }

    public UnitUserBO setUserRangeList(List<UnitUserRangeBO> userRangeList) {
        if (userRangeList != null)
            this.userRangeList = userRangeList;
        return this;
    }

    public Set<String> getUnits() {
        return units;
    }

    public UnitUserBO setUnits(Set<String> units) {
        if (units != null)
            this.units = units;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        UnitUserBO that = (UnitUserBO) o;

        if (userActualIdUnitNameMap != null ? !userActualIdUnitNameMap.equals(that.userActualIdUnitNameMap) : that.userActualIdUnitNameMap != null)
            return false;
        if (userRangeList != null ? !userRangeList.equals(that.userRangeList) : that.userRangeList != null)
            return false;
        return units != null ? units.equals(that.units) : that.units == null;

    }

    @Override
    public int hashCode() {
        // Fields are combined in declaration order with multiplier 31, and a null field adds 0.
        // For example, an object with only units set hashes to units.hashCode(): 0, then 31*0+0,
        // then 31*0 plus the units hash.
        int result = userActualIdUnitNameMap != null ? userActualIdUnitNameMap.hashCode() : 0;
        result = 31 * result + (userRangeList != null ? userRangeList.hashCode() : 0);
        result = 31 * result + (units != null ? units.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UnitUserBO{" +
                "userActualIdUnitNameMap=" + userActualIdUnitNameMap +
                ", userRangeList=" + userRangeList +
                ", units=" + units +
                '}';
    }
}
