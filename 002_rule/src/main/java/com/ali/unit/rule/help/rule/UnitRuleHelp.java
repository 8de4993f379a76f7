/*
 * Keeps one parsed routing rule per unit type in static maps and answers routing questions from
 * it: whether a type is in unit mode, its unit set, the unit for a user id, and whether a user's
 * writes or updates are blocked while users are being moved. Most public methods first check
 * whether the raw type is a trade type with the trade parse switch closed, and if so hand the call
 * to TradeRuleHelp. Otherwise the type is normalized and the rule is looked up, and the first
 * lookup for a type loads it from Diamond and registers a push listener. Each accepted config text
 * replaces both the raw text and the parsed rule, then notifies the rule and forbidden-time
 * listeners registered for that type.
 */
package com.ali.unit.rule.help.rule;

import com.ali.unit.rule.RouterForbiddenListener;
import com.ali.unit.rule.RouterRuleListener;
import com.ali.unit.rule.bean.core.ProcessCallBack;
import com.ali.unit.rule.bean.rule.UnitRuleMemBO;
import com.ali.unit.rule.bean.user.UnitUserBO;
import com.ali.unit.rule.bean.user.UnitUserChangeBO;
import com.ali.unit.rule.bean.user.UnitUserRangeBO;
import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.constant.RouterConstant;
import com.ali.unit.rule.help.eagleeye.CompletedUserIdEagleeyeHelp;
import com.ali.unit.rule.help.eagleeye.TargetUnitEagleeyeHelp;
import com.ali.unit.rule.help.rule.trade.TradeRuleHelp;
import com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp;
import com.ali.unit.rule.help.unitType.UnitTypeStartHelp;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.button.ButtonSwitchUtil;
import com.ali.unit.rule.util.diamond.DiamondUtil;
import com.ali.unit.rule.util.error.ErrorUtil;
import com.ali.unit.rule.util.lang.CollectionUtils;
import com.ali.unit.rule.util.lang.ConcurrentHashSet;
import com.ali.unit.rule.util.lang.StringUtils;
import com.ali.unit.rule.util.unit.UnitCoreUtil;
import com.ali.unit.rule.util.unit.UnitRuleUtil;
import com.ali.unit.rule.util.unit.UnitTypeUtil;
import com.ali.unit.rule.util.unit.UnitUserUtil;
import com.taobao.diamond.manager.ManagerListener;
import com.taobao.middleware.logger.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * 异地多活路由规则bean构建
 */
public class UnitRuleHelp {

    /**
     * 是否为单元模式
     *
     * @return (true:单元模式,false:rrs模式)
     */
    public static boolean isUnitMode(String unitType) {
        // Called before the trade branch, so UnitTypeStartHelp receives the type even when
        // TradeRuleHelp answers.
        UnitTypeStartHelp.addUnitTypeStart(unitType);
        // 交易类型且旧解析开关关闭时走交易规则
        if (isTradeTypeAndOld(unitType)) {
            return TradeRuleHelp.isUnitMode();
        }
        // The trade check above uses the caller's raw value, while the maps below are keyed by the
        // normalized type.
        unitType = UnitTypeUtil.getUnitType(unitType);
        // Unit mode only means a parsed rule exists for the type; this lookup can start the first
        // load of that rule.
        UnitRuleMemBO unitRuleMemBO = getUnitRuleMemBOByRouterIdAndType(unitType);
        return unitRuleMemBO != null;
    }

    /**
     * 获取当前规则下的单元集合。eg：TEST1,TEST2,TEST3
     */
    public static Set<String> getUnits(String unitType) {
        UnitTypeStartHelp.addUnitTypeStart(unitType);
        // 交易类型且旧解析开关关闭时走交易规则
        if (isTradeTypeAndOld(unitType)) {
            return TradeRuleHelp.getUnits();
        }
        unitType = UnitTypeUtil.getUnitType(unitType);
        UnitRuleMemBO unitRuleMemBO = getUnitRuleMemBOByRouterIdAndType(unitType);
        // Returns null, not an empty set, when no rule has been parsed or the rule has no current
        // user BO.
        if (unitRuleMemBO == null) {
            return null;
        }

        UnitUserBO currentUnitUserBO = unitRuleMemBO.getCurrentUnitUserBO();
        if (currentUnitUserBO == null) {
            return null;
        }
        return currentUnitUserBO.getUnits();
    }

