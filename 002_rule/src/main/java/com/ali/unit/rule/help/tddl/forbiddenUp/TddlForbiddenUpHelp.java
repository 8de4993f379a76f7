/*
 * Finds the time from which a user is barred from writing. Rules keyed by app plus group, by app
 * alone or by unit type are each read lazily from Diamond and cached. A date lookup tries
 * app+group first, then the app with a null group, then the unit type; for non-trade unit types
 * UnitRuleHelp is asked before the cached list. Each rule kind keeps a parsed user-to-date map,
 * the raw rule string, a first-complete map and a set of keys that already have a listener. The
 * two ToMemory methods change the parsed and raw maps together. The get...Map accessors return
 * copies of these caches.
 */
package com.ali.unit.rule.help.tddl.forbiddenUp;

import com.ali.unit.rule.bean.core.ProcessCallBack;
import com.ali.unit.rule.bean.tddl.TddlAppGroupBO;
import com.ali.unit.rule.bean.user.UnitUserBO;
import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.constant.RouterConstant;
import com.ali.unit.rule.help.rule.UnitRuleHelp;
import com.ali.unit.rule.help.unitType.UnitTypeStartHelp;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.diamond.DiamondUtil;
import com.ali.unit.rule.util.encrypt.Md5Util;
import com.ali.unit.rule.util.error.ErrorUtil;
import com.ali.unit.rule.util.lang.ConcurrentHashSet;
import com.ali.unit.rule.util.lang.StringUtils;
import com.ali.unit.rule.util.unit.UnitCoreUtil;
import com.ali.unit.rule.util.unit.UnitTypeUtil;
import com.ali.unit.rule.util.unit.UnitUserUtil;
import com.alibaba.fastjson.JSON;
import com.taobao.middleware.logger.Logger;

import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Description 按unitType或tddl app+group获取用户的禁写时间
 */
public class TddlForbiddenUpHelp {

    /**
     * The overloads differ only in which of appName and groupKey are null; a null or blank appName
     * goes straight to the unit-type rules.
     */
    public static Date getForbiddenUpDate(String userId,String unitType) {
        return getForbiddenUpDateFromMemory(userId,unitType, null, null);
    }

    public static Date getForbiddenUpDate(String userId,String unitType, String appName) {
        return getForbiddenUpDateFromMemory(userId,unitType, appName, null);
    }

    public static Date getForbiddenUpDate(String userId,String unitType, String appName, String groupKey) {
        return getForbiddenUpDateFromMemory(userId,unitType, appName, groupKey);
    }


    /**
     * The fixed user id "1" gets past the blank-user check, so the lookup runs its lazy Diamond
     * load for these keys; the returned date is dropped.
     */
    public static void startMethod(String unitType, String appName,String groupKey){
        getForbiddenUpDateFromMemory("1",unitType, appName, groupKey);
    }

    /**
     * Only the cache is read here, with no Diamond load, so null comes back until a date lookup or
     * startMethod has loaded that rule.
     */
    public static String getForbiddenUpRule(String unitType) {
        return getForbiddenUpRuleFromMemory(unitType, null, null);
    }

    public static String getForbiddenUpRule(String unitType, String appName) {
        return getForbiddenUpRuleFromMemory(unitType, appName, null);
    }

    public static String getForbiddenUpRule(String unitType, String appName, String groupKey) {
        return getForbiddenUpRuleFromMemory(unitType, appName, groupKey);
    }

    /**
     * The outer map is copied, so later changes to the cache do not show in it, but the inner
     * user-to-date maps are the same objects the cache holds.
     */
    public static Map<TddlAppGroupBO,Map<UnitUserBO,Date>> getAppGroupMap(){
        return new ConcurrentHashMap<TddlAppGroupBO, Map<UnitUserBO, Date>>(APP_GROUP_MAP);
    }

    public static Map<TddlAppGroupBO,String> getAppGroupRuleMap(){
        return new ConcurrentHashMap<TddlAppGroupBO,String>(APP_GROUP_RULE_MAP);
    }

