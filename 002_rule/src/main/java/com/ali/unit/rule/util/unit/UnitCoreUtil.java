/*
 * Coordinates work that is tracked in a shared Map<T,String>. A key being present means the work
 * is done, and a non-blank value holds its error message. initCoreMethod runs the callback only
 * when the key has no entry, then turns any recorded error into a runtime exception.
 * loopWaitContainsObject polls until some other caller has put the key.
 */
package com.ali.unit.rule.util.unit;

import com.ali.unit.rule.bean.core.ProcessCallBack;
import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.error.ErrorUtil;
import com.ali.unit.rule.util.lang.StringUtils;
import com.ali.unit.rule.util.thread.ThreadUtil;
import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * 特点:
 * def:核心通用
 */
public class UnitCoreUtil {

    /**
     * Cap on polling rounds. The exception fires once loopNum exceeds 100, which is after 101
     * sleeps of 200 ms, or roughly 20 seconds.
     */
    private static final int MAX_SLEEP_NUM = 100;


    public static <T> void initCoreMethod(
        Map<T, String> waitMap, T key,
        ProcessCallBack processCallBack) {
        String errorMsg = waitMap.get(key);
        if (errorMsg == null) {
            processCallBack.doProcess();
            // Read the map again because the callback is expected to record its outcome under the
            // same key.
            errorMsg = waitMap.get(key);
        }
        // A blank or missing value counts as success, so only a non-blank message is raised as an
        // error.
        if (StringUtils.isNotBlank(errorMsg)) {
            ErrorUtil.throwRunTimeException(errorMsg);
        }
    }

    public static <T> void loopWaitContainsObject(
        Map<T, String> waitMap, T key, String errorTag) {
        int loopNum = 0;
        while (!waitMap.containsKey(key)) {
            System.out.println("[" + loopNum + "]sleep.key:" + key);
            ThreadUtil.sleep(200L);
            loopNum++;
            if (loopNum > MAX_SLEEP_NUM) {
                String error = LogStaticUtil.error(null, ErrorCode.WAIT_GET_COMPLETED_SLEEP_EXCEPTION,
                    errorTag + " sleep FIRST_COMPLETE_MAP contain key:" + JSON.toJSONString(key) +
                        " try num > " + MAX_SLEEP_NUM);
                ErrorUtil.throwRunTimeException(error);
                break;
            }
        }
    }
}