    /**
     * 根据转换好的userId获取路由结果
     */
    public static String getUnitByUserId(String userId, String unitType) {
        UnitTypeStartHelp.addUnitTypeStart(unitType);
        // 经过CompletedUserIdEagleeyeHelp补全后的userId
        userId = getUserIdWithCompleted(userId, unitType);
        if (StringUtils.isBlank(userId)) {
            return RouterConstant.CENTER_UNIT_NAME;
        } else {
            // 先检查鹰眼压测指定的目标单元
            String targetUnit = TargetUnitEagleeyeHelp.getTargetUnit(userId);
            if (StringUtils.isNotBlank(targetUnit)) {
                return targetUnit;
            }

            // 获取静态内存的userBO
            UnitUserBO unitUserBO = getUnitUserBO(unitType);
            if (unitUserBO == null) {
                // With no rule for the type, every user falls back to the center unit.
                return RouterConstant.CENTER_UNIT_NAME;
            }
            return UnitUserUtil.getUnitByUserId(userId, unitUserBO);
        }
    }

    /**
     * 用户添加Update禁止时间，如果无禁止更新，则为null
     *
     * @param userId 用户ID
     * @return Date
     */
    public static Date getUserUpdateDateForbiddened(String userId, String unitType) {
        UnitTypeStartHelp.addUnitTypeStart(unitType);
        // 经过CompletedUserIdEagleeyeHelp补全后的userId
        userId = getUserIdWithCompleted(userId, unitType);
        if (StringUtils.isBlank(userId)) {
            return null;
        }
        // 交易类型且旧解析开关关闭时走交易规则
        if (isTradeTypeAndOld(unitType)) {
            return TddlForbiddenUpHelp.getForbiddenUpDate(userId, unitType);
        }
        // Unlike isUserForbiddened, this path never looks at the next BO's effect time and never
        // calls newRuleEffect.
        unitType = UnitTypeUtil.getUnitType(unitType);
        UnitRuleMemBO unitRuleMemBO = getUnitRuleMemBOByRouterIdAndType(unitType);
        if (unitRuleMemBO == null) {
            return null;
        }

        //没开更新时间禁中开关返回null
        Boolean regulateFlowStatus = unitRuleMemBO.getRegulateFlowStatus();
        // A null flag counts as off, so a rule without the flag never blocks updates.
        if (regulateFlowStatus == null || !regulateFlowStatus) {
            return null;
        }

        //没到禁止添加时间，返回null
        Long currentTime = System.currentTimeMillis();
        Long forbiddenUpTime = unitRuleMemBO.getForbiddenUpTime();
        // The block starts at the forbidden-update time itself: with forbiddenUpTime 1000, a call
        // at 999 returns null and a call at 1000 goes on to the membership check.
        if (forbiddenUpTime == null || currentTime < forbiddenUpTime) {
            return null;
        }

        //判断是否在禁中范围
        boolean isInChangedBO = isInChangedUserBO(userId, unitRuleMemBO);
        if (!isInChangedBO) {
            return null;
        }
        // The date returned is taken from the rule, not computed from the current time.
        return unitRuleMemBO.getForbiddenUpTimeDate();
    }