    public static Map<String,Map<UnitUserBO,Date>> getUnitTypeForbiddenUpMap(){
        return new ConcurrentHashMap<String,Map<UnitUserBO,Date>>(UNIT_TYPE_FORBIDDEN_UP_MAP);
    }
    public static Map<String,String> getUnitTypeForbiddenUpRuleMap(){
        return new ConcurrentHashMap<String,String>(UNIT_TYPE_FORBIDDEN_UP_RULE_MAP);
    }
    public static Set<TddlAppGroupBO> getInitAppGroupSet(){
        return new HashSet<TddlAppGroupBO>(INIT_APP_GROUP_SET);
    }
    public static Set<String> getInitUnitTypeSet(){
        return new HashSet<String>(INIT_UNIT_TYPE_SET);
    }



    /**
     * 该方法只是为了测试禁写规则
     * 该方法不会再同步diamond
     */
    public static void testSetForbiddenUpRuleForUnitType(String forbiddenUserUpRule,String unitType){
        // The unit type is normalized the same way as on the lookup path, so the cache key written
        // matches the key later read.
        unitType = UnitTypeUtil.getUnitType(unitType);
        final String dataId = RouterConstant.FORBIDDEN_UP_DATA_ID;
        final String groupId;
        // The group id is chosen exactly as in initUnitTypeDiamond, so the listener removed is the
        // one registered there.
        if (UnitTypeUtil.isTradeType(unitType)) {
            groupId = RouterConstant.OLD_RULE_GROUP;
        }else{
            groupId = String.format(RouterConstant.UNIT_TYPE_GROUP_ID, unitType.toUpperCase());
        }
        DiamondUtil.removeListener(dataId,groupId);
        initUnitTypeDiamondToMemory(forbiddenUserUpRule,unitType);
    }

    public static void testSetForbiddenUpRuleForAppGroup(String forbiddenUserUpRule,String appName,String groupKey){
        final String dataId;
        if(StringUtils.isBlank(groupKey)){
            // The data id is chosen as in initTddlAppGroupDiamond: a blank groupKey selects the
            // app-only data id.
            dataId = String.format(RouterConstant.FORBIDDEN_UP_APP_DATA_ID, appName.toLowerCase());
        }else{
            dataId = String.format(RouterConstant.FORBIDDEN_UP_APP_GROUP_DATA_ID, appName.toLowerCase(),groupKey.toLowerCase());
        }
        final String groupId = RouterConstant.COMMON_GROUP_ID;
        DiamondUtil.removeListener(dataId,groupId);
        // The key is built from the names as given, the same way lookups build their keys.
        TddlAppGroupBO tddlAppGroupBO = new TddlAppGroupBO(appName,groupKey);
        initTddlAppGroupDiamondToMemory(forbiddenUserUpRule,tddlAppGroupBO);

    }

    private static Logger logger = LogStaticUtil.TDDL_LOGGER;





    /**
     * key:tddl group bo
     * value:用户与禁写时间
     */
    private static Map<TddlAppGroupBO,Map<UnitUserBO,Date>> APP_GROUP_MAP = new ConcurrentHashMap<TddlAppGroupBO,Map<UnitUserBO,Date>>(16);
    /**
     * Holds the raw Diamond string for each key alongside the parsed map, for getForbiddenUpRule
     * and for the MD5 comparison logged on update.
     */
    private static Map<TddlAppGroupBO,String> APP_GROUP_RULE_MAP = new ConcurrentHashMap<TddlAppGroupBO,String>(16);

    // 第一次判断规则是否已经准备ok
    private static Map<TddlAppGroupBO, String> APP_GROUP_FIRST_COMPLETE_MAP = new ConcurrentHashMap<TddlAppGroupBO, String>(8);
    // 已注册diamond监听的tddl group bo
    private static volatile Set<TddlAppGroupBO> INIT_APP_GROUP_SET = new ConcurrentHashSet<TddlAppGroupBO>();


