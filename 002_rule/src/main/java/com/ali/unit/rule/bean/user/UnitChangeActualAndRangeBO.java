/*
 * Describes unit moves for users in two forms: by single actual user id and by user id range. Each
 * id or range maps to a UnitChangeUnitBO that names the source and target units. The setters
 * assign the caller's maps by reference, so later changes to a passed map show up here and in
 * equals and hashCode.
 */
package com.ali.unit.rule.bean.user;

import java.util.Map;

public class UnitChangeActualAndRangeBO {

    private Map<String, UnitChangeUnitBO> changedUserActualIdMap;
    /**
     * Lookups by range depend on how UnitUserRangeBO defines equals and hashCode, because those
     * objects are the map keys.
     */
    private Map<UnitUserRangeBO, UnitChangeUnitBO> changedUserRangeMap;

    public Map<String, UnitChangeUnitBO> getChangedUserActualIdMap() {
        return changedUserActualIdMap;
    }

    /**
     * Passing null leaves the current map in place. Neither setter can clear a map back to null.
     */
    public UnitChangeActualAndRangeBO setChangedUserActualIdMap(Map<String, UnitChangeUnitBO> changedUserActualIdMap) {
        if (changedUserActualIdMap != null)
            this.changedUserActualIdMap = changedUserActualIdMap;

        return this;
    }

    public Map<UnitUserRangeBO, UnitChangeUnitBO> getChangedUserRangeMap() {
        return changedUserRangeMap;
    }

    public UnitChangeActualAndRangeBO setChangedUserRangeMap(Map<UnitUserRangeBO, UnitChangeUnitBO> changedUserRangeMap) {
        if (changedUserRangeMap != null)
            this.changedUserRangeMap = changedUserRangeMap;

        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        UnitChangeActualAndRangeBO that = (UnitChangeActualAndRangeBO) o;

        if (changedUserActualIdMap != null ? !changedUserActualIdMap.equals(that.changedUserActualIdMap) : that.changedUserActualIdMap != null)
            return false;
        return changedUserRangeMap != null ? changedUserRangeMap.equals(that.changedUserRangeMap) : that.changedUserRangeMap == null;

    }

    @Override
    public int hashCode() {
        int result = changedUserActualIdMap != null ? changedUserActualIdMap.hashCode() : 0;
        result = 31 * result + (changedUserRangeMap != null ? changedUserRangeMap.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UnitChangeBO{" +
                "changedUserActualIdMap=" + changedUserActualIdMap +
                ", changedUserRangeMap=" + changedUserRangeMap +
                '}';
    }
}