    /**
     * 判断用户写禁中
     *
     * @param userId 用户ID
     * @return boolean
     */
    public static boolean isUserForbiddened(String userId, String unitType) {
        UnitTypeStartHelp.addUnitTypeStart(unitType);
        // 经过CompletedUserIdEagleeyeHelp补全后的userId
        userId = getUserIdWithCompleted(userId, unitType);
        if (StringUtils.isBlank(userId)) {
            return false;
        }
        // 交易类型且旧解析开关关闭时走交易规则
        if (isTradeTypeAndOld(unitType)) {
            return TradeRuleHelp.isUserForbiddened(userId);
        }

        unitType = UnitTypeUtil.getUnitType(unitType);
        UnitRuleMemBO unitRuleMemBO = getUnitRuleMemBOByRouterIdAndType(unitType);
        if (unitRuleMemBO == null) {
            return false;
        }
        //没开更新时间禁中开关返回false
        Boolean regulateFlowStatus = unitRuleMemBO.getRegulateFlowStatus();
        if (regulateFlowStatus == null || !regulateFlowStatus) {
            return false;
        }

        //没到禁止时间，返回false
        Long currentTime = System.currentTimeMillis();
        //此时禁止时间可能为null
        Long forbiddenTime = unitRuleMemBO.getForbiddenTime();
        // newRuleEffect sets this time to null, so after the switch to the next BO every later
        // call stops here.
        if (forbiddenTime == null || currentTime < forbiddenTime) {
            return false;
        }


        //判断规则生效时间，防止机器规则禁时间出错
        Long nextUserBOEffectTime = unitRuleMemBO.getNextUserBOEffectTime();
        // Ends the write block once the next BO is live. With forbiddenTime 100 and
        // nextUserBOEffectTime 200, a call at 150 goes on to the membership check, while a call at
        // 250 clears forbiddenTime and returns false.
        if (currentTime >= nextUserBOEffectTime) {
            newRuleEffect(unitType, unitRuleMemBO);
            return false;
        }

        //判断是否在禁中范围
        boolean isInChangedBO = isInChangedUserBO(userId, unitRuleMemBO);
        if (!isInChangedBO) {
            return false;
        }
        return true;
    }

    /**
     * 注册路由规则修改监听器
     *
     * @param listener 监听器
     */
    public static void registerRouterRuleListener(RouterRuleListener listener, String unitType) {
        // Listeners for trade types with the switch closed are kept by TradeRuleHelp and never
        // reach this class's maps or notifications.
        if (isTradeTypeAndOld(unitType)) {
            TradeRuleHelp.registerRouterRuleListener(listener);
            return;
        }
        unitType = UnitTypeUtil.getUnitType(unitType);
        // isEmpty is true for both a missing and an empty list; putIfAbsent leaves an existing
        // empty list in place and the re-read picks up whichever list the map holds.
        List<RouterRuleListener> routerRuleListeners = UNIT_TYPE_RULE_LISTENERS_MAP.get(unitType);
        // putIfAbsent keeps the list of a registration made at the same moment.
        if (CollectionUtils.isEmpty(routerRuleListeners)) {
            UNIT_TYPE_RULE_LISTENERS_MAP.putIfAbsent(unitType, new ArrayList<RouterRuleListener>());
            routerRuleListeners = UNIT_TYPE_RULE_LISTENERS_MAP.get(unitType);
        }
        //添加监听列表
        synchronized (routerRuleListeners) {
            //立即执行一次监听
            String currentRule = CURRENT_TYPE_RULE_MAP.get(unitType);
            // The new listener is called at once with the current text, which may be null if no
            // rule has loaded yet, and added under the lock that notification takes.
            listener.onChanged(currentRule);
            // The add runs after the immediate call, so a listener that throws from onChanged is
            // never registered and the exception reaches the caller.
            routerRuleListeners.add(listener);
        }
    }

    /**
     * 注册禁止时间修改监听器
     *
     * @param listener 监听器
     */
    public static void registerForbiddenListener(RouterForbiddenListener listener, String unitType) {
        if (isTradeTypeAndOld(unitType)) {
            TradeRuleHelp.registerForbiddenListener(listener);
            return;
        }
        unitType = UnitTypeUtil.getUnitType(unitType);
        List<RouterForbiddenListener> listeners = UNIT_TYPE_FORBIDDEN_RULE_LISTENERS_MAP.get(unitType);
        if (CollectionUtils.isEmpty(listeners)) {
            UNIT_TYPE_FORBIDDEN_RULE_LISTENERS_MAP.putIfAbsent(unitType, new ArrayList<RouterForbiddenListener>());
            listeners = UNIT_TYPE_FORBIDDEN_RULE_LISTENERS_MAP.get(unitType);
        }
        //立即执行一次监听
        UnitRuleMemBO unitRuleMemBO = getUnitRuleMemBOByRouterIdAndType(unitType);
        if (unitRuleMemBO == null || unitRuleMemBO.getForbiddenTime() == null) {
            listener.onChanged(null);
        } else {
            // The forbidden time is passed as a decimal millisecond string, or null when the time
            // is unset, as notification passes it.
            listener.onChanged(String.valueOf(unitRuleMemBO.getForbiddenTime()));
        }
        //添加监听列表
        synchronized (listeners) {
            // Only the add is done under the list lock; the immediate call above runs outside it.
            listeners.add(listener);
        }

    }

