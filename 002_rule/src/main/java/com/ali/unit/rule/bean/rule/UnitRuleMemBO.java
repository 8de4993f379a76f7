/*
 * Groups the in-memory state of a rule: a regulate-flow flag, a current and a next UnitUserBO, a
 * list of UnitUserChangeBO entries, an effect time for the next user object and three
 * forbidden-time values. Every field starts null and is changed only through chained setters that
 * return this. The generic setters skip null arguments, so no field can be cleared back to null
 * once set; setNotRegulateFlowStatus and setOkRegulateFlowStatus are the no-argument way to set
 * the flag. equals and hashCode cover all eight fields.
 */
package com.ali.unit.rule.bean.rule;

import com.ali.unit.rule.bean.user.UnitUserBO;
import com.ali.unit.rule.bean.user.UnitUserChangeBO;

import java.util.Date;
import java.util.List;

public class UnitRuleMemBO {

    /**
     * Three states: null until first set, then true or false; unboxing getRegulateFlowStatus() in
     * a boolean context throws NullPointerException while it is still null.
     */
    private Boolean regulateFlowStatus;

    private UnitUserBO currentUnitUserBO;

    private UnitUserBO nextUnitUserBO;

    private List<UnitUserChangeBO> unitUserChangeBOS;

    private Long nextUserBOEffectTime;

    private Long forbiddenTime;

    private Long forbiddenUpTime;

    private Date forbiddenUpTimeDate;

    /**
     * Writes false unconditionally, so it overwrites a true set earlier; unlike
     * setRegulateFlowStatus it has no null path.
     */
    public UnitRuleMemBO setNotRegulateFlowStatus(){
        this.regulateFlowStatus = false;
        return this;
    }

    public UnitRuleMemBO setOkRegulateFlowStatus(){
        this.regulateFlowStatus = true;
        return this;
    }

    public Boolean getRegulateFlowStatus() {
        return regulateFlowStatus;
    }

    /**
     * Passing null leaves the flag as it was, e.g. after setOkRegulateFlowStatus() a call
     * setRegulateFlowStatus(null) keeps it true.
     */
    public UnitRuleMemBO setRegulateFlowStatus(Boolean regulateFlowStatus) {
        if(regulateFlowStatus != null){
            this.regulateFlowStatus = regulateFlowStatus;
        }
        return this;
    }

    public UnitUserBO getCurrentUnitUserBO() {
        return currentUnitUserBO;
    }

    public UnitRuleMemBO setCurrentUnitUserBO(UnitUserBO currentUnitUserBO) {
        if(currentUnitUserBO != null){
            this.currentUnitUserBO = currentUnitUserBO;
        }
        return this;
    }

    public UnitUserBO getNextUnitUserBO() {
        return nextUnitUserBO;
    }

    public UnitRuleMemBO setNextUnitUserBO(UnitUserBO nextUnitUserBO) {
        if(nextUnitUserBO != null){
            this.nextUnitUserBO = nextUnitUserBO;
        }
        return this;
    }

    public List<UnitUserChangeBO> getUnitUserChangeBOS() {
        return unitUserChangeBOS;
    }

    /**
     * The list is stored by reference; adding to it afterwards also changes what equals and
     * hashCode see.
     */
    public UnitRuleMemBO setUnitUserChangeBOS(List<UnitUserChangeBO> unitUserChangeBOS) {
        if(unitUserChangeBOS != null){
            this.unitUserChangeBOS = unitUserChangeBOS;
        }
        return this;
    }

    public Long getNextUserBOEffectTime() {
        return nextUserBOEffectTime;
    }

    public UnitRuleMemBO setNextUserBOEffectTime(Long nextUserBOEffectTime) {
        if(nextUserBOEffectTime != null){
            this.nextUserBOEffectTime = nextUserBOEffectTime;
        }
        return this;
    }

    public Long getForbiddenTime() {
        return forbiddenTime;
    }

    public UnitRuleMemBO setForbiddenTime(Long forbiddenTime) {
        if(forbiddenTime != null){
            this.forbiddenTime = forbiddenTime;
        }
        return this;
    }

