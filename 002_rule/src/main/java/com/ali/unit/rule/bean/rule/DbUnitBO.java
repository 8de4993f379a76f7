/*
 * Holds state for one dataId: a map from a String key to an inner String-to-Integer map, a default
 * String-to-Integer map, a set of Strings and an AtomicBoolean that starts at false. Only the
 * dataId constructor creates these containers; the no-arg one leaves every field null. Apart from
 * defaultMAP and the flag, which have setters, the containers are filled by callers through the
 * live references the getters return.
 */
package com.ali.unit.rule.bean.rule;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class DbUnitBO {

    private Map<String, Map<String, Integer>> typeDbMap;

    private Map<String, Integer> defaultMAP;

    private Set<String> unitTypeSet;

    private String dataId;

    private AtomicBoolean isInitDefaultMap;

    public DbUnitBO() {
    }

    public DbUnitBO(String dataId) {
        this.dataId = dataId;
        this.isInitDefaultMap = new AtomicBoolean(false);
        // ConcurrentHashMap rejects null keys and values, so callers must not put null into these
        // maps.
        defaultMAP = new ConcurrentHashMap<>();
        typeDbMap = new ConcurrentHashMap<>();
        unitTypeSet = new HashSet<>();
    }

    public Map<String, Map<String, Integer>> getTypeDbMap() {
        return typeDbMap;
    }

    public Map<String, Integer> getDefaultMAP() {
        return defaultMAP;
    }

    public Set<String> getUnitTypeSet() {
        return unitTypeSet;
    }

    public String getDataId() {
        return dataId;
    }

    /**
     * Null is ignored, so the map built by the constructor stays in place; a supplied map replaces
     * it by reference, along with whatever concurrency behaviour it has.
     */
    public DbUnitBO setDefaultMAP(Map<String, Integer> defaultMAP) {
        if(defaultMAP != null){
            this.defaultMAP = defaultMAP;
        }
        return this;
    }

    public AtomicBoolean getInitDefaultMap() {
        return isInitDefaultMap;
    }

    public DbUnitBO setInitDefaultMap(AtomicBoolean initDefaultMap) {
        if(initDefaultMap != null){
            this.isInitDefaultMap = initDefaultMap;
        }
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DbUnitBO dbUnitBO = (DbUnitBO) o;

        if (typeDbMap != null ? !typeDbMap.equals(dbUnitBO.typeDbMap) : dbUnitBO.typeDbMap != null) return false;
        if (defaultMAP != null ? !defaultMAP.equals(dbUnitBO.defaultMAP) : dbUnitBO.defaultMAP != null) return false;
        if (unitTypeSet != null ? !unitTypeSet.equals(dbUnitBO.unitTypeSet) : dbUnitBO.unitTypeSet != null)
            return false;
        if (dataId != null ? !dataId.equals(dbUnitBO.dataId) : dbUnitBO.dataId != null) return false;
        // AtomicBoolean does not override equals, so this compares the flag objects by identity:
        // two instances built separately are unequal even when every other field matches.
        return isInitDefaultMap != null ? isInitDefaultMap.equals(dbUnitBO.isInitDefaultMap) : dbUnitBO.isInitDefaultMap == null;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the same five fields as equals; the value follows the
        // current map and set contents, so it shifts as they are filled.
        int result = typeDbMap != null ? typeDbMap.hashCode() : 0;
        result = 31 * result + (defaultMAP != null ? defaultMAP.hashCode() : 0);
        result = 31 * result + (unitTypeSet != null ? unitTypeSet.hashCode() : 0);
        result = 31 * result + (dataId != null ? dataId.hashCode() : 0);
        result = 31 * result + (isInitDefaultMap != null ? isInitDefaultMap.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DbUnitBO{" +
                "typeDbMap=" + typeDbMap +
                ", defaultMAP=" + defaultMAP +
                ", unitTypeSet=" + unitTypeSet +
                ", dataId='" + dataId + '\'' +
                ", isInitDefaultMap=" + isInitDefaultMap +
                '}';
    }
}