    /**
     * 获取用户信息bo
     */
    public static UnitUserBO getUnitUserBO(String unitType) {
        // 交易类型且旧解析开关关闭时走交易规则
        if (isTradeTypeAndOld(unitType)) {
            return TradeRuleHelp.getUnitUserBO();
        }
        unitType = UnitTypeUtil.getUnitType(unitType);
        UnitRuleMemBO unitRuleMemBO = getUnitRuleMemBOByRouterIdAndType(unitType);
        if (unitRuleMemBO == null) {
            return null;
        }

        //没开更新时间禁中开关返回当前userBO
        Boolean regulateFlowStatus = unitRuleMemBO.getRegulateFlowStatus();
        UnitUserBO currentUnitUserBO = unitRuleMemBO.getCurrentUnitUserBO();
        // With the flag off or null, the current BO is returned even after the next BO's effect
        // time.
        if (regulateFlowStatus == null || !regulateFlowStatus) {
            return currentUnitUserBO;
        }

        //判断是否达到生效时间
        //判断规则生效时间，防止机器规则禁时间出错
        Long currentTime = System.currentTimeMillis();
        Long nextUserBOEffectTime = unitRuleMemBO.getNextUserBOEffectTime();
        // Checked on every call: newRuleEffect does not replace the current BO in the rule, so
        // each call past the effect time takes the next BO again through this branch.
        if (currentTime >= nextUserBOEffectTime) {
            //返回新的userBO
            currentUnitUserBO = unitRuleMemBO.getNextUnitUserBO();
            newRuleEffect(unitType, unitRuleMemBO);
        }
        return currentUnitUserBO;
    }

    /**
     * 启动时预加载单元规则，防止由于没有初始化
     * 导致单元判断全部为false
     */
    public static void startMethod(String unitType) {
        if (isTradeTypeAndOld(unitType)) {
            // The result is discarded; the call only makes TradeRuleHelp load its rule early.
            TradeRuleHelp.isUnitMode();
            return;
        }
        unitType = UnitTypeUtil.getUnitType(unitType);
        // Forces the lazy load at startup so that early isUnitMode calls do not see a missing rule
        // and answer false; the returned rule is not used.
        getUnitRuleMemBOByRouterIdAndType(unitType);
    }

    /**
     * 获取rule规则的mem内存规则
     */
    public static UnitRuleMemBO getUnitRuleMemBO(String unitType) {
        // Skips the trade-type check, so it always reads this class's map, even for trade types
        // with the switch closed.
        unitType = UnitTypeUtil.getUnitType(unitType);
        return getUnitRuleMemBOByRouterIdAndType(unitType);
    }

    /**
     * 获取静态内存单元规则：保护性调用
     *
     * @return 静态内存规则
     */
    public static String getProtectUnitRule(String unitType) {
        unitType = UnitTypeUtil.getUnitType(unitType);
        // Unlike the other methods, this checks the normalized type and ignores the switch, so
        // trade types always get TradeRuleHelp's rule text.
        if (UnitTypeUtil.isTradeType(unitType)) {
            return TradeRuleHelp.getProtectCurrentRouteRule();
        }
        //返回内存中的规则
        return CURRENT_TYPE_RULE_MAP.get(unitType);
    }

    //-------------------------------------------------------------------------------
    //
    //  私有方法分隔开
    //
    //-------------------------------------------------------------------------------

    /**
     * 获取最终计算后的userId
     */
    private static String getUserIdWithCompleted(String userId, String unitType) {
        // The raw id is converted by UnitUserUtil first, and the converted id is then completed
        // for the given unit type.
        String resultUserId = UnitUserUtil.getUserId(userId);
        //经过CompletedUserIdEagleeyeHelp补全userId
        return CompletedUserIdEagleeyeHelp.getCompletedUserId(resultUserId, unitType);
    }

