/*
 * Holds a router id and unit type pair that RouterContextClient keeps per thread or rebuilds from
 * eagleeye user data. Setters return this so calls chain. equals, hashCode and toString each cover
 * both fields together.
 */
package com.ali.unit.rule.bean.thread;

public class UnitContext {
    private String routerId;
    private String unitType;

    public String getRouterId() {
        return routerId;
    }

    /**
     * A null argument is ignored, so this setter can never put the field back to null. A blank
     * string is stored as given.
     */
    public UnitContext setRouterId(String routerId) {
        if (routerId != null)
            this.routerId = routerId;
        return this;
    }

    public String getUnitType() {
        return unitType;
    }

    public UnitContext setUnitType(String unitType) {
        if (unitType != null)
            this.unitType = unitType;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        UnitContext that = (UnitContext) o;

        if (routerId != null ? !routerId.equals(that.routerId) : that.routerId != null)
            return false;
        return unitType != null ? unitType.equals(that.unitType) : that.unitType == null;

    }

    @Override
    public int hashCode() {
        // A null field hashes as 0, so two contexts with both fields null are equal and both hash
        // to 0.
        int result = routerId != null ? routerId.hashCode() : 0;
        result = 31 * result + (unitType != null ? unitType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UnitContext{" +
                "routerId='" + routerId + '\'' +
                ", unitType='" + unitType + '\'' +
                '}';
    }
}
