/*
 * Carries one rule parsed from JSON by fastjson: the @JSONField names on the setters bind the keys
 * biz, enable_list, check_exist_list and user_id_list to the four fields, and the getters hand the
 * values back. Each setter skips null and returns this, so chained calls and absent keys leave
 * earlier values in place.
 */
package com.ali.unit.rule.bean.eagleeye;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TargetUnitEagleeyeRuleBO {

    private String bizValue;

    private List<String> enableList;

    private List<String> checkExistList;

    private List<String> userIdList;

    public String getBizValue() {
        return bizValue;
    }

    @JSONField(name = "biz")
    public TargetUnitEagleeyeRuleBO setBizValue(String bizValue) {
        if(bizValue != null){
            this.bizValue = bizValue;
        }
        return this;
    }

    public List<String> getEnableList() {
        return enableList;
    }

    @JSONField(name = "enable_list")
    public TargetUnitEagleeyeRuleBO setEnableList(List<String> enableList) {
        // The list is kept by reference, not copied, so later changes to the caller's list show
        // through getEnableList.
        if(enableList != null){
            this.enableList = enableList;
        }
        return this;
    }

    public List<String> getCheckExistList() {
        return checkExistList;
    }

    @JSONField(name = "check_exist_list")
    public TargetUnitEagleeyeRuleBO setCheckExistList(List<String> checkExistList) {
        if(checkExistList != null){
            this.checkExistList = checkExistList;
        }
        return this;
    }

    public List<String> getUserIdList() {
        return userIdList;
    }

    @JSONField(name = "user_id_list")
    public TargetUnitEagleeyeRuleBO setUserIdList(List<String> userIdList) {
        if(userIdList != null){
            this.userIdList = userIdList;
        }
        return this;
    }

    @Override
    public String toString(){
        // Lists print through their own toString, and a null field prints as null.
        return "TargetUnitEagleeyeRuleBO{" +
                "bizValue='" + bizValue + '\'' +
                ", enableList=" + enableList +
                ", checkExistList=" + checkExistList +
                ", userIdList=" + userIdList +
                '}';
    }
}
