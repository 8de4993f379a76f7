/*
 * Holds process-wide unit routing state in static fields, filled from two config entries, a route
 * rule and a forbidden-user rule, which DiamondUtil loads when the class initializes and pushes
 * again on each change. The route rule is parsed into a set of unit names, per-unit user data and
 * a unitdb flag. The forbidden rule is parsed into the forbidden users and an optional expected
 * unit count. Three listener lists are served: route-rule listeners when the rule text changes,
 * forbidden listeners when the forbidden rule changes, and unit listeners, which get BEGIN once
 * the unit count matches the expected count and END when the forbidden rule is cleared. Rule
 * handlers and registrations all hold the class lock, while the getters read the fields directly.
 */
package com.ali.unit.rule.help.rule.trade;

import com.ali.unit.rule.RouterForbiddenListener;
import com.ali.unit.rule.RouterRuleListener;
import com.ali.unit.rule.RouterUnitsListener;
import com.ali.unit.rule.UnitUserRule;
import com.ali.unit.rule.bean.user.UnitUserBO;
import com.ali.unit.rule.bean.user.UnitUserRangeBO;
import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.SystemUtil;
import com.ali.unit.rule.util.diamond.DiamondUtil;
import com.ali.unit.rule.util.encrypt.Md5Util;
import com.ali.unit.rule.util.error.ErrorUtil;
import com.ali.unit.rule.util.unit.UnitUserUtil;
import com.taobao.diamond.manager.ManagerListener;
import com.taobao.middleware.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

/**
 * <p>business help：处理交易场景管理封禁用户
 *
 */
public class TradeRuleHelp {

    /**
     * 是否已加载单元路由规则
     * @return
     */
    public static boolean isUnitMode() {
        // Turns true after the first route rule that is not blank, even if that rule yields no
        // units, because the handler always stores a set, never null, at that point.
        return units != null;
    }

    public static Set<String> getUnits() {
        return units;
    }

    /**
     * 获取用户所在单元
     * @param userId
     * @return
     */
    public static String getUnitByUserId(String userId) {
        // Looks the user up in the current unitUserBO snapshot, which stays null until a usable
        // route rule has been parsed.
        return UnitUserUtil.getUnitByUserId(userId, unitUserBO);
    }

    /**
     * 判断用户是否被封禁
     * @param userId
     * @return
     */
    public static boolean isUserForbiddened(String userId) {
        // With no forbidden rule loaded, or after it is cleared, no user counts as forbidden.
        if (forbiddenUsers == null) {
            return false;
        }
        return UnitUserUtil.isUserIdInUnitUserBO(userId, forbiddenUsers);
    }


    public static boolean isUnitDBUsed() {
        return unitDBUsed;
    }

    public static UnitUserBO getUnitUserBO() {
        return unitUserBO;
    }

