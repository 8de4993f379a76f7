/*
 * Resolves a user id against a completed id carried in the EagleEye user data, or returns the id
 * unchanged. The static block runs when the class loads. It registers the feature switch in the
 * closed state and attaches config listeners that fill two lists of allowed id lengths: one for
 * the local app and one global. A lookup returns the input unchanged if the id is blank, EagleEye
 * is unsupported or the switch is closed. If the tag is empty, the lookup may publish the input as
 * the tag. Otherwise it returns the tag value when the app list, and then the global list, accepts
 * it as a completion of the input.
 */
package com.ali.unit.rule.help.eagleeye;

import com.ali.unit.rule.bean.user.UnitUserBO;
import com.ali.unit.rule.constant.EagleeyeTagConstant;
import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.constant.RouterConstant;
import com.ali.unit.rule.help.rule.UnitRuleHelp;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.SystemUtil;
import com.ali.unit.rule.util.button.ButtonSwitchUtil;
import com.ali.unit.rule.util.diamond.DiamondUtil;
import com.ali.unit.rule.util.lang.CollectionUtils;
import com.ali.unit.rule.util.lang.StringUtils;
import com.ali.unit.rule.util.unit.UnitUserUtil;
import com.ali.unit.rule.util.weakUtil.WeakEagleeyeUtil;
import com.alibaba.fastjson.JSON;
import com.taobao.middleware.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 补全user id
 *
 */
public class CompletedUserIdEagleeyeHelp {


    /**
     * 比较补全userId和从eagleeye中取到的userId
     *
     * @param userId userId，可以是补全的userId
     * @param unitType 单元类型
     * @return 是匹配上的补全userId，如果没有则返回本身
     */
    public static String getCompletedUserId(String userId, String unitType) {

        try {
            return getCompletedUserIdFromEagleeye(userId, unitType);
        } catch (Exception e) {
            // compareAndSet lets only the first failure in the life of the class be logged, so
            // later failures fall back silently.
            if (isErrorPrint.compareAndSet(false, true)) {
                LogStaticUtil.error(logger, ErrorCode.SPECIAL_UNIT_OR_USER_ID_FAIL_EXCEPTION, "CompletedUserIdEagleeyeHelp getCompletedUserId error,e:" + e.getMessage(), e);
            }
            // On any exception the caller gets its own id back, which is the same result as when
            // no rule matches.
            return userId;
        }
    }

    /**
     * 这个方法由于静态块，在类初始化的时候就可以执行了
     */
    public static void init() {
    }

    public static ArrayList getGlobalMatchLengthList() {
        return new ArrayList(globalMatchLengthList);
    }

    public static ArrayList getAppMatchLengthList() {
        return new ArrayList(appMatchLengthList);
    }

    public static void testIsButtonOpened(boolean isOpened) {
        String btnName = RouterConstant.COMPLETED_USER_ID_SWITCH_DATA_ID;
        ButtonSwitchUtil.testInitButton(btnName, isOpened);
    }

    /**
     * 初始化验证比较规则
     *
     * @param appRule 分组补开户规则
     * @param localAppName 当前分组
     */
    public static void testInitMatchRule(String appRule, String localAppName) {

        // Must build the same dataId as initAppNameCompletedUserIdRule, whose app name is
        // lowercased, or removeListener would detach nothing.
        boolean isGlobalType = StringUtils.isBlank(localAppName);
        String dataId;
        if (isGlobalType) {
            dataId = RouterConstant.COMPLETED_USER_ID_RULE_DATA_ID;
        } else {
            dataId = String.format(RouterConstant.COMPLETED_USER_ID_APP_RULE_DATA_ID, localAppName.toLowerCase());
        }

        String groupId = RouterConstant.COMMON_GROUP_ID;
        // Detaching the listener first keeps a later config push from replacing the rule installed
        // on the next line.
        DiamondUtil.removeListener(dataId, groupId);
        initDiamondValue(appRule, isGlobalType);
    }

    /**
     * Declared below the static methods but above the static block, so it is initialised before
     * the block logs anything.
     */
    private static Logger logger = LogStaticUtil.LOGGER;

    /**
     * 补全usreId的规则
     */
    private static ArrayList globalMatchLengthList = new ArrayList();
    /**
     * Holds the app-specific lengths and is checked before the global list. Updates replace the
     * reference rather than mutating it, so a loop already iterating keeps the list it started
     * with.
     */
    private static ArrayList appMatchLengthList = new ArrayList();

    /**
     * 报错输出
     */
    private static AtomicBoolean isErrorPrint = new AtomicBoolean(false);