    /**
     * Fast path is a plain map read. On a miss, initCoreMethod is given the completion map and a
     * callback that runs initUnitRuleFromType, and the map is read again afterwards. It can still
     * be null if the config was null, could not be parsed, or failed to load.
     */
    private static UnitRuleMemBO getUnitRuleMemBOByRouterIdAndType(final String unitType) {
        //获取内存规则，如果没有则主动初始化一次
        UnitRuleMemBO unitRuleMemBO = UNIT_TYPE_MEM_RULE_MAP.get(unitType);
        if (unitRuleMemBO == null) {
            UnitCoreUtil.initCoreMethod(UNIT_TYPE_FIRST_COMPLETE_MAP, unitType, new ProcessCallBack() {
                @Override
                public void doProcess() {
                    initUnitRuleFromType(unitType);
                }
            });
            unitRuleMemBO = UNIT_TYPE_MEM_RULE_MAP.get(unitType);
        }

        return unitRuleMemBO;
    }

    //当前内存mem初始化完毕的集合
    private static volatile Set<String> INIT_UNIT_TYPE_SET = new ConcurrentHashSet<String>();

    /**
     * 启动方法初始化静态内存规则
     */
    private static void initUnitRuleFromType(final String unitType) {
        //如果集合里面有，则等待初始化完成后返回
        if (INIT_UNIT_TYPE_SET.contains(unitType)) {
            //防止并发，或者初始化有异常的情况
            UnitCoreUtil.loopWaitContainsObject(UNIT_TYPE_FIRST_COMPLETE_MAP, unitType, "UnitRuleHelp-initUnitRuleFromType-1");
            return;
        }

        // Interning gives one lock object for each distinct type text, so two first loads of the
        // same type run one after the other. The set is only filled after the listener is in
        // place, so a caller that finds it there waits on the completion map instead of loading
        // again.
        synchronized (unitType.intern()) {
            //进来再次判断是否包括
            if (INIT_UNIT_TYPE_SET.contains(unitType)) {
                UnitCoreUtil.loopWaitContainsObject(UNIT_TYPE_FIRST_COMPLETE_MAP, unitType, "UnitRuleHelp-initUnitRuleFromType-2");
                return;
            }
            final String dataId = RouterConstant.UNIT_RULE_DATA_ID;
            // Every unit type uses the same data id and differs only in the group, which is built
            // by formatting the type into UNIT_TYPE_GROUP_ID.
            final String groupId = String.format(RouterConstant.UNIT_TYPE_GROUP_ID, unitType);
            DiamondUtil.getDiamondStrAndSetListener(dataId, groupId, new ManagerListener() {
                @Override
                public Executor getExecutor() {
                    return null;
                }

                @Override
                public void receiveConfigInfo(String configInfo) {
                    // Later pushes from Diamond pass false, so a bad push is logged but not
                    // reported through consoleError, and the last good rule stays in memory.
                    initDiamondValueAndConsoleError(configInfo, unitType, false);
                }
            }, new DiamondUtil.CallBack() {
                @Override
                public void doProcess(String diamondStr) {
                    // The value fetched at startup passes true, so a parse failure on first load
                    // is also reported through consoleError.
                    initDiamondValueAndConsoleError(diamondStr, unitType, true);
                }

                @Override
                public void afterListenerProcess() {
                    //监听完毕，直接加解决中状态
                    INIT_UNIT_TYPE_SET.add(unitType);
                    logger.info("initUnitRuleFromType,dataId:" + dataId + ",group:" + groupId + ",type:" + unitType);
                }

                @Override
                public void doGetException(Exception e) {
                    //主要是获取出现异常
                    String error = LogStaticUtil.error(logger, ErrorCode.UNIT_RULE_STATIC_EXCEPTION, "UnitRuleHelp get static fail:" + e.getMessage(), e);
                    // Storing the error text under the type gives the completion map an entry, so
                    // callers waiting in loopWaitContainsObject stop waiting and the entry holds
                    // the failure reason. consoleError is told whether a parsed rule already
                    // exists for the type.
                    UNIT_TYPE_FIRST_COMPLETE_MAP.put(unitType, error);
                    ErrorUtil.consoleError(error, UNIT_TYPE_MEM_RULE_MAP.containsKey(unitType));
                }

                @Override
                public void doListenerException(Exception e) {
                    //设置监听出现异常
                    String error = LogStaticUtil.error(logger, ErrorCode.UNIT_RULE_STATIC_EXCEPTION, "UnitRuleHelp listener static fail:" + e.getMessage(), e);
                    // A listener failure does not write the completion map; only the fetch and
                    // parse paths do.
                    ErrorUtil.consoleError(error, UNIT_TYPE_MEM_RULE_MAP.containsKey(unitType));
                }
            });
        }


    }