    /**
     * key:unitType
     * value:用户与禁写时间
     */
    private static Map<String,Map<UnitUserBO,Date>> UNIT_TYPE_FORBIDDEN_UP_MAP = new ConcurrentHashMap<String,Map<UnitUserBO,Date>>(8);
    /**
     * Raw Diamond string per unit type, kept in step with UNIT_TYPE_FORBIDDEN_UP_MAP by
     * initUnitTypeDiamondToMemory.
     */
    private static Map<String,String> UNIT_TYPE_FORBIDDEN_UP_RULE_MAP = new ConcurrentHashMap<String,String>(8);
    // 第一次判断规则是否已经准备ok
    private static Map<String, String> UNIT_TYPE_FIRST_COMPLETE_MAP = new ConcurrentHashMap<String, String>(8);
    /**
     * Unit types whose Diamond listener has already been registered.
     */
    private static volatile Set<String> INIT_UNIT_TYPE_SET = new ConcurrentHashSet<String>();

    private static Date getForbiddenUpDateFromMemory(String userId,String unitType,String appName,String groupKey){
        // A blank user id returns null before any start is recorded or any rule is loaded.
        if (StringUtils.isBlank(userId)) {
            return null;
        }
        // The start is recorded with the unit type as passed in, before it is normalized.
        UnitTypeStartHelp.addForbiddenUpInfoStart(unitType,appName,groupKey);

        unitType = UnitTypeUtil.getUnitType(unitType);

        if(StringUtils.isBlank(appName)){
            return getDateFromUnitType(userId,unitType);
        }
        // For appName "A" and groupKey "G", the key (A,G) is tried, then (A,null), then the unit
        // type. The fallback happens only when no map exists: if the (A,G) map exists but has no
        // entry for the user, null is returned without trying the other levels.
        Map<UnitUserBO,Date> unitUserBODateMap = getUnitUserBODateMapByAppAndGroup(appName,groupKey);
        if(unitUserBODateMap == null){
            if(StringUtils.isNotBlank(groupKey)){
                //使用appName进行判断，没有使用group
                unitUserBODateMap = getUnitUserBODateMapByAppAndGroup(appName,null);
            }
            if(unitUserBODateMap == null){
                //使用unitType的判断
                return getDateFromUnitType(userId,unitType);
            }
        }
        return getUserIdForbiddenUpDate(userId,unitUserBODateMap);
    }

    private static Date getDateFromUnitType(String userId,String unitType){
        //如果不是交易单元，先从单元规则中获取禁写时间
        if(UnitTypeUtil.isNotTradeType(unitType)){
            Date startDate = UnitRuleHelp.getUserUpdateDateForbiddened(userId, unitType);
            if(startDate != null){
                return startDate;
            }
        }
        return getForbiddenUpDateFromMemoryByUnitType(userId,unitType);
    }


    private static String getForbiddenUpRuleFromMemory(String unitType,String appName,String groupKey){
        unitType = UnitTypeUtil.getUnitType(unitType);
        if(StringUtils.isBlank(appName)){
            // Without an app, the unit-type rule is returned. Otherwise only the exact app+group
            // key is read, with no fallback to the app-only rule.
            return UNIT_TYPE_FORBIDDEN_UP_RULE_MAP.get(unitType);
        }
        TddlAppGroupBO tddlAppGroupBO = new TddlAppGroupBO(appName,groupKey);
        return APP_GROUP_RULE_MAP.get(tddlAppGroupBO);
    }


