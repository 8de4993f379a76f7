/*
 * Static entry points for TDDL-related unit routing questions: whether a unit type uses unit DBs,
 * when a user's updates are forbidden, whether a user belongs to the current unit for a TDDL app,
 * and how sequence tables are split per unit. Most methods first report their own name through
 * RecordMethodMsgHelp.asynRecordMethod and then delegate to a help class. The answers therefore
 * come from TddlSequenceHelp, TddlForbiddenUpHelp, UnitRuleHelp, TddlAppNameForbiddenHelp,
 * SameDbUnitHelp and IpUnitSiteHelp. The class keeps no state of its own besides a logger, which
 * records the router version once when the class is initialized.
 */
package com.ali.unit.rule.client.tddl;

import com.ali.unit.rule.help.RecordMethodMsgHelp;
import com.ali.unit.rule.help.dbunit.SameDbUnitHelp;
import com.ali.unit.rule.help.ipSite.IpUnitSiteHelp;
import com.ali.unit.rule.help.rule.UnitRuleHelp;
import com.ali.unit.rule.help.tddl.TddlAppNameForbiddenHelp;
import com.ali.unit.rule.help.tddl.TddlSequenceHelp;
import com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.SystemUtil;
import com.taobao.middleware.logger.Logger;

import java.util.Date;
import java.util.Map;

/**
 * 单元规则tddl客户端类
 * 
 */
public class RouterTddlClient {
    /**
     * 该单元类型是否使用了单元化DB
     * 
     * @param unitType
     * @param appName
     * @return
     */
    public static boolean isUnitDBUsed(String unitType, String appName) {
        RecordMethodMsgHelp.asynRecordMethod("RouterTddlClient.isUnitDBUsed");
        return TddlSequenceHelp.isUnitDBUsed(unitType, appName);
    }

    /**
     * 按单元类型获取用户的禁更时间
     * 
     * @param userId
     * @param unitType
     * @return
     */
    public static Date getUserUpdateDateForbiddened(String userId, String unitType) {
        // Each overload reports under a different suffix (.unitType, .app, .appGroup), so recorded
        // calls show which granularity was asked for; this one looks the date up by user and unit
        // type only.
        RecordMethodMsgHelp.asynRecordMethod("RouterTddlClient.getUserUpdateDateForbiddened.unitType");
        return TddlForbiddenUpHelp.getForbiddenUpDate(userId, unitType);
    }

    /**
     * 按tddl应用获取用户的禁更时间
     * 
     * @param userId
     * @param unitType
     * @param tddlAppName
     * @return
     */
    public static Date getUserUpdateDateForbiddened(String userId, String unitType, String tddlAppName) {
        RecordMethodMsgHelp.asynRecordMethod("RouterTddlClient.getUserUpdateDateForbiddened.app");
        return TddlForbiddenUpHelp.getForbiddenUpDate(userId, unitType, tddlAppName);
    }

    /**
     * 按tddl应用和组获取用户的禁更时间
     * 
     * @param userId
     * @param unitType
     * @param tddlAppName
     * @param tddlGroupName
     * @return
     */
    public static Date getUserUpdateDateForbiddened(String userId, String unitType, String tddlAppName,
                                                    String tddlGroupName) {
        RecordMethodMsgHelp.asynRecordMethod("RouterTddlClient.getUserUpdateDateForbiddened.appGroup");
        return TddlForbiddenUpHelp.getForbiddenUpDate(userId, unitType, tddlAppName, tddlGroupName);
    }

    /**
     * 判断用户该时刻是否在当前单元,tddl应用级
     * 
     * @param userId
     * @param unitType
     * @param tddlAppName
     * @return
     */
    public static boolean isInCurrentUnitForTddlApp(String userId, String unitType, String tddlAppName) {
        // The forbidden check runs first and short-circuits: a forbidden user is never reported as
        // in the current unit, and in that case only isUserForbiddenedForApp's name is recorded,
        // not this method's.
        if (isUserForbiddenedForApp(userId, unitType, tddlAppName)) {
            return false;
        }
        RecordMethodMsgHelp.asynRecordMethod("RouterTddlClient.isInCurrentUnitForTddlApp");
        // The user's unit is looked up again here although isUserForbiddenedForApp already
        // resolved it; the result is whatever SameDbUnitHelp decides for this unit type, the
        // user's unit and the current unit, not a direct comparison of the two unit names in this
        // method.
        String unitByUserId = UnitRuleHelp.getUnitByUserId(userId, unitType);
        String currentUnit = IpUnitSiteHelp.getCurrentUnit();
        return SameDbUnitHelp.isUnitInSameDbForTDDL(unitType, unitByUserId, currentUnit);
    }

    /**
     * 用户被禁,或用户所在单元对该tddl应用被禁时返回true
     */
    public static boolean isUserForbiddenedForApp(String userId, String unitType, String tddlAppName) {
        RecordMethodMsgHelp.asynRecordMethod("RouterTddlClient.isUserForbiddenedForApp");
        // A user forbidden across the whole unit type returns true before the app check, so the
        // unit lookup below is skipped for them.
        if (UnitRuleHelp.isUserForbiddened(userId, unitType)) {
            return true;
        }
        String unitByUserId = UnitRuleHelp.getUnitByUserId(userId, unitType);
        if (TddlAppNameForbiddenHelp.isInForbiddenUnit(tddlAppName, unitByUserId)) {
            return true;
        }
        return false;
    }

    /**
     * 获取sequence表的数量
     * 
     * @param unitType
     * @param tddlAppName
     * @return
     */
    public static int getSequenceCounts(String unitType, String tddlAppName) {
        RecordMethodMsgHelp.asynRecordMethod("RouterTddlClient.getSequenceCounts");
        return TddlSequenceHelp.getSequenceCounts(unitType, tddlAppName);
    }

    /**
     * 获取当前单元的sequence分表后缀下标
     * 
     * @param unitType
     * @param tddlAppName
     * @return
     */
    public static int getSequenceIndex(String unitType, String tddlAppName) {
        // Unlike the three-argument overload, this path records nothing: it reads the current unit
        // itself and calls TddlSequenceHelp directly instead of going through that overload.
        String currentUnit = IpUnitSiteHelp.getCurrentUnit();
        return TddlSequenceHelp.getSequenceIndex(currentUnit, unitType, tddlAppName);
    }

    /**
     * 获取单元号的sequence分表后缀下标
     * 
     * @param unitName
     * @param unitType
     * @param tddlAppName
     * @return
     */
    public static int getSequenceIndex(String unitName, String unitType, String tddlAppName) {
        RecordMethodMsgHelp.asynRecordMethod("RouterTddlClient.getSequenceIndex");
        return TddlSequenceHelp.getSequenceIndex(unitName, unitType, tddlAppName);
    }

    /**
     * 单元DB的sequence map
     * 
     * @param unitType 单元类型
     * @param tddlAppName
     * @return
     */
    public static Map<String, String> getCurrentUnitInSameDbMap(String unitType, String tddlAppName) {
        RecordMethodMsgHelp.asynRecordMethod("RouterTddlClient.getCurrentUnitInSameDbMap");
        return TddlSequenceHelp.getCurrentUnitInSameDbMap(unitType, tddlAppName);
    }

    /**
     * Must stay above the static block: static initializers run in textual order, so moving this
     * field below the block would leave logger null when the block logs.
     */
    private static Logger logger = LogStaticUtil.CLIENT_LOGGER;

    static {
        logger.info("RouterTddlClient static,version:" + SystemUtil.getUnitRouterVersion());
    }
}