    /**
     * 监听diamond的方法抽象
     */
    private static void initDiamondValueAndConsoleError(String diamondStr, String unitType, boolean isThrowError) {
        try {
            //测试异常使用
            if (StringUtils.isNotBlank(diamondStr) && diamondStr.equalsIgnoreCase("test_exception")) {
                // A config value equal to test_exception, ignoring case, is forced through the
                // failure path below without touching the stored rule.
                throw new RuntimeException("diamond str is:" + diamondStr);
            }
            // The completion marker is written even when initUnitRule ignores a null or unparsable
            // config. In that case the type counts as loaded, but lookups return null.
            initUnitRule(unitType, diamondStr);
            //标记初始化完成
            UNIT_TYPE_FIRST_COMPLETE_MAP.put(unitType, "");
        } catch (Exception e) {
            /**
             * 防止外面一层catch影响其他逻辑，此处逻辑丢弃即可，后续规则从缓存中获取
             */
            String error = LogStaticUtil.error(logger, ErrorCode.UNIT_RULE_PARSE_EXCEPTION, "init Unit Rule fail,unitType:" + unitType + ",diamondStr:" + diamondStr + ",e:" + e.getMessage(), e);
            //直接抛出异常
            if (isThrowError) {
                // If parsing or a listener fails, no completion marker is written and the maps
                // keep whatever was stored before the failure.
                ErrorUtil.consoleError(error, UNIT_TYPE_MEM_RULE_MAP.containsKey(unitType));
            }
        }

    }

    /**
     * 根据配置内容初始化路由信息
     *
     * @param configInfo 规则配置内容
     */
    private static void initUnitRule(String unitType, String configInfo) {
        String memoryValue = CURRENT_TYPE_RULE_MAP.get(unitType);
        logger.info("init_rule_of_" + unitType, "[{}] initUnitType, old: {},new:{}", new Object[]{unitType, memoryValue, configInfo});
        if (configInfo == null) {
            // A null config leaves the previous text and rule unchanged, but the old and new
            // values are still logged above.
            return;
        }


        //解析为UnitRuleMemBO
        UnitRuleMemBO unitRuleMemBO = UnitRuleUtil.getUnitRuleMemBO(unitType, configInfo);
        if (unitRuleMemBO == null) {
            // A config that UnitRuleUtil cannot turn into a rule is also ignored, so a bad push
            // never replaces a working rule.
            return;
        }

        //更新内存规则
        CURRENT_TYPE_RULE_MAP.put(unitType, configInfo);
        // Raw text and parsed rule are stored as two separate puts, both before any listener runs,
        // so listeners that read getProtectUnitRule see the new text.
        UNIT_TYPE_MEM_RULE_MAP.put(unitType, unitRuleMemBO);

        //执行监听器
        notifyRuleListener(unitType, configInfo);
        // Rule listeners run before forbidden listeners; an exception from a rule listener skips
        // the forbidden notification and goes to the catch in initDiamondValueAndConsoleError.
        notifyForbiddenListener(unitType, unitRuleMemBO.getForbiddenTime());

        logger.info("[" + unitType + "]Static init: current mem bo:" + unitRuleMemBO);
    }