    private static Map<UnitUserBO,Date> getUnitUserBODateMapByAppAndGroup(final String appName,final String groupKey){
        if (StringUtils.isBlank(appName)) {
            return null;
        }

        TddlAppGroupBO tddlAppGroupBO = new TddlAppGroupBO(appName,groupKey);
        Map<UnitUserBO,Date> unitUserBODateMap = APP_GROUP_MAP.get(tddlAppGroupBO);
        // The containsKey check skips setup once a first attempt has ended, whether with a rule,
        // an empty value or an error. Keys with no rule therefore do not go back through
        // initCoreMethod on every call.
        if(unitUserBODateMap == null && !APP_GROUP_FIRST_COMPLETE_MAP.containsKey(tddlAppGroupBO)){
            UnitCoreUtil
                .initCoreMethod(APP_GROUP_FIRST_COMPLETE_MAP, tddlAppGroupBO, new ProcessCallBack() {
                @Override
                public void doProcess() {
                    initTddlAppGroupDiamond(appName,groupKey);
                }

            });
            unitUserBODateMap = APP_GROUP_MAP.get(tddlAppGroupBO);
        }
        return unitUserBODateMap;
    }

    private static Date getForbiddenUpDateFromMemoryByUnitType(String userId,final String unitType){
        Map<UnitUserBO,Date> unitUserBODateMap = UNIT_TYPE_FORBIDDEN_UP_MAP.get(unitType);
        // The same guard as for app+group: a unit type whose first load ended without a map stays
        // null here without being set up again.
        if(unitUserBODateMap == null && !UNIT_TYPE_FIRST_COMPLETE_MAP.containsKey(unitType)){
            UnitCoreUtil.initCoreMethod(UNIT_TYPE_FIRST_COMPLETE_MAP, unitType, new ProcessCallBack() {
                @Override
                public void doProcess() {
                    initUnitTypeDiamond(unitType);
                }

            });
            unitUserBODateMap = UNIT_TYPE_FORBIDDEN_UP_MAP.get(unitType);
        }
        return getUserIdForbiddenUpDate(userId,unitUserBODateMap);
    }

    /**
     * The entries are scanned in turn and the first whose UnitUserBO matches the user gives the
     * date. If several match, the result depends on the map's iteration order.
     */
    private static Date getUserIdForbiddenUpDate(String userId,Map<UnitUserBO,Date> unitUserBODateMap){
        if(unitUserBODateMap == null){
            return null;
        }
        for(Map.Entry<UnitUserBO,Date> unitUserBODateEntry : unitUserBODateMap.entrySet()){
            if(UnitUserUtil.isUserIdInUnitUserBO(userId,unitUserBODateEntry.getKey())){
                return unitUserBODateEntry.getValue();
            }
        }
        return null;
    }



    /**
     * Being static synchronized, this takes the class lock, so all app+group setups run one at a
     * time and share that lock with the two synchronized ToMemory methods. Unit-type setup instead
     * locks per interned name.
     */
    private static synchronized void initTddlAppGroupDiamond(final String appName,final String groupKey) {
        final TddlAppGroupBO tddlAppGroupBO = new TddlAppGroupBO(appName,groupKey);
        // Setup already happened for this key, so the caller only waits for its completion entry.
        if (INIT_APP_GROUP_SET.contains(tddlAppGroupBO)) {
            UnitCoreUtil.loopWaitContainsObject(APP_GROUP_FIRST_COMPLETE_MAP, tddlAppGroupBO, "TddlFUp-initTddlAppGroupDiamond");
            return;
        }
        final String dataId;
        if(StringUtils.isBlank(groupKey)){
            dataId = String.format(RouterConstant.FORBIDDEN_UP_APP_DATA_ID, appName.toLowerCase());
        }else{
            dataId = String.format(RouterConstant.FORBIDDEN_UP_APP_GROUP_DATA_ID, appName.toLowerCase(),groupKey.toLowerCase());
        }
        final String groupId = RouterConstant.COMMON_GROUP_ID;
        DiamondUtil.getDiamondStrAndSetListener( dataId,  groupId,
                new DiamondUtil.CallBack() {
                    @Override
                    public void doProcess(String userIdListStr) {
                        initTddlAppGroupDiamondToMemory(userIdListStr,tddlAppGroupBO);
                        // The rule is stored before the key is marked complete, so a caller
                        // released by the mark finds the map.
                        APP_GROUP_FIRST_COMPLETE_MAP.put(tddlAppGroupBO, "");
                    }

                    @Override
                    public void afterListenerProcess(){
                        // Marking the key only after the listener is set stops later calls from
                        // registering a second listener.
                        INIT_APP_GROUP_SET.add(tddlAppGroupBO);
                        logger.info("fUP.initTddlAppGroupDiamond,dataId:" + dataId + ",group:" + groupId + ",appName:" + appName + ",groupKey:" + groupKey);
                    }

            @Override
            public void doGetException(Exception e) {
                String errorMessage = LogStaticUtil.error(logger,ErrorCode.FORBIDDEN_UP_RULE_STATIC_EXCEPTION, "TddlForbiddenUpHelp init tddl app+group diamond, get static fail,tddl app bo:" + tddlAppGroupBO.toString() + " ,e:" + e.getMessage(), e);
                // The error text becomes the completion value; no map is stored, so lookups fall
                // back to the next level.
                APP_GROUP_FIRST_COMPLETE_MAP.put(tddlAppGroupBO, errorMessage);
                ErrorUtil.consoleError(errorMessage,true);
            }

            @Override
            public void doListenerException(Exception e) {
                // A listener failure is only logged and leaves the completion map as it was.
                String errorMessage = LogStaticUtil.error(logger,ErrorCode.FORBIDDEN_UP_RULE_STATIC_EXCEPTION, "TddlForbiddenUpHelp init tddl app+group diamond, listener static fail,tddl app bo:" + tddlAppGroupBO.toString() + " ,e:" + e.getMessage(), e);
                ErrorUtil.consoleError(errorMessage,true);
            }
        });
    }

