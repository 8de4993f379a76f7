/*
 * Static entry point for unit routing queries. Most methods first log their call name through
 * RecordMethodMsgHelp.asynRecordMethod, then delegate to a helper: UnitRuleHelp for rules,
 * IpUnitSiteHelp for IP and unit data, SameDbUnitHelp for database grouping, or
 * TddlForbiddenUpHelp for forbidden-update dates. Using the class runs the static block once,
 * which initializes unit types and completed user ids before any method body executes.
 */
package com.ali.unit.rule.client;

import com.ali.unit.rule.constant.RouterConstant;
import com.ali.unit.rule.help.RecordMethodMsgHelp;
import com.ali.unit.rule.help.dbunit.SameDbUnitHelp;
import com.ali.unit.rule.help.eagleeye.CompletedUserIdEagleeyeHelp;
import com.ali.unit.rule.help.ipSite.IpUnitSiteHelp;
import com.ali.unit.rule.help.rule.UnitRuleHelp;
import com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp;
import com.ali.unit.rule.help.unitType.UnitTypeStartHelp;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.SystemUtil;
import com.ali.unit.rule.util.lang.StringUtils;
import com.taobao.middleware.logger.Logger;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * 路由规则客户端
 */
public class RouterClient {
    public static boolean isUnitMode(String unitType) {
        RecordMethodMsgHelp.asynRecordMethod("RouterClient.isUnitMode");
        return UnitRuleHelp.isUnitMode(unitType);
    }

    public static String getUnitByUserId(String userId, String unitType) {
        RecordMethodMsgHelp.asynRecordMethod("RouterClient.getUnitByUserId");
        return UnitRuleHelp.getUnitByUserId(userId, unitType);
    }

    public static Date getUserUpdateDateForbiddened(String userId, String unitType) {
        RecordMethodMsgHelp.asynRecordMethod("RouterClient.getUserUpdateDateForbiddened");
        return TddlForbiddenUpHelp.getForbiddenUpDate(userId, unitType);
    }

    public static boolean isUserForbiddened(String userId, String unitType) {
        RecordMethodMsgHelp.asynRecordMethod("RouterClient.isUserForbiddened");
        return UnitRuleHelp.isUserForbiddened(userId, unitType);
    }

    /**
     * Both units must be non-blank and they compare ignoring case. For example, user unit "UnitA"
     * against current unit "unita" gives true, while a blank current unit always gives false.
     */
    public static boolean isInCurrentUnit(String userId, String unitType) {
        RecordMethodMsgHelp.asynRecordMethod("RouterClient.isInCurrentUnit");
        String unitByUserId = UnitRuleHelp.getUnitByUserId(userId, unitType);
        String currentUnit = IpUnitSiteHelp.getCurrentUnit();

        return StringUtils.isNotBlank(currentUnit) && StringUtils.isNotBlank(unitByUserId) && unitByUserId.equalsIgnoreCase(currentUnit);
    }

    /**
     * 用于判断对于hsf单元化，是否应该调度到同一个db的服务器
     */
    public static boolean isInSameDbUnitForHsf(String userId, String unitType) {
        RecordMethodMsgHelp.asynRecordMethod("RouterClient.isInSameDbUnitForHsf");
        String unitByUserId = UnitRuleHelp.getUnitByUserId(userId, unitType);
        // A forbidden user short-circuits to true. The same-db comparison below only runs for
        // users who are not forbidden.
        if (UnitRuleHelp.isUserForbiddened(userId, unitType)) {
            return true;
        }
        String currentUnit = IpUnitSiteHelp.getCurrentUnit();
        return SameDbUnitHelp.isUnitInSameDbForHSF(unitType, unitByUserId, currentUnit);
    }

    /**
     * 判断当前单元是否是中心单元
     *
     * @return true:中心单元
     */
    public static boolean isCenterUnit() {
        RecordMethodMsgHelp.asynRecordMethod("RouterClient.isCenterUnit");
        return IpUnitSiteHelp.isCenterUnit();
    }

    public static String getCurrentUnit() {
        RecordMethodMsgHelp.asynRecordMethod("RouterClient.getCurrentUnit");
        return IpUnitSiteHelp.getCurrentUnit();
    }

    public static boolean isInCenterUnit(String ip) {
        RecordMethodMsgHelp.asynRecordMethod("RouterClient.isInCenterUnit.ip");
        // An IP with no known unit counts as center: a null unit returns true. Otherwise the unit
        // must match RouterConstant.CENTER_UNIT_NAME, ignoring case.
        String unit = getUnitByIP(ip);
        return unit == null || unit.equalsIgnoreCase(RouterConstant.CENTER_UNIT_NAME);
    }

    public static Set<String> getUnits(String unitType) {
        RecordMethodMsgHelp.asynRecordMethod("getUnits");
        Set<String> units = UnitRuleHelp.getUnits(unitType);
        if (units == null) {
            return null;
        }
        // Callers get a fresh HashSet, so adding or removing units in it leaves the set from
        // UnitRuleHelp unchanged. A null set passes through as null, not as an empty set.
        return new HashSet<String>(units);
    }

    /**
     * 根据ip获取单元，本机ip的查询不做调用记录
     *
     * @param ip 要查询的ip
     * @return 单元名称
     */
    public static String getUnitByIP(String ip) {
        // Lookups of the local IP are not recorded, and neither is a null ip. Both are still
        // passed on to IpUnitSiteHelp.
        if (null != ip && !SystemUtil.getLocalIp().equals(ip)) {
            RecordMethodMsgHelp.asynRecordMethod("getUnitByIP");
        }
        return IpUnitSiteHelp.getUnitByIP(ip);
    }

    /**
     * 根据ip获取站点
     *
     * @return 站点名称
     */
    public static String getSiteByIP(String ip) {
        RecordMethodMsgHelp.asynRecordMethod("getSiteByIP");
        return IpUnitSiteHelp.getSiteByIP(ip);
    }

    /**
     * Has no body. Calling it forces class initialization, so the static block below has run
     * before the first routing query.
     */
    public static void init() {
    }

    /**
     * Must stay above the static block, because static initializers run in textual order and the
     * block's log calls need this field assigned.
     */
    private static Logger logger = LogStaticUtil.CLIENT_LOGGER;

    static {
        logger.info("RouterClient static,version:" + SystemUtil.getUnitRouterVersion());
        logger.info("local ip:" + SystemUtil.getLocalIp());
        logger.info("local app:" + SystemUtil.getLocalAppName());

        UnitTypeStartHelp.init();

        //set completed userid
        CompletedUserIdEagleeyeHelp.init();

        logger.info("RouterClient static end.");
    }
}