    private static void notifyRuleListener(String unitType, String routerRule) {
        List<RouterRuleListener> routerRuleListeners = UNIT_TYPE_RULE_LISTENERS_MAP.get(unitType);
        if (CollectionUtils.isEmpty(routerRuleListeners)) {
            return;
        }
        // The list is walked under the lock that registration takes.
        synchronized (routerRuleListeners) {
            // A listener that throws stops the listeners after it, and the exception goes back
            // through initUnitRule.
            for (RouterRuleListener listener : routerRuleListeners) {
                listener.onChanged(routerRule);
            }
        }
    }

    private static void notifyForbiddenListener(String unitType, Long forbiddenTime) {
        List<RouterForbiddenListener> listeners = UNIT_TYPE_FORBIDDEN_RULE_LISTENERS_MAP.get(unitType);
        if (CollectionUtils.isEmpty(listeners)) {
            return;
        }
        // Passes the same string form that registerForbiddenListener uses for its first call:
        // decimal milliseconds, or null.
        String forbiddenTimeStr = forbiddenTime == null ? null : String.valueOf(forbiddenTime);
        synchronized (listeners) {
            for (RouterForbiddenListener listener : listeners) {
                listener.onChanged(forbiddenTimeStr);
            }
        }
    }

    /**
     * 用户是否在当前变化的bo里面
     *
     * @param userId 用户ID
     */
    private static boolean isInChangedUserBO(String userId, UnitRuleMemBO unitRuleMemBO) {

        if (unitRuleMemBO == null) {
            return false;
        }
        if (StringUtils.isBlank(userId)) {
            return false;
        }
        boolean isInChangedBO = false;

        List<UnitUserChangeBO> unitUserChangeBOS = unitRuleMemBO.getUnitUserChangeBOS();
        // Users already listed in the current BO's actual-id map are passed in so the range check
        // can exclude them.
        Map<String, String> userActualIdUnitNameMap = unitRuleMemBO.getCurrentUnitUserBO().getUserActualIdUnitNameMap();
        // The first change BO that contains the user decides, and the remaining ones are not
        // checked.
        for (UnitUserChangeBO unitUserChangeBO : unitUserChangeBOS) {
            isInChangedBO = isInChangedUserBO(userId, unitUserChangeBO, userActualIdUnitNameMap);
            if (isInChangedBO) {
                break;
            }
        }
        return isInChangedBO;
    }


    /**
     * 路由ID是否在指定的变化bo里面
     *
     * @param routerId 路由ID
     */
    private static boolean isInChangedUserBO(String routerId, UnitUserChangeBO unitUserChangeBO, Map<String, String> userActualIdUnitNameMap) {
        if (unitUserChangeBO == null) {
            return false;
        }

        List<String> changedUserActualIdList = unitUserChangeBO.getChangedUserActualIdList();
        List<UnitUserRangeBO> changedUserRangeList = unitUserChangeBO.getChangedUserRangeList();
        // An id in the explicit changed list is blocked whatever its ranges say, so this list
        // takes priority over the range check.
        if (changedUserActualIdList != null && changedUserActualIdList.contains(routerId)) {
            return true;
        } else if (CollectionUtils.isEmpty(changedUserRangeList)) {
            return false;
        } else {
            //如果已经单元化过了，则直接返回false，不在禁中范围，因为mod只影响单元化的用户

            if (userActualIdUnitNameMap != null && userActualIdUnitNameMap.keySet().contains(routerId)) {
                return false;
            }
            //走到这里，说明不在指定的集合内，同时也没在单元化的静态集合里面。

            //1 获取第一个UnitUserRangeBO用于获取tailNum和mod计算即可
            UnitUserRangeBO userRangeBO = changedUserRangeList.get(0);
            // The first range's tailNum and mod are applied to every range in the list.
            Integer tailNum = userRangeBO.getTailNum();
            Long secondMod = userRangeBO.getMod();

            //2 取用户ID的末尾tailNum位计算mod结果，保证和路由接口计算结果一致
            //123456-->3456
            String userIdCalculateValue = routerId;
            // Example: tailNum 4 and id 123456 give 3456. With tailNum 0, or an id no longer than
            // tailNum such as 123, the whole id is used.
            if (tailNum.intValue() > 0 && routerId.length() > tailNum.intValue()) {
                userIdCalculateValue = routerId.substring(routerId.length() - tailNum);
            }
            // The selected digits must parse as a long; a non-numeric id throws
            // NumberFormatException out of the forbidden checks. Example: 3456 with mod 100 gives
            // 56.
            Long userIdLast4Mod = Long.valueOf(userIdCalculateValue) % secondMod;
            for (UnitUserRangeBO rangeBO : changedUserRangeList) {
                if (rangeBO == null) {
                    continue;
                }
                Long min = rangeBO.getMin();
                Long max = rangeBO.getMax();
                //是否在当前范围内：min <= userIdLast4Mod <= max
                if (userIdLast4Mod < min || (max != null && userIdLast4Mod > max)) {
                    continue;
                } else {
                    return true;
                }
            }
            return false;
        }


    }