    /**
     * 注册开始的监听，单元数量达到封禁规则中的预期数量时发出开始
     * @param listener
     */
    public static synchronized void registerUnitsListener(RouterUnitsListener listener) {
        boolean needNotifyListener = false;
        logger.info("In registerUnitsListener: forbidden is " + forbiddenUsers + " expectedUnitNums" + expectedUnitNums);
        // BEGIN is sent at once only when a forbidden rule is loaded and either no route rule has
        // arrived and the expected count is 0, or the current unit count equals the expected
        // count. For example, "rules;3" and a route rule naming three units fire BEGIN here. An
        // expected count of -1, meaning none was given, never matches.
        if (forbiddenUsers != null) {
            if (units == null && expectedUnitNums == 0) {
                needNotifyListener = true;
            } else if (units != null && units.size() == expectedUnitNums) {
                needNotifyListener = true;
            }
        }
        if (needNotifyListener) {
            listener.onChanged(RouterUnitsListener.STATUS.BEGIN);
        }

        // Registration holds the class lock, as the change handlers that walk the lists do, so no
        // BEGIN falls between the check above and the add, and no add falls within a walk.
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * 注册规则监听，封禁的单元，注册的时候马上通知一次
     * @param listener
     */
    public static synchronized void registerForbiddenListener(RouterForbiddenListener listener) {
        // Called immediately with the current rule, which may be null, under the class lock that
        // the change handlers hold, so a new listener never misses the state before its first change.
        logger.info("In registerForbiddenListener, currentForbiddenUserRule is " + currentForbiddenUserRule);
        // The listener gets the raw rule string, including any ";count" suffix.
        listener.onChanged(currentForbiddenUserRule);
        synchronized (forbiddenListeners) {
            forbiddenListeners.add(listener);
        }
    }

    /**
     * 注册路由规则监听，注册的时候马上通知一次
     * @param listener
     */
    public static synchronized void registerRouterRuleListener(RouterRuleListener listener) {
        logger.info("In registerRouterRuleListener, currentRouterRule is " + currentRouteRule);
        // Gets the current route text, which is null until a usable route rule has arrived.
        listener.onChanged(currentRouteRule);
        synchronized (ruleListeners) {
            ruleListeners.add(listener);
        }
    }

    /**
     * 测试封禁用户时使用
     * @param forbiddenUserRule
     */
    public static void setForbiddenUserRule(String forbiddenUserRule) {
        // The config listener is removed first so that later pushes cannot overwrite the test
        // value. Unlike the load callback, this path does not catch parse errors, so a bad count
        // throws to the caller.
        DiamondUtil.removeListener(FORBIDDEN_USER_RULE, RULE_GROUP);
        onForbiddenUserRuleChanged(forbiddenUserRule);
    }

    /**
     * 测试时使用
     * @param testRouteRule
     */
    public static void setTestData(String testRouteRule) {
        // Removes the route-rule config listener before applying the test rule, for the same
        // reason as the forbidden-rule setter above.
        DiamondUtil.removeListener(ROUTERULE_NAME, RULE_GROUP);
        onRouteRuleChanged(testRouteRule);
    }

    /**
     * 获取单元用户规则map
     * @return
     */
    @Deprecated
    public static Map<String, UnitUserRule> getDeprecatedUnitUserRuleMap() {
        return unitUserRuleMap;
    }

    /**
     * 获取路由规则，不能修改
     * @return
     */
    public static String getProtectCurrentRouteRule() {
        return currentRouteRule;
    }

    /**
     * 获取封禁用户规则，不能修改
     * @return
     */
    public static String getProtectCurrentForbiddenUserRule() {
        return currentForbiddenUserRule;
    }

    private static Logger logger = LogStaticUtil.LOGGER;
    // 业务侧实现的监听，规则变化时逐个通知
    private static final List<RouterUnitsListener> listeners = new ArrayList<RouterUnitsListener>();
    /**
     * Filled only by registerForbiddenListener and walked in registration order on each
     * forbidden-rule change.
     */
    private static final List<RouterForbiddenListener> forbiddenListeners = new ArrayList<RouterForbiddenListener>();
    /**
     * Filled only by registerRouterRuleListener and notified only when the route rule text
     * actually differs from the stored one.
     */
    private static final List<RouterRuleListener> ruleListeners = new ArrayList<RouterRuleListener>();

    /**
     * 路由规则
     */
    private static final String ROUTERULE_NAME = "com.ali.unit.routerule";
    /**
     * 禁封用户
     */
    private static final String FORBIDDEN_USER_RULE = "com.ali.unit.forbiddenuserrule";

    /**
     * Left non-final so the static block below can replace it; it must be set before the loading
     * block further down, which reads it.
     */
    private static String RULE_GROUP = "DEFAULT_GROUP";

    static {
        String group = System.getProperty("unit.routerule.group");
        // A system property that is blank or only spaces is ignored, so the default group stays.
        if (group != null && !("".equals(group.trim()))) {
            RULE_GROUP = group;
        }
    }

    /**
     * Splits on runs of ':', '{' and '}', so "b:{x}" gives ["b", "x"]. Trailing empty pieces are
     * dropped, which is why the closing brace leaves no third element.
     */
    private static final Pattern unitRuleSplitPattern = Pattern.compile("[:{}]+");

    /**
     * These initializers must stay above the loading static block. Java runs static initializers
     * in source order, so if they were moved below it, they would reset the state the block has
     * just loaded.
     */
    private static UnitUserBO unitUserBO = null;
    private static Set<String> units = null;
    private static String currentRouteRule;
    private static UnitUserBO forbiddenUsers = null;
    private static String currentForbiddenUserRule;
    /**
     * -1 means the forbidden rule gave no count. In that case, and when no forbidden rule is
     * loaded, a unit count never triggers BEGIN.
     */
    private static int expectedUnitNums = -1;
    private static boolean unitDBUsed = false;
    /**
     * False while the static block is still loading, then true. It is passed to every console
     * error report so that report knows whether loading had finished.
     */
    private static Boolean IS_HAVE_INIT_OK = false;
    /**
     * Rebuilt from unitUserBO on each route change for the deprecated getter; if a rebuild fails,
     * the previous map is kept.
     */
    private static Map<String, UnitUserRule> unitUserRuleMap = null;


    static {
        logger.info("start unitrouter static,version:" + SystemUtil.getUnitRouterVersion());
        // The forbidden rule loads first so that, when the route rule is parsed next, the
        // forbidden users and expected count already exist for the BEGIN check.
        initForbiddenDiamond();
        initRuleDiamond();
        IS_HAVE_INIT_OK = true;
        logger.info("Static init: current route rule is " + currentRouteRule);
        logger.info("Static init: current forbidden rule is " + currentForbiddenUserRule);
    }

    private static void initRuleDiamond() {
        DiamondUtil.getDiamondStrAndSetListener(ROUTERULE_NAME, RULE_GROUP,
                new RouteRuleListener(),
                new DiamondUtil.CallBack() {

                    @Override
                    public void doProcess(String rule) {
                        try {
                            // Exceptions from parsing are caught and logged here, so a bad initial
                            // rule does not abort class initialization.
                            onRouteRuleChanged(rule);
                        } catch (Exception e) {
                            String msg = LogStaticUtil.error(logger,
                                    ErrorCode.TRADE_RULE_PARSE_EXCEPTION,
                                    "[trade]UnitRouter rule parse fail." + e.getMessage(), e);
                            ErrorUtil.consoleError(msg, IS_HAVE_INIT_OK);
                        }
                    }

                    @Override
                    public void afterListenerProcess() {

                    }

                    @Override
                    public void doGetException(Exception e) {
                        // Both failure hooks log under the same error code and differ only in
                        // their message.
                        String msg = LogStaticUtil.error(logger,
                                ErrorCode.TRADE_RULE_STATIC_EXCEPTION,
                                "[trade]UnitRouter get rule static fail." + e.getMessage(), e);
                        ErrorUtil.consoleError(msg, IS_HAVE_INIT_OK);
                    }

                    @Override
                    public void doListenerException(Exception e) {
                        String msg = LogStaticUtil.error(logger,
                                ErrorCode.TRADE_RULE_STATIC_EXCEPTION,
                                "[trade]UnitRouter addListener rule static fail." + e.getMessage(), e);
                        ErrorUtil.consoleError(msg, IS_HAVE_INIT_OK);
                    };

                });
    }

    private static void initForbiddenDiamond() {
        DiamondUtil.getDiamondStrAndSetListener(FORBIDDEN_USER_RULE, RULE_GROUP,
                new ForbiddenUserRuleListener(),
                new DiamondUtil.CallBack() {

                    @Override
                    public void doProcess(String forbiddenRule) {
                        try {
                            // Parse failures of the forbidden rule are logged the same way, under
                            // the parse error code.
                            onForbiddenUserRuleChanged(forbiddenRule);
                        } catch (Exception e) {
                            String msg = LogStaticUtil.error(logger,
                                    ErrorCode.TRADE_RULE_PARSE_EXCEPTION,
                                    "[trade]UnitRouter forbidden rule parse fail." + e.getMessage(), e);
                            ErrorUtil.consoleError(msg, IS_HAVE_INIT_OK);
                        }
                    }

                    @Override
                    public void afterListenerProcess() {

                    }

                    @Override
                    public void doGetException(Exception e) {
                        String msg = LogStaticUtil.error(logger,
                                ErrorCode.TRADE_RULE_STATIC_EXCEPTION,
                                "[trade]UnitRouter get forbidden rule static fail." + e.getMessage(), e);
                        ErrorUtil.consoleError(msg, IS_HAVE_INIT_OK);
                    }

                    @Override
                    public void doListenerException(Exception e) {
                        String msg = LogStaticUtil.error(logger,
                                ErrorCode.TRADE_RULE_STATIC_EXCEPTION,
                                "[trade]UnitRouter addListener forbidden rule static fail." + e.getMessage(), e);
                        ErrorUtil.consoleError(msg, IS_HAVE_INIT_OK);
                    };

                });
    }

    private static class ForbiddenUserRuleListener implements ManagerListener {

        @Override
        public Executor getExecutor() {
            return null;
        }

        @Override
        public void receiveConfigInfo(String forbiddenUserRule) {
            // Pushes equal to the stored text, or both null, are dropped. Exceptions from the
            // handler are not caught on this path.
            if ((forbiddenUserRule == null && currentForbiddenUserRule == null) || (forbiddenUserRule != null
                    && currentForbiddenUserRule != null && forbiddenUserRule.equals(currentForbiddenUserRule))) {
                //DO NOTHING
            } else {
                onForbiddenUserRuleChanged(forbiddenUserRule);
            }
        }

    }

    private static class RouteRuleListener implements ManagerListener {

        @Override
        public Executor getExecutor() {
            return null;
        }

        @Override
        public void receiveConfigInfo(String rule) {
            // Compares against the stored rule text, which a blank push never overwrites.
            if ((rule == null && currentRouteRule == null) || (rule != null && currentRouteRule != null
                    && rule.equals(currentRouteRule))) {
                //DO NOTHING
            } else {
                onRouteRuleChanged(rule);
            }
        }
    }

    /**
     * 收到新规则的diamond处理。
     * @param newRules
     */
    private static synchronized void onRouteRuleChanged(String newRules) {
        logger.info("In onRouteRuleChanged,old: " + currentRouteRule + " \n new is " + newRules);
        logger.info("[md5]In onRouteRuleChanged,old:"+Md5Util.getInstance().getMD5String(currentRouteRule)+",new:"+Md5Util.getInstance().getMD5String(newRules));
        // Decided before the blank check, and it only governs the final route-rule notification.
        // The BEGIN check runs whether or not the text changed.
        boolean isRuleChanged = true;
        if ((newRules == null && currentRouteRule == null) || (newRules != null && newRules.equals(currentRouteRule))) {
            isRuleChanged = false;
        }
        // A blank, all-space or "null" rule is ignored entirely. Units, user data and the stored
        // text keep their previous values and nobody is notified, so a route rule cannot be
        // cleared this way.
        if (newRules == null || "".equals(newRules.trim()) || "null".equals(newRules.trim())) {
            logger.info("In onRouteRuleChanged: router rule is null!");
            return;
        }
        // Stored before parsing, so if any step below throws, the text is updated while units and
        // unitUserBO keep their older values.
        currentRouteRule = newRules;
        /**
         * 格式: unitname1:{unitrules};unitname2:{unitrules};unitdb:true
         */
        String[] unitRules = newRules.split(";");
        Set<String> newUnits = new HashSet<String>();
        // unitdb配置
        String[] unitDBStatus = null;

        UnitUserBO newUnitUserBO = new UnitUserBO();
        // The rule is split on ';'. For "a:{x};b:{y};unitdb:true" the loop sees three segments:
        // two unit entries and the unitdb setting. Empty segments, such as one left by a trailing
        // ';', are skipped.
        for (int i = 0, forSize = unitRules.length; i < forSize; i++) {
            String unitStr = unitRules[i];
            if (unitStr == null) {
                continue;
            }
            unitStr = unitStr.trim();
            if (unitStr.equals("")) {
                continue;
            }
            // Any segment containing "unitdb" anywhere is treated as the setting rather than a
            // unit, and if several match, the last one wins. The split uses the segment before
            // trimming.
            if (unitStr.contains("unitdb")) {
                unitDBStatus = unitRules[i].split(":");
            } else {
                String[] unitRuleArray = unitRuleSplitPattern.split(unitStr);
                // A segment without a rule part, such as "b" alone, is logged and skipped, and the
                // remaining segments still load.
                if (unitRuleArray == null || unitRuleArray.length < 2) {
                    String msg = "continue,unit route rule error,should be unitname:{user rule},but current is:" + unitStr;
                    LogStaticUtil.error(logger, ErrorCode.UNIT_RULE_NOT_USER_AND_IP_ILLEGAL_EXCEPTION, msg);
                    continue;
                }
                // Names are upper-cased, so "b" and "B" become the same unit and the set holds it
                // once.
                String unitName = unitRuleArray[0].toUpperCase();
                String unitUserRuleStr = unitRuleArray[1];
                UnitUserUtil.parseUnitUserRules(newUnitUserBO, unitName, unitUserRuleStr);
                newUnits.add(unitName);
            }
        }

        logger.info("In onRouteRuleChanged: old unitUserBO is " + unitUserBO);
        logger.info("In onRouteRuleChanged: old unitDBUsed is " + unitDBUsed);
        logger.info("In onRouteRuleChanged: old units is " + units);
        // Both are replaced by freshly built objects rather than edited, so a caller holding a
        // previous set or BO keeps the old contents.
        units = newUnits;
        unitUserBO = newUnitUserBO;

        try {
            // Long.valueOf inside the conversion throws on non-numeric user ids. That failure is
            // logged at info level here, and unitUserRuleMap keeps its previous map.
            unitUserRuleMap = parseUnitUserBOToUnitUserRule(unitUserBO);
        } catch (Exception e) {
            logger.info("parse unit user bo to old userRuleMap fail.e:" + e.getMessage());
        }

        // Defaults to whether any unit was parsed, and an explicit setting overrides it.
        // "unitdb:true" gives true, while "unitdb: FALSE" gives false because parseBoolean ignores
        // case. Anything other than "true" gives false. "unitdb:x:y" has three parts, so it is
        // logged and the default stays.
        unitDBUsed =  (!units.isEmpty());
        if (unitDBStatus == null) {
            String msg = "unit route rule error,it is null or empty or unitdb in it.default:" + unitDBUsed;
            LogStaticUtil.error(logger, ErrorCode.UNIT_RULE_NO_UNITDB_ILLEGAL_EXCEPTION, msg);
        } else if (unitDBStatus.length == 2 && unitDBStatus[0].toLowerCase().contains("unitdb")) {
            unitDBUsed = Boolean.parseBoolean(unitDBStatus[1].trim());
        } else {
            String unitDBStatusStr = Arrays.asList(unitDBStatus).toString();
            String msg = "unitdb format error,should be unitdb:false,now is: " + unitDBStatusStr + ",default:"
                    + unitDBUsed;
            LogStaticUtil.error(logger, ErrorCode.UNITDB_ILLEGAL_FORMAT_EXCEPTION, msg);
        }
        logger.info("In onRouteRuleChanged: new unitUserBO is " + unitUserBO);
        logger.info("In onRouteRuleChanged: new unitDBUsed is " + unitDBUsed);
        logger.info("In onRouteRuleChanged: new units is " + units);
        boolean needNotifyListeners = false;
        // Checked on every route rule that gets past the blank check, not only when the count
        // changes, so the same matching count can send BEGIN again.
        if (forbiddenUsers != null && units.size() == expectedUnitNums) {
            logger.info("In onRouteRuleChanged: units num = expectedUnitNums, units num change to: " + expectedUnitNums);
            needNotifyListeners = true;
        }
        if (needNotifyListeners) {
            logger.info("In onRouteRuleChanged: notify sequence change, units " + expectedUnitNums);
            notifyListeners(RouterUnitsListener.STATUS.BEGIN);
        }
        //变动路由规则
        if (isRuleChanged) {
            // Listeners get the new stored text, which equals newRules at this point.
            logger.info("In onRouteRuleChanged: Start to notify rule change!");
            notifyRouterRuleListeners(currentRouteRule);
        }
    }


    /**
     * 收到新封禁用户规则的处理，格式: 封禁用户规则;预期单元数量
     *
     * @param newForbiddenRules
     */
    private static synchronized void onForbiddenUserRuleChanged(String newForbiddenRules) {
        logger.info("In onForbiddenUserRuleChanged,old current:"+currentForbiddenUserRule+",new:"+newForbiddenRules);
        logger.info("[md5]In onForbiddenUserRuleChanged,old current:"+Md5Util.getInstance().getMD5String(currentForbiddenUserRule)
                +",new:"+Md5Util.getInstance().getMD5String(newForbiddenRules));
        // Stored before parsing. If the expected unit count below, spaces aside, is not an
        // integer, NumberFormatException leaves this string updated while forbiddenUsers and
        // expectedUnitNums keep their old values.
        currentForbiddenUserRule = newForbiddenRules;
        if (newForbiddenRules == null || "".equals(newForbiddenRules.trim())
                || "null".equals(newForbiddenRules.trim())) {
            // Clearing matters only if users were forbidden before; clearing a rule that was
            // already empty sends nothing.
            if (forbiddenUsers == null) {//本来就是null，所以不处理
            } else {//封禁用户又变成可用了
                logger.info("forbiddenUserRule is change to null, notify to listeners, old rule is "
                        + forbiddenUsers.toString());
                // Both notifications run before forbiddenUsers is nulled, so isUserForbiddened
                // called from a listener still reports the old users. END goes only if a count had
                // been given.
                notifyForbiddenListeners(newForbiddenRules);
                if (expectedUnitNums >= 0) {
                    notifyListeners(RouterUnitsListener.STATUS.END);
                }
                //清除封禁用户
                forbiddenUsers = null;
            }
            // Reset in both blank cases so that a later route change cannot match an old count and
            // fire BEGIN.
            expectedUnitNums = -1;
        } else {
            // "rules;3" gives the count 3. "rules" gives -1, and so does "rules;" because split
            // drops the trailing empty piece. "rules;3;x" has three parts, so it also gives -1 and
            // the third part is ignored.
            String[] tmps = newForbiddenRules.split(";");
            if (tmps.length == 2) {
                logger.info("old expectedUnitNums is :" + expectedUnitNums);
                expectedUnitNums = Integer.parseInt(tmps[1].trim());
                logger.info("new expectedUnitNums is :" + expectedUnitNums);
            } else {
                logger.info("no expectedUnitNums, set -1!");
                expectedUnitNums = -1;
            }

            String forbiddenStr = tmps[0];
            UnitUserBO unitUserBO = new UnitUserBO();
            // Parsed with an empty unit name, because forbidden users are not tied to any unit.
            UnitUserUtil.parseUnitUserRules(unitUserBO, "", forbiddenStr);
            forbiddenUsers = unitUserBO;
            // This branch never sends BEGIN or END. A new count that already matches the units
            // takes effect only at the next route change or unit-listener registration.
            notifyForbiddenListeners(newForbiddenRules);
        }
    }

    /**
     * 通知跟踪者
     * 逐个遍历内部实现list，通知每个Listener的状态
     */
    private static void notifyListeners(RouterUnitsListener.STATUS status) {
        // Runs in registration order. A listener that throws stops the rest and propagates into
        // the calling rule handler.
        for (RouterUnitsListener listener : listeners) {
            listener.onChanged(status);
        }
    }

    private static void notifyRouterRuleListeners(String routerRule) {
        for (RouterRuleListener listener : ruleListeners) {
            listener.onChanged(routerRule);
        }
    }

    private static void notifyForbiddenListeners(String forbiddenUserRule) {
        for (RouterForbiddenListener listener : forbiddenListeners) {
            listener.onChanged(forbiddenUserRule);
        }
    }

    /**
     * Returns null only for a null BO. Each unit gets one rule built from its first range entry,
     * and later ranges for the same unit add nothing. The loop over explicit ids then adds each id
     * to its unit's rule, creating an id-only rule for a unit that has no range.
     */
    private static Map<String, UnitUserRule> parseUnitUserBOToUnitUserRule(UnitUserBO unitUserBO) {
        if (unitUserBO == null) {
            return null;
        }
        Map<String, UnitUserRule> map = new HashMap<String, UnitUserRule>(16);

        Map<String, String> userActualIdUnitNameMap = unitUserBO.getUserActualIdUnitNameMap();
        List<UnitUserRangeBO> userRangeList = unitUserBO.getUserRangeList();
        if (userRangeList != null) {
            for (UnitUserRangeBO unitUserRangeBO : userRangeList) {
                String unitName = unitUserRangeBO.getUnitName();
                Long mod = unitUserRangeBO.getMod();
                Long max = unitUserRangeBO.getMax();
                Long min = unitUserRangeBO.getMin();
                UnitUserRule unitUserRule = map.get(unitName);
                if (unitUserRule == null) {
                    // mod, min and max are narrowed to int for the rule constructor.
                    unitUserRule = new UnitUserRule(unitName, mod.intValue(), min.intValue(), max.intValue());
                    map.put(unitName, unitUserRule);
                }

            }
        }

        if (userActualIdUnitNameMap != null) {
            for (Map.Entry<String, String> userIdEntry : userActualIdUnitNameMap.entrySet()) {
                String userId = userIdEntry.getKey();
                String unitName = userIdEntry.getValue();
                UnitUserRule unitUserRule = map.get(unitName);
                if (unitUserRule == null) {
                    Map<Long, String> userIds = new HashMap<Long, String>();
                    // The id map is used as a set; only the Long keys matter, and the empty-string
                    // values carry nothing.
                    userIds.put(Long.valueOf(userId), "");
                    unitUserRule = new UnitUserRule(unitName, userIds);
                    map.put(unitName, unitUserRule);
                } else {
                    Map<Long, String> userIds = unitUserRule.getUserIds();
                    if (userIds == null) {
                        // Handles a range rule created without an id map; the map is created on
                        // first use and set back onto the rule below.
                        userIds = new HashMap<Long, String>(16);
                    }
                    userIds.put(Long.valueOf(userId), "");
                    unitUserRule.setUserIds(userIds);
                }

            }
        }

        return map;
    }

}