    public Long getForbiddenUpTime() {
        return forbiddenUpTime;
    }

    /**
     * forbiddenUpTime and forbiddenUpTimeDate are set independently; this class does not derive
     * one from the other, so callers must keep them consistent.
     */
    public UnitRuleMemBO setForbiddenUpTime(Long forbiddenUpTime) {
        if(forbiddenUpTime != null){
            this.forbiddenUpTime = forbiddenUpTime;
        }
        return this;
    }

    public Date getForbiddenUpTimeDate() {
        return forbiddenUpTimeDate;
    }

    /**
     * The Date is stored by reference, so a later setTime call on it by the caller changes this
     * object.
     */
    public UnitRuleMemBO setForbiddenUpTimeDate(Date forbiddenUpTimeDate) {
        if(forbiddenUpTimeDate != null){
            this.forbiddenUpTimeDate = forbiddenUpTimeDate;
        }
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UnitRuleMemBO that = (UnitRuleMemBO) o;

        if (regulateFlowStatus != null ? !regulateFlowStatus.equals(that.regulateFlowStatus) : that.regulateFlowStatus != null)
            return false;
        if (currentUnitUserBO != null ? !currentUnitUserBO.equals(that.currentUnitUserBO) : that.currentUnitUserBO != null)
            return false;
        if (nextUnitUserBO != null ? !nextUnitUserBO.equals(that.nextUnitUserBO) : that.nextUnitUserBO != null)
            return false;
        // Lists compare element by element in order, so the same changes in a different order make
        // two objects unequal.
        if (unitUserChangeBOS != null ? !unitUserChangeBOS.equals(that.unitUserChangeBOS) : that.unitUserChangeBOS != null)
            return false;
        if (nextUserBOEffectTime != null ? !nextUserBOEffectTime.equals(that.nextUserBOEffectTime) : that.nextUserBOEffectTime != null)
            return false;
        if (forbiddenTime != null ? !forbiddenTime.equals(that.forbiddenTime) : that.forbiddenTime != null)
            return false;
        if (forbiddenUpTime != null ? !forbiddenUpTime.equals(that.forbiddenUpTime) : that.forbiddenUpTime != null)
            return false;
        return forbiddenUpTimeDate != null ? forbiddenUpTimeDate.equals(that.forbiddenUpTimeDate) : that.forbiddenUpTimeDate == null;
    }

    @Override
    public int hashCode() {
        // Boolean hashes to 1231 for true and 1237 for false, and each following field is folded
        // in with result = 31 * result + hash, null counting as 0; e.g. with only the flag set to
        // true the result is 1231 multiplied by 31 seven times, wrapping on int overflow.
        int result = regulateFlowStatus != null ? regulateFlowStatus.hashCode() : 0;
        result = 31 * result + (currentUnitUserBO != null ? currentUnitUserBO.hashCode() : 0);
        result = 31 * result + (nextUnitUserBO != null ? nextUnitUserBO.hashCode() : 0);
        result = 31 * result + (unitUserChangeBOS != null ? unitUserChangeBOS.hashCode() : 0);
        result = 31 * result + (nextUserBOEffectTime != null ? nextUserBOEffectTime.hashCode() : 0);
        result = 31 * result + (forbiddenTime != null ? forbiddenTime.hashCode() : 0);
        result = 31 * result + (forbiddenUpTime != null ? forbiddenUpTime.hashCode() : 0);
        result = 31 * result + (forbiddenUpTimeDate != null ? forbiddenUpTimeDate.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UnitRuleMemBO{" +
                "regulateFlowStatus=" + regulateFlowStatus +
                ", currentUnitUserBO=" + currentUnitUserBO +
                ", nextUnitUserBO=" + nextUnitUserBO +
                ", unitUserChangeBOS=" + unitUserChangeBOS +
                ", nextUserBOEffectTime=" + nextUserBOEffectTime +
                ", forbiddenTime=" + forbiddenTime +
                ", forbiddenUpTime=" + forbiddenUpTime +
                ", forbiddenUpTimeDate=" + forbiddenUpTimeDate +
                '}';
    }
}