    // Runs after the fields above are initialised: static initialisers execute in text order.
    static {

        //初始化标
        ButtonSwitchUtil.initButton(RouterConstant.COMPLETED_USER_ID_SWITCH_DATA_ID, false);

        //初始化分组规则
        String localAppName = SystemUtil.getLocalAppName();
        // The app rule is registered only when an app name is known. It is lowercased here because
        // the data id is built from the name as passed in.
        if (StringUtils.isNotBlank(localAppName)) {
            localAppName = localAppName.toLowerCase();
            initAppNameCompletedUserIdRule(localAppName);
        }

        //初始化全局规则
        initAppNameCompletedUserIdRule(null);
    }

    /**
     * 从eagleeye中获取补全的userID
     *
     * @param userId
     * @param unitType
     * @return
     */
    private static String getCompletedUserIdFromEagleeye(String userId, String unitType) {

        // A null or blank id is returned as is, before any EagleEye or switch lookup.
        if (StringUtils.isBlank(userId)) {
            return userId;
        }

        //weak工具类认为不支持eagleeye，那么直接返回userId
        if (!WeakEagleeyeUtil.isIsSupportEagleeye()) {
            return userId;
        }

        //看标，如果标没有打开，那么不处理
        if (ButtonSwitchUtil.isButtonClosed(RouterConstant.COMPLETED_USER_ID_SWITCH_DATA_ID)) {
            // The switch is initialised closed in the static block, so every id passes through
            // unchanged until the switch is opened.
            return userId;
        }

        //从eagleeye中获取补开户后的userId
        String eagleeyeUnitActualId = WeakEagleeyeUtil.getUserData(EagleeyeTagConstant.TARGET_USER_ID_TAG_NAME);

        //为空，说明eagleeye上没有，或者没开启，那么返回本身
        if (StringUtils.isBlank(eagleeyeUnitActualId)) {

            //在判断补全是否成功的地方，把补开户的userId放到eagleeye中，便于这边判断使用
            putActualIdToEagleeye(userId, unitType);

            // The input is returned even when it was just published, so the published tag only
            // affects later reads of that tag.
            return userId;
        }

        //比较是否匹配上分组规则
        boolean isMatched = isInCompletedUserIdFromList(appMatchLengthList, userId, eagleeyeUnitActualId);
        // An app-list match wins, and the global list is consulted only when the app list rejects
        // the pair or is empty.
        if (isMatched) {
            return eagleeyeUnitActualId;
        }

        //比较是否匹配上全局规则
        isMatched = isInCompletedUserIdFromList(globalMatchLengthList, userId, eagleeyeUnitActualId);
        if (isMatched) {
            return eagleeyeUnitActualId;
        }

      //没有匹配上，那么返回本身
        return userId;
    }

    /**
     * 把补开户匹配的userId放到eagleeye中
     *
     * @param userId
     * @param unitType
     */
    private static void putActualIdToEagleeye(String userId, String unitType) {

        // Without a unit user BO for this unit type nothing is published.
        UnitUserBO unitUserBO = UnitRuleHelp.getUnitUserBO(unitType);
        if (unitUserBO == null) {
            return;
        }

        //判断是否补开户成功
        String unit = UnitUserUtil.getUnitByUserIdInActual(userId, unitUserBO);
        // A blank unit means the id did not resolve through the actual-id rules, so it is not
        // published.
        if (StringUtils.isBlank(unit)) {
            return;
        }

        //放到eagleeye中去，便于后续进行单元化中心判断
        WeakEagleeyeUtil.putUserData(EagleeyeTagConstant.TARGET_USER_ID_TAG_NAME, userId);
    }