    /**
     * The MD5 of the old and the new string is logged so that a change of content shows in the
     * log.
     */
    private static synchronized void initTddlAppGroupDiamondToMemory(final String diamondStr,final TddlAppGroupBO tddlAppGroupBO){
        logger.info("[md5]initTddlAppGroupDiamond In diamond process,old:" + Md5Util.getInstance().getMD5String(APP_GROUP_RULE_MAP.get(tddlAppGroupBO)) + " , new:" + Md5Util.getInstance().getMD5String(diamondStr));
        Map<UnitUserBO,Date> unitUserBODateMap = UnitUserUtil.getUnitUserBODateMap(diamondStr);
        // An empty or unparseable rule removes both entries, so no empty map is ever cached and a
        // null map always means there is no rule at this level.
        if (unitUserBODateMap == null || unitUserBODateMap.isEmpty()) {
            APP_GROUP_MAP.remove(tddlAppGroupBO);
            APP_GROUP_RULE_MAP.remove(tddlAppGroupBO);
            logger.info("APP_GROUP_MAP remove app group bo:" + tddlAppGroupBO.toString());
        } else {
            // The parsed and raw maps are written together under the class lock, so
            // getForbiddenUpRule and the date lookup see the same rule apart from the brief gap
            // between the two puts.
            APP_GROUP_MAP.put(tddlAppGroupBO, unitUserBODateMap);
            APP_GROUP_RULE_MAP.put(tddlAppGroupBO,diamondStr);
            logger.info("APP_GROUP_MAP put unitType:" + tddlAppGroupBO.toString() + " , diamond str:" + diamondStr);
            logger.info("APP_GROUP_MAP put app group bo:" + tddlAppGroupBO.toString() + " ,v:" + JSON.toJSONString(unitUserBODateMap));
        }
    }

