/*
 * Describes one batch of users moving between two units. It holds a list of actual user ids, a
 * list of id ranges, and a single from-unit and to-unit name shared by every entry in both lists.
 * Unlike UnitChangeActualAndRangeBO, which pairs each id or range with its own UnitChangeUnitBO,
 * here all listed users share one move. Setters chain and skip null. equals compares the lists in
 * order, so the same ids in a different order make two objects unequal.
 */
package com.ali.unit.rule.bean.user;

import java.util.List;

public class UnitUserChangeBO {

    /**
     * user id
     */
    private List<String> changedUserActualIdList;

    /**
     * user id 区间
     */
    private List<UnitUserRangeBO> changedUserRangeList;

    /**
     * 单元上一个单元名称
     */
    private String fromUnitName;

    /**
     * 目标单元名称
     */
    private String toUnitName;

    public List<String> getChangedUserActualIdList() {
        return changedUserActualIdList;
    }

    /**
     * A null list is ignored. To replace earlier ids with none, a caller must pass an empty list.
     */
    public UnitUserChangeBO setChangedUserActualIdList(List<String> changedUserActualIdList) {
        if (changedUserActualIdList != null)
            this.changedUserActualIdList = changedUserActualIdList;

        return this;
    }

    public List<UnitUserRangeBO> getChangedUserRangeList() {
        return changedUserRangeList;
    }

    /**
     * Same null rule as the id list. The ranges are held by reference, not copied.
     */
    public UnitUserChangeBO setChangedUserRangeList(List<UnitUserRangeBO> changedUserRangeList) {
        if (changedUserRangeList != null)
            this.changedUserRangeList = changedUserRangeList;

        return this;
    }

    public String getFromUnitName() {
        return fromUnitName;
    }

    public UnitUserChangeBO setFromUnitName(String fromUnitName) {
        if (fromUnitName != null)
            this.fromUnitName = fromUnitName;

        return this;
    }

    public String getToUnitName() {
        return toUnitName;
    }

    public UnitUserChangeBO setToUnitName(String toUnitName) {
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

        UnitUserChangeBO that = (UnitUserChangeBO) o;

        if (changedUserActualIdList != null ? !changedUserActualIdList.equals(that.changedUserActualIdList) : that.changedUserActualIdList != null)
            return false;
        if (changedUserRangeList != null ? !changedUserRangeList.equals(that.changedUserRangeList) : that.changedUserRangeList != null)
            return false;
        if (fromUnitName != null ? !fromUnitName.equals(that.fromUnitName) : that.fromUnitName != null)
            return false;
        return toUnitName != null ? toUnitName.equals(that.toUnitName) : that.toUnitName == null;

    }

    @Override
    public int hashCode() {
        // The four fields are folded with multiplier 31 in declaration order, and each null counts
        // as 0. So an object with only toUnitName set hashes to toUnitName.hashCode().
        int result = changedUserActualIdList != null ? changedUserActualIdList.hashCode() : 0;
        result = 31 * result + (changedUserRangeList != null ? changedUserRangeList.hashCode() : 0);
        result = 31 * result + (fromUnitName != null ? fromUnitName.hashCode() : 0);
        result = 31 * result + (toUnitName != null ? toUnitName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UnitUserChangeBO{" +
                "changedUserActualIdList=" + changedUserActualIdList +
                ", changedUserRangeList=" + changedUserRangeList +
                ", fromUnitName='" + fromUnitName + '\'' +
                ", toUnitName='" + toUnitName + '\'' +
                '}';
    }
}