    /**
     * 比较传递的补全的userId和补开户的userId，是否匹配
     *
     * @param userId 补全的userId
     * @param eagleeyeUnitActualId 从eagleeye中获取的补开户后的userId
     * @return true:userId和eagleeyeUnitActualId一致; false:不一致
     */
    private static boolean isInCompletedUserIdFromList(List<Integer> matchLengthList, String userId, String eagleeyeUnitActualId) {

        // With no lengths configured for this list, nothing can match.
        if (CollectionUtils.isEmpty(matchLengthList)) {
            return false;
        }

        // Example: with list [6], userId "123456" (6) and tag "00123456" (8), 6 ≤ 8 and 6 == 6,
        // and the tag ends with the id, so the result is true. With list [8], 8 ≠ 6, so the result
        // is false.
        int eagleeyeUnitActualIdLength = eagleeyeUnitActualId.length();
        int userIdLength = userId.length();

        //已知的是：userId必定是前面补齐的格式，所以和eagleeyeUnitActualId在末尾一致
        //但是要保证长度一致，比如eagleeyeUnitActualId的长度为：tb_a_123yyyy, 但是userId的长度为：a_123xxxx，
        //因为他们的末尾是一样的，如果长度不判断的话，就会误杀了

        boolean isMatch = false;
        for(Integer matchLength : matchLengthList) {

            //补开户比补全的还短，那么说明补开户的规则范围没有加上补全的规则范围

            if (matchLength > eagleeyeUnitActualIdLength) {
               // A configured length longer than the tag value cannot describe it.
               continue;
            }

            //长度不对，说明补开户的和补全的不一致
            if (matchLength != userIdLength) {
                // Together with the previous check, a length passes only when it equals the
                // input's length and does not exceed the tag's length.
                continue;
            }

            //这块，保证字符串长度一致的时候，判断字符串是否一致
            //只有一段匹配上了，那么就不需要在找后面的字段了
            if (eagleeyeUnitActualId.endsWith(userId)) {
                // The suffix test does not depend on the length, so the first length that passes
                // decides the result. A tag equal to the input also matches.
                isMatch = true;
                break;
            }
        }

        return isMatch;
    }


    /**
     * 初始化匹配userId规则
     *
     */
    private static synchronized void initAppNameCompletedUserIdRule(String localAppName) {

        // A null or blank name selects the global data id, which is how the static block registers
        // the global rule.
        boolean isGlobalType = StringUtils.isBlank(localAppName);
        String dataId;
        if (isGlobalType) {
            dataId = RouterConstant.COMPLETED_USER_ID_RULE_DATA_ID;
        } else {
            // The name is substituted unchanged, so callers must pass it lowercased to match the
            // data id used by testInitMatchRule.
            dataId = String.format(RouterConstant.COMPLETED_USER_ID_APP_RULE_DATA_ID, localAppName);
        }

        String groupId = RouterConstant.COMMON_GROUP_ID;

        // The anonymous callback captures dataId and isGlobalType. Each value handed to doProcess
        // goes to initDiamondValue, which is synchronized on the same class lock as this method;
        // Java monitors are reentrant, so a callback on this thread does not block.
        DiamondUtil.getDiamondStrAndSetListener(dataId, groupId, new DiamondUtil.CallBack() {
            @Override
            public void doProcess(String diamondValue) {
                initDiamondValue(diamondValue, isGlobalType);
            }

            @Override
            public void afterListenerProcess() {
                logger.info("CompletedUserIdEagleeyeHelp,add listener success ");
            }

            @Override
            public void doGetException(Exception e) {
                // A failed fetch or listener registration is only logged, and the list keeps its
                // previous contents, which are empty at startup.
                LogStaticUtil.error(logger, ErrorCode.COMPLETED_USER_ID_RULE_STATIC_EXCEPTION, "CompletedUserIdEagleeyeHelp doGetException static fail." +
                        "dataId:" + dataId + ",e:" + e.getMessage(), e);
            }

            @Override
            public void doListenerException(Exception e) {
                LogStaticUtil.error(logger, ErrorCode.COMPLETED_USER_ID_RULE_STATIC_EXCEPTION, "CompletedUserIdEagleeyeHelp doListenerException static fail." +
                        "dataId:" + dataId + ",e:" + e.getMessage(), e);
            }
        });
    }

    /**
     * 初始化diamond中的值
     *
     * @param diamondValue
     */
    private static synchronized void initDiamondValue(String diamondValue, boolean isGlobalType) {

        //打印diamond的值
        logger.info("completed user id,isGlobalType:" + isGlobalType + ",diamond value is:" + diamondValue);

        // A blank value resets the chosen list to empty, which makes every comparison against it
        // return false.
        if (StringUtils.isBlank(diamondValue)) {

            if (isGlobalType) {
                globalMatchLengthList = new ArrayList();
            } else {
                appMatchLengthList = new ArrayList();
            }

            logger.info("completed user id rule, remove success");
            return;
        }

        //把[10, 20]解析成长度列表
        ArrayList arrayList = JSON.parseObject(diamondValue, ArrayList.class);

        // Only the list selected by isGlobalType is replaced. A value such as [10, 20] yields a
        // list holding the lengths 10 and 20.
        if (isGlobalType) {
            globalMatchLengthList = arrayList;
        } else {
            appMatchLengthList = arrayList;
        }

        logger.info("completed user id, value:" + arrayList);
    }
}