    private static void initUnitTypeDiamond(final String unitType) {
        if (INIT_UNIT_TYPE_SET.contains(unitType)) {
            UnitCoreUtil.loopWaitContainsObject(UNIT_TYPE_FIRST_COMPLETE_MAP, unitType, "TddlFUp-initUnitTypeDiamond-1");
            return;
        }
        // Locking on the interned name gives one lock per unit type; the check is repeated because
        // another thread may have finished setup while this one waited.
        synchronized (unitType.intern()) {
            if (INIT_UNIT_TYPE_SET.contains(unitType)) {
                UnitCoreUtil.loopWaitContainsObject(UNIT_TYPE_FIRST_COMPLETE_MAP, unitType, "TddlFUp-initUnitTypeDiamond-2");
                return;
            }
            // All unit types share one data id and are told apart by the group: trade types read
            // the shared old-rule group, and the others read a group formatted with the
            // upper-cased unit type.
            final String dataId = RouterConstant.FORBIDDEN_UP_DATA_ID;
            final String groupId;
            if (UnitTypeUtil.isTradeType(unitType)) {
                groupId = RouterConstant.OLD_RULE_GROUP;
            }else{
                groupId = String.format(RouterConstant.UNIT_TYPE_GROUP_ID, unitType.toUpperCase());
            }
            DiamondUtil.getDiamondStrAndSetListener(dataId, groupId,
                    new DiamondUtil.CallBack() {
                @Override
                public void doProcess(String userIdListStr) {
                    // The map is filled before the completion entry is written, for the same
                    // reason as in the app+group setup.
                    initUnitTypeDiamondToMemory(userIdListStr,unitType);
                    UNIT_TYPE_FIRST_COMPLETE_MAP.put(unitType, "");
                }

                @Override
                public void afterListenerProcess(){
                    INIT_UNIT_TYPE_SET.add(unitType);
                    logger.info("fUP.initUnitTypeDiamond,dataId:" + dataId + ",group:" + groupId + ",unitType:" + unitType);
                }

                @Override
                public void doGetException(Exception e) {
                    String errorMessage = LogStaticUtil.error(logger,ErrorCode.FORBIDDEN_UP_RULE_STATIC_EXCEPTION, "TddlForbiddenUpHelp init unit type diamond, get static fail:" + e.getMessage(), e);
                    // The error text still marks the unit type as finished, so later lookups
                    // return null without trying setup again.
                    UNIT_TYPE_FIRST_COMPLETE_MAP.put(unitType, errorMessage);
                    ErrorUtil.consoleError(errorMessage,true);
                }

                @Override
                public void doListenerException(Exception e) {
                    String errorMessage = LogStaticUtil.error(logger,ErrorCode.FORBIDDEN_UP_RULE_STATIC_EXCEPTION, "TddlForbiddenUpHelp init unit type diamond,listener static fail:" + e.getMessage(), e);
                    ErrorUtil.consoleError(errorMessage,true);
                }
            });
        }
    }

    /**
     * Mirrors initTddlAppGroupDiamondToMemory for unit types; being static synchronized, it shares
     * the class lock with the app+group methods.
     */
    private static synchronized void initUnitTypeDiamondToMemory(final String diamondStr,final String unitType){
        logger.info("[md5]initUnitTypeDiamond In diamond process,old:" + Md5Util.getInstance().getMD5String(UNIT_TYPE_FORBIDDEN_UP_RULE_MAP.get(unitType)) + " , new:" + Md5Util.getInstance().getMD5String(diamondStr));
        Map<UnitUserBO,Date> unitUserBODateMap = UnitUserUtil.getUnitUserBODateMap(diamondStr);
        if (unitUserBODateMap == null || unitUserBODateMap.isEmpty()) {
            UNIT_TYPE_FORBIDDEN_UP_MAP.remove(unitType);
            UNIT_TYPE_FORBIDDEN_UP_RULE_MAP.remove(unitType);
            logger.info("UNIT_TYPE_FORBIDDEN_UP_MAP remove unitType:" + unitType);
        } else {
            UNIT_TYPE_FORBIDDEN_UP_MAP.put(unitType, unitUserBODateMap);
            UNIT_TYPE_FORBIDDEN_UP_RULE_MAP.put(unitType,diamondStr);
            logger.info("UNIT_TYPE_FORBIDDEN_UP_MAP put unitType:" + unitType + " , diamond str:" + diamondStr);
            logger.info("UNIT_TYPE_FORBIDDEN_UP_MAP put unitType:" + unitType + " ,v:" + JSON.toJSONString(unitUserBODateMap));
        }
    }


}
