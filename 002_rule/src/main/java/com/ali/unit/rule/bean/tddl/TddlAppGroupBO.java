/*
 * Pairs an application name with a group key and lower-cases both when built through the
 * two-argument constructor. The setters store values as given, so case folding depends on how the
 * object was built.
 */
package com.ali.unit.rule.bean.tddl;

public class TddlAppGroupBO {


    private String appName;

    private String groupKey;

    public TddlAppGroupBO() {
    }

    public TddlAppGroupBO (String appName, String groupKey){
        this.appName = (appName == null ? null : appName.toLowerCase());
        this.groupKey = (groupKey == null ? null : groupKey.toLowerCase());
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Unlike the constructor this keeps the case: new TddlAppGroupBO("App", "g") stores app, but
     * setAppName("App") stores App, and the two objects then differ under the case-sensitive
     * equals.
     */
    public TddlAppGroupBO setAppName(String appName) {
        if(appName != null){
            this.appName = appName;
        }
        return this;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public TddlAppGroupBO setGroupKey(String groupKey) {
        if(groupKey != null){
            this.groupKey = groupKey;
        }
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TddlAppGroupBO that = (TddlAppGroupBO) o;

        if (appName != null ? !appName.equals(that.appName) : that.appName != null) return false;
        return groupKey != null ? groupKey.equals(that.groupKey) : that.groupKey == null;
    }

    @Override
    public int hashCode() {
        int result = appName != null ? appName.hashCode() : 0;
        result = 31 * result + (groupKey != null ? groupKey.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The printed label reads TddlConfigBO, not the class name.
        return "TddlConfigBO{" +
                "appName='" + appName + '\'' +
                ", groupKey='" + groupKey + '\'' +
                '}';
    }
}