    /**
     * 新规则生效：清空禁止时间并更新内存规则
     */
    private static void newRuleEffect(String unitType, UnitRuleMemBO unitRuleMemBO) {
        // The rule object is changed in place, so every holder of it sees forbiddenTime as null at
        // once; the put then stores it under the upper-cased type.
        unitType = unitType.toUpperCase();
        unitRuleMemBO.setForbiddenTime(null);
        UNIT_TYPE_MEM_RULE_MAP.put(unitType, unitRuleMemBO);
    }

    //-------------------------------------------------------------------------------
    //
    //  private field
    //
    //-------------------------------------------------------------------------------

    private static Logger logger = LogStaticUtil.LOGGER;


    // 内存路由规则
    private static Map<String, UnitRuleMemBO> UNIT_TYPE_MEM_RULE_MAP = new ConcurrentHashMap<String, UnitRuleMemBO>(8);
    //当前的路由规则原文
    private static Map<String, String> CURRENT_TYPE_RULE_MAP = new ConcurrentHashMap<String, String>(8);
    //是否静态内存完毕标识
    //这里有2个状态：1 静态内存路由规则完成的标记 2 异常的原因msg
    private static Map<String, String> UNIT_TYPE_FIRST_COMPLETE_MAP = new ConcurrentHashMap<String, String>(8);

    /**
     * Listener lists are plain ArrayLists keyed by the normalized type and guarded by
     * synchronizing on the list itself, for both registration and notification.
     */
    private static Map<String, List<RouterRuleListener>> UNIT_TYPE_RULE_LISTENERS_MAP = new ConcurrentHashMap<String, List<RouterRuleListener>>();
    private static Map<String, List<RouterForbiddenListener>> UNIT_TYPE_FORBIDDEN_RULE_LISTENERS_MAP = new ConcurrentHashMap<String, List<RouterForbiddenListener>>();

    static {
        // Runs when the class is initialized, so the trade parse switch is set up before the first
        // isTradeTypeAndOld check.
        ButtonSwitchUtil.initButton(RouterConstant.TRADE_RULE_PARSE_BUTTON_DATA_ID);
    }

    /**
     * 是否为交易类型且交易规则解析开关关闭（使用旧的交易规则）
     *
     * @param unitType 前端设置的值
     */
    private static boolean isTradeTypeAndOld(String unitType) {
        // True only when the type is a trade type and the switch is closed; with the switch open,
        // trade types use this class's own rule maps.
        return UnitTypeUtil.isTradeType(unitType) && ButtonSwitchUtil.isButtonClosed(RouterConstant.TRADE_RULE_PARSE_BUTTON_DATA_ID);
    }

    /**
     * just test usage
     *
     * @param unitType
     * @param unitRule
     */
    public static void testInitChangeRule(String unitType, String unitRule) {
        unitType = UnitTypeUtil.getUnitType(unitType);
        String dataId = RouterConstant.UNIT_RULE_DATA_ID;
        String groupId = String.format(RouterConstant.UNIT_TYPE_GROUP_ID, unitType);
        //移除监听
        DiamondUtil.removeListener(dataId, groupId);
        // Calls initUnitRule directly, so no completion marker is written and exceptions from
        // parsing or listeners reach the caller.
        initUnitRule(unitType, unitRule);
    }
}
