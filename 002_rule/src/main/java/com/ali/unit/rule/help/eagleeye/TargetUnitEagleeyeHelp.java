/*
 * Returns the target unit carried in EagleEye user data, upper-cased, but only when the business
 * named by another EagleEye tag has a rule that admits this request. Rules are keyed by the
 * lowercased business value. A rule is loaded from config the first time its business value is
 * seen, with a listener attached, and then kept in a concurrent map that config updates overwrite
 * or clear. A separate set records which business values have finished listener registration, so a
 * business with no rule is not reloaded on every call. Any exception yields null, and only the
 * first one is logged.
 */
package com.ali.unit.rule.help.eagleeye;

import com.ali.unit.rule.bean.eagleeye.TargetUnitEagleeyeRuleBO;
import com.ali.unit.rule.constant.EagleeyeTagConstant;
import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.constant.RouterConstant;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.diamond.DiamondUtil;
import com.ali.unit.rule.util.lang.CollectionUtils;
import com.ali.unit.rule.util.lang.ConcurrentHashSet;
import com.ali.unit.rule.util.lang.StringUtils;
import com.ali.unit.rule.util.weakUtil.WeakEagleeyeUtil;
import com.alibaba.fastjson.JSON;
import com.taobao.middleware.logger.Logger;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class TargetUnitEagleeyeHelp {

    /**
     * 获取eagleeye透传过来的target unit
     *
     * @param userId 用户ID
     * @return null:有异常，或者eagleeye中没有值; unit
     */
    public static String getTargetUnit(String userId) {

        try {
            return getTargetUnitFromEagleeye(userId);
        } catch (Exception e) {
            // Only the first exception in the life of the class is logged.
            if (isErrorPrint.compareAndSet(false, true)) {
                LogStaticUtil.error(logger, ErrorCode.SPECIAL_UNIT_OR_USER_ID_FAIL_EXCEPTION, "TargetUnitEagleeyeHelp getTargetUnit error,e:" + e.getMessage(), e);
            }
            // Null here is the same result as "no target unit", so callers cannot tell an error
            // from an empty tag.
            return null;
        }
    }

    public static Map<String, TargetUnitEagleeyeRuleBO> getBizRuleMemMap() {
        // Returns a copy, so changes to the result do not reach the live rule map.
        return new ConcurrentHashMap<String, TargetUnitEagleeyeRuleBO>(BIZ_RULE_MEM_MAP);
    }

    public static Set<String> getInitBizValueSet() {
        return new ConcurrentHashSet<String>(INIT_BIZ_VALUE_SET);
    }

    /**
     * Runs the rule check without reading the target-unit tag, and returns the result boxed.
     */
    public static Boolean qosInTargetUnitRule(String bizValue, String userId) {
        return isInTargetUnitRule(bizValue, userId);
    }

    public static void testInitDiamondValue(String bizValue, String diamondValue) {
        // Lowercasing keeps the key identical to the one isInTargetUnitRule looks up.
        bizValue = bizValue.toLowerCase();
        String dataId = String.format(RouterConstant.EAGLEEYE_RULE_DATA_ID, bizValue);
        String groupId = RouterConstant.COMMON_GROUP_ID;
        DiamondUtil.removeListener(dataId, groupId);
        initDiamondValue(diamondValue, bizValue);
    }

    private static Logger logger = LogStaticUtil.LOGGER;

    /**
     * Maps a lowercased business value to its parsed rule. An entry is removed when its config
     * value turns blank.
     */
    private static Map<String, TargetUnitEagleeyeRuleBO> BIZ_RULE_MEM_MAP = new ConcurrentHashMap<String, TargetUnitEagleeyeRuleBO>(8);

    /**
     * Holds the business values whose listener registration reached afterListenerProcess.
     */
    private static Set<String> INIT_BIZ_VALUE_SET = new ConcurrentHashSet<String>(8);

    /**
     * 报错输出
     */
    private static AtomicBoolean isErrorPrint = new AtomicBoolean(false);

    /**
     * 从egleeye中获取target unit的值
     *
     * @return null:有异常，或者eagleeye中没有值; unit
     */
    private static String getTargetUnitFromEagleeye(String userId) {

       //弱依赖相关类不支持eagleeye，直接返回空
        if (!WeakEagleeyeUtil.isIsSupportEagleeye()) {
            return null;
        }

        //获取bz
        // u_bz names the business whose rule decides whether u_tu is honoured.
        String bizValue = WeakEagleeyeUtil.getUserData(EagleeyeTagConstant.BIZ_VALUE_TAG_NAME);
        // Without a business tag no rule can be chosen, so no target unit is returned.
        if (StringUtils.isBlank(bizValue)) {
            return null;
        }

        //判断是否在切流用户范围内
        if (!isInTargetUnitRule(bizValue, userId)) {
            return null;
        }

        // The target-unit tag is read only after the rule admits the request.
        String targetUnit = WeakEagleeyeUtil.getUserData(EagleeyeTagConstant.TARGET_UNIT_TAG_NAME);
        if(StringUtils.isBlank(targetUnit)) {
            return null;
        }

        // Example: a tag value "ab1" is returned as "AB1".
        return targetUnit.toUpperCase();
    }

    /**
     * 检验是否在目标用户范围内
     *
     * @param bizValue
     * @param userId
     * @return
     */
    private static boolean isInTargetUnitRule(String bizValue, String userId) {

        if (StringUtils.isBlank(bizValue)) {
            return false;
        }

        // Lowercasing lets "Foo" and "foo" share one rule and one config data id.
        bizValue = bizValue.toLowerCase();

        TargetUnitEagleeyeRuleBO targetUnitEagleeyeRuleBO = BIZ_RULE_MEM_MAP.get(bizValue);
        if (targetUnitEagleeyeRuleBO != null) {
            return isInTargetUnitRuleFromRule(targetUnitEagleeyeRuleBO, userId);
        }

        //还没初始化，那么说明是第一次使用，需要初始化
        if (INIT_BIZ_VALUE_SET.contains(bizValue)) {
            // Registration already finished but there is no rule (blank or removed config), so the
            // request is rejected without fetching again.
            return false;
        }
        // Only afterListenerProcess adds to the set, so until it runs, each call for this value
        // attempts initialisation again. The re-read map entry may still be null, which yields
        // false.
        initBizValueRule(bizValue);

        targetUnitEagleeyeRuleBO = BIZ_RULE_MEM_MAP.get(bizValue);
        return isInTargetUnitRuleFromRule(targetUnitEagleeyeRuleBO, userId);
    }

    /**
     * 是否在规则范围内
     *
     * @param targetUnitEagleeyeRuleBO
     * @param userId
     * @return
     */
    private static boolean isInTargetUnitRuleFromRule(TargetUnitEagleeyeRuleBO targetUnitEagleeyeRuleBO, String userId) {

        // A business with no rule admits nobody.
        if (targetUnitEagleeyeRuleBO == null) {
            return false;
        }

        //enableBiz中是否有u_tu
        List<String> enableList = targetUnitEagleeyeRuleBO.getEnableList();
        // The rule must list the target-unit tag name among its enabled tags.
        if(CollectionUtils.isEmpty(enableList) || !enableList.contains(EagleeyeTagConstant.TARGET_UNIT_TAG_NAME)) {
            return false;
        }

        //checkExistList中是否有空，有空直接return false
        List<String> checkExistList = targetUnitEagleeyeRuleBO.getCheckExistList();
        if (CollectionUtils.isNotEmpty(checkExistList)) {

            // Every tag named in the check-exist list must carry a non-blank value on the current
            // request.
            for (String eagleeyeTag : checkExistList) {
                String value = WeakEagleeyeUtil.getUserData(eagleeyeTag);
                if (StringUtils.isBlank(value)) {
                    return false;
                }
            }
        }

        //是否在用户id范围内
        List<String> userIdList = targetUnitEagleeyeRuleBO.getUserIdList();

        // A non-empty list admits only exact members. For example, a list ["1001"] admits "1001"
        // and rejects "1002".
        if (CollectionUtils.isNotEmpty(userIdList)) {
            return userIdList.contains(userId);
        }

        //走到这儿，说明前面的都没有超，返回true
        return true;
    }

    /**
     * 初始化targetRule相关信息
     *
     * @param bizValue 处理的bizValue
     */
    private static synchronized void initBizValueRule(String bizValue) {

        //double check
        if (INIT_BIZ_VALUE_SET.contains(bizValue)) {
            // The set is read without the lock in isInTargetUnitRule, so a second caller racing on
            // the same value returns here once the first has finished registration.
            return;
        }

        String dataId = String.format(RouterConstant.EAGLEEYE_RULE_DATA_ID, bizValue);
        String groupId = RouterConstant.COMMON_GROUP_ID;

        // Both this method and initDiamondValue are synchronized on the class lock, and the lock
        // is reentrant, so callbacks on this thread can store the rule.
        DiamondUtil.getDiamondStrAndSetListener(dataId, groupId, new DiamondUtil.CallBack() {
            @Override
            public void doProcess(String diamondValue) {
                initDiamondValue(diamondValue, bizValue);
            }

            @Override
            public void afterListenerProcess() {
                INIT_BIZ_VALUE_SET.add(bizValue);
            }

            @Override
            public void doGetException(Exception e) {

                // Failures are only logged. The map keeps whatever it held, and the value stays
                // out of the set, so a later call retries.
                LogStaticUtil.error(logger, ErrorCode.EAGLEEYE_RULE_STATIC_EXCEPTION, "TargetUnitEagleeyeHelp doGetException static fail."
                        + e.getMessage(), e);
            }

            @Override
            public void doListenerException(Exception e) {
                LogStaticUtil.error(logger, ErrorCode.EAGLEEYE_RULE_STATIC_EXCEPTION, "TargetUnitEagleeyeHelp doListenerException static fail."
                        + e.getMessage(), e);
            }
        });
    }

    /**
     * 初始化diamond中的值
     *
     * @param diamondValue diamond获取的value
     * @param bizValue 对应的bizValue
     */
    private static synchronized void initDiamondValue(String diamondValue, String bizValue) {

        logger.info("eagleeye rule diamond value is:" + diamondValue);

        // After removal the set still holds the value, so isInTargetUnitRule returns false without
        // reloading.
        if (StringUtils.isBlank(diamondValue)) {
            BIZ_RULE_MEM_MAP.remove(bizValue);
            logger.info("eagleeye rule remove success");
            return;
        }

        TargetUnitEagleeyeRuleBO targetUnitEagleeyeRuleBO = JSON.parseObject(diamondValue, TargetUnitEagleeyeRuleBO.class);
        // A new value overwrites the previous rule for this key in one put.
        BIZ_RULE_MEM_MAP.put(bizValue, targetUnitEagleeyeRuleBO);
        logger.info("eagleeye rule save,key:" + bizValue + " , value:" + targetUnitEagleeyeRuleBO);
    }
}
