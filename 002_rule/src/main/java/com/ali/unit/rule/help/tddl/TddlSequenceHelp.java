/*
 * Answers sequence-routing questions for a unit type and optional app name from config text that
 * is loaded lazily and cached in static concurrent maps keyed by (unitType, appName). The
 * questions are whether unit DBs are used, how many sequence DBs exist, and which DB index and
 * name each unit maps to. Trade unit types whose app is in the old unit sequence are delegated to
 * the trade helpers instead. Each lookup tries the app-specific key first and falls back to the
 * type-wide key. On a cache miss, two config entries are read with listeners attached: the
 * sequence rule and a "db changed" number. Every change notifies the registered
 * RouterUnitsListeners with BEGIN or END.
 */
package com.ali.unit.rule.help.tddl;

import com.ali.unit.rule.RouterUnitsListener;
import com.ali.unit.rule.bean.core.ProcessCallBack;
import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.constant.RouterConstant;
import com.ali.unit.rule.help.rule.trade.TradeRuleHelp;
import com.ali.unit.rule.help.tddl.trade.TddlTradeOldHelp;
import com.ali.unit.rule.help.tddl.trade.TddlTradeSequenceHelp;
import com.ali.unit.rule.help.unitType.UnitTypeStartHelp;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.diamond.DiamondUtil;
import com.ali.unit.rule.util.error.ErrorUtil;
import com.ali.unit.rule.util.lang.CollectionUtils;
import com.ali.unit.rule.util.lang.ConcurrentHashSet;
import com.ali.unit.rule.util.lang.StringUtils;
import com.ali.unit.rule.util.unit.UnitCoreUtil;
import com.ali.unit.rule.util.unit.UnitTypeUtil;
import com.taobao.middleware.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TddlSequenceHelp {

    /**
     * Records the raw unit type through UnitTypeStartHelp, delegates old trade types, then
     * normalizes the unit type and reads the flag from the resolved rule; with no rule under
     * either key the answer is false.
     */
    public static boolean isUnitDBUsed(String unitType, String appName){
        UnitTypeStartHelp.addUnitTypeStart(unitType);
        if(isTradeTypeAndOld(appName, unitType)){
            return TradeRuleHelp.isUnitDBUsed();
        }
        unitType = UnitTypeUtil.getUnitType(unitType);
        SequenceBO sequenceBO = getSequenceBO(appName, unitType);
        if (sequenceBO == null) {
            return false;

        }
        Boolean unitDb = sequenceBO.getUnitDb();
        // initSequenceBO always fills unitDb, either from the config or derived from the unit map,
        // so the null branch only guards the Boolean unboxing.
        return unitDb == null ? false : unitDb.booleanValue();
    }

    /**
     * Same resolution path as isUnitDBUsed, but it falls back to 1 when no rule exists; the count
     * is either the explicit db_count entry or the value derived during parsing.
     */
    public static int getSequenceCounts(String unitType, String appName) {
        UnitTypeStartHelp.addUnitTypeStart(unitType);
        if(isTradeTypeAndOld(appName, unitType)){
            return TddlTradeSequenceHelp.getSequenceCounts();
        }
        unitType = UnitTypeUtil.getUnitType(unitType);
        SequenceBO sequenceBO = getSequenceBO(appName, unitType);
        if (sequenceBO == null) {
            return 1;
        }
        Integer dbCount = sequenceBO.getDbCount();
        return dbCount == null ? 1 : dbCount.intValue();
    }

    /**
     * Returns the DB index of a unit: -1 for a blank name, a missing rule or a missing unit map,
     * and a RuntimeException when a rule is loaded but does not list the unit.
     */
    public static int getSequenceIndex(String unitName, String unitType, String appName) {
        UnitTypeStartHelp.addUnitTypeStart(unitType);
        if(isTradeTypeAndOld(appName, unitType)){
            return TddlTradeSequenceHelp.getSequenceIndex(unitName);
        }
        // The blank check comes after the trade delegation, so the trade helper also receives
        // blank unit names.
        if (StringUtils.isBlank(unitName)) {
            return -1;
        }
        unitType = UnitTypeUtil.getUnitType(unitType);
        SequenceBO sequenceBO = getSequenceBO(appName, unitType);
        if (sequenceBO == null) {
            return -1;
        }
        Map<String, Integer> unitIndexMap = sequenceBO.getUnitIndexMap();
        if (unitIndexMap == null) {
            return -1;
        }
        // Unit names were upper-cased when parsed, so "cn1" and "CN1" find the same index.
        unitName = unitName.toUpperCase();
        Integer index = unitIndexMap.get(unitName);
        // The exception message is the text returned by LogStaticUtil.error, so the thrown message
        // matches the logged one.
        if (index == null) {
            String error = LogStaticUtil.error(logger,ErrorCode.TDDL_SEQUENCE_NO_UNIT_INDEX_EXCEPTION,"TddlUnitDbHelp not have unit index,please see url,unit:" + unitName);
            throw new RuntimeException(error);
        }
        return index.intValue();
    }

    /**
     * Returns the unit-name-to-DB-name map held by the cached rule, or a fresh empty map when
     * neither key has a rule.
     */
    public static Map<String,String> getCurrentUnitInSameDbMap(String unitType, String appName){
        UnitTypeStartHelp.addUnitTypeStart(unitType);
        if(isTradeTypeAndOld(appName, unitType)){
            return TddlTradeSequenceHelp.getCurrentUnitInSameDbMap();
        }
        unitType = UnitTypeUtil.getUnitType(unitType);
        SequenceBO sequenceBO = getSequenceBO(appName, unitType);
        if (sequenceBO == null) {
            return new HashMap<String, String>();
        }
        return sequenceBO.getUnitDbNameMap();
    }


    /**
     * Attaches a listener to rule and change-number updates; unlike the query methods it does not
     * record the unit type in UnitTypeStartHelp.
     */
    public static void registerSequenceListener(RouterUnitsListener listener, String unitType, String appName){
        if(isTradeTypeAndOld(appName, unitType)){
            TradeRuleHelp.registerUnitsListener(listener);
            return;
        }
        boolean appNameNotBlank = StringUtils.isNotBlank(appName);
        // Upper-casing here matches the keys built by getSequenceBO, so the stored listener key
        // equals the cache key for the same app.
        appName = appNameNotBlank ? appName.toUpperCase() : null ;
        unitType = UnitTypeUtil.getUnitType(unitType);

        SequenceBO sequenceBO = getSequenceBO(appName, unitType);
        // When no rule exists under either key, the listener is only stored under the requested
        // key, so it is reached by a later notification once a rule loads.
        if(sequenceBO == null){
            addSequenceChangeListener(listener, new UnitTypeAppNameBO(unitType, appName));
            return;
        }
        UnitTypeAppNameBO typeAppNameBO = null;
        // If an app-specific rule exists, firstCallBackBegin may send BEGIN at once, and the
        // listener is stored under the app key only.
        if(appNameNotBlank){
            typeAppNameBO = new UnitTypeAppNameBO(unitType, appName);
            if(firstCallBackBegin(listener,unitType, typeAppNameBO)){
                addSequenceChangeListener(listener, typeAppNameBO);
                return;
            }
        }

        // Otherwise the rule came from the type-wide key. The BEGIN check runs against (unitType,
        // null), but the listener is still stored under the requested key. For example, app "shop"
        // is stored as (T, "SHOP"), which getListeners includes for a (T, null) change while SHOP
        // has no rule of its own.
        typeAppNameBO = new UnitTypeAppNameBO(unitType, null);
        firstCallBackBegin(listener,unitType, typeAppNameBO);
        addSequenceChangeListener(listener, new UnitTypeAppNameBO(unitType, appName));
    }

    private static Logger logger = LogStaticUtil.TDDL_LOGGER;
    /**
     * Parsed rule per key; a null app name means the type-wide rule. An entry is removed when its
     * config turns blank.
     */
    private static Map<UnitTypeAppNameBO, SequenceBO> UNIT_TYPE_SEQUENCE_MAP = new ConcurrentHashMap<UnitTypeAppNameBO, SequenceBO>();
    /**
     * Last "db changed" number per key. An absent entry is what notifySequenceChanged turns into
     * END, and a number equal to the rule's db count is turned into BEGIN.
     */
    private static Map<UnitTypeAppNameBO, Integer> UNIT_TYPE_UP_SEQUENCE_MAP = new ConcurrentHashMap<UnitTypeAppNameBO, Integer>();
    /**
     * Load marker per key, handed to UnitCoreUtil. It holds an empty string after a successful
     * rule parse, and the logged error text when the first rule read fails.
     */
    private static Map<UnitTypeAppNameBO, String> UNIT_TYPE_FIRST_COMPLETE_MAP = new ConcurrentHashMap<UnitTypeAppNameBO, String>();

    /**
     * Keys whose rule listener setup has finished; initSequenceBOFromTypeAppBO consults it so
     * config listeners are not registered twice for a key.
     */
    private static volatile Set<UnitTypeAppNameBO> INIT_UNIT_TYPE_SET = new ConcurrentHashSet<UnitTypeAppNameBO>();

    /**
     * Two-part config entry key for an explicit DB count, matched ignoring case.
     */
    private static final String DB_NUM_KEY = "db_count";

    /**
     * Listeners per registration key. The lists are plain ArrayLists, so adds and removes
     * synchronize on the list itself.
     */
    private static Map<UnitTypeAppNameBO,List<RouterUnitsListener>> UNIT_TYPE_SEQUENCE_LISTENERS_MAP = new ConcurrentHashMap<UnitTypeAppNameBO, List<RouterUnitsListener>>();

    /**
     * Resolves the rule app-first. For example, ("shop", "T") reads (T, "SHOP") and then (T,
     * null); a blank app name skips straight to (T, null). Reading the app key also starts loading
     * that key's config when it is not cached.
     */
    private static SequenceBO getSequenceBO(String appName,String unitType){
        boolean appNameNotBlank = StringUtils.isNotBlank(appName);
        appName = appNameNotBlank ? appName.toUpperCase() : null ;
        SequenceBO sequenceBO = null;
        UnitTypeAppNameBO typeAppNameBO = null;
        if(appNameNotBlank){
            typeAppNameBO = new UnitTypeAppNameBO(unitType, appName);
            sequenceBO = getSequenceBOByUnitTypeAppNameBO(typeAppNameBO);
        }

        if(sequenceBO != null){
            logger.info("[appName && unitType] get sequence bo from key:{},value:{}",typeAppNameBO,sequenceBO);
            return sequenceBO;
        }
        typeAppNameBO = new UnitTypeAppNameBO(unitType, null);
        sequenceBO = getSequenceBOByUnitTypeAppNameBO(typeAppNameBO);
        logger.info("[unitType]get sequence bo from key:{},value:{}",typeAppNameBO,sequenceBO);

        return sequenceBO;
    }

    /**
     * Cache read with lazy loading: on a miss it passes the load marker map, the key and a
     * callback running initSequenceBOFromTypeAppBO to UnitCoreUtil.initCoreMethod, then reads the
     * cache again. The result can still be null if the config was blank or failed to parse.
     */
    private static SequenceBO getSequenceBOByUnitTypeAppNameBO(final UnitTypeAppNameBO typeAppNameBO) {
        if(typeAppNameBO == null){
            return null;
        }
        SequenceBO sequenceBO = UNIT_TYPE_SEQUENCE_MAP.get(typeAppNameBO);
        if(sequenceBO == null){
            UnitCoreUtil.initCoreMethod(UNIT_TYPE_FIRST_COMPLETE_MAP,typeAppNameBO,new ProcessCallBack() {
                @Override
                public void doProcess() {
                    initSequenceBOFromTypeAppBO(typeAppNameBO);
                }
            });
            sequenceBO = UNIT_TYPE_SEQUENCE_MAP.get(typeAppNameBO);
        }
        return sequenceBO;
    }


    /**
     * Synchronized so that concurrent first loads for any key register their config listeners one
     * at a time. The rule entry is requested before the change-number entry.
     */
    private static synchronized void initSequenceBOFromTypeAppBO(UnitTypeAppNameBO typeAppNameBO) {
        // Setup for this key already finished, so it defers to UnitCoreUtil.loopWaitContainsObject
        // on the load marker map instead of registering again.
        if(INIT_UNIT_TYPE_SET.contains(typeAppNameBO)){
            UnitCoreUtil.loopWaitContainsObject(UNIT_TYPE_FIRST_COMPLETE_MAP,typeAppNameBO,"TddlSequence-initSequenceBOFromTypeAppBO");
            return;
        }
        String unitType = typeAppNameBO.getUnitType();
        String appName = typeAppNameBO.getAppName();
        initSequenceRuleDiamond(typeAppNameBO,unitType, appName);
        initSequenceDBChangedDiamond(typeAppNameBO, unitType, appName);
    }

    private static void initSequenceDBChangedDiamond(final UnitTypeAppNameBO typeAppNameBO, String unitType, String appName) {
        // A blank app name uses the type-wide data id; otherwise the per-app template is formatted
        // with the lower-cased name. The group comes from the unit type. testTddlExpectSequenceNum
        // builds the same ids.
        String dataId = StringUtils.isBlank(appName) ? RouterConstant.TDDL_SEQUENCE_CHANGED_DB_DATA_ID : String.format(RouterConstant.TDDL_SEQUENCE_CHANGED_DB_APP_NAME_DATA_ID, appName.toLowerCase());
        String groupId = String.format(RouterConstant.UNIT_TYPE_GROUP_ID, unitType);
        DiamondUtil.getDiamondStrAndSetListener(dataId, groupId, new DiamondUtil.CallBack() {
            @Override
            public void doProcess(String diamondStr) {
                // A parse failure is logged and reported but not rethrown; since initDbChangedNum
                // fails before storing, the previous number stays in place.
                try {
                    initDbChangedNum(typeAppNameBO, diamondStr);
                } catch (Exception e) {
                    String error = LogStaticUtil.error(logger,ErrorCode.TDDL_SEQUENCE_PARSE_EXCEPTION,"TddlUnitDbHelp db changed num parse rule fail,typeAppNameBO:" + typeAppNameBO + ",diamondStr:" + diamondStr + ":" + e.getMessage(),e);
                    ErrorUtil.consoleError(error,false);
                }
            }

            @Override
            public void afterListenerProcess() {
                logger.info("initSequenceDBChangedDiamond,dataId:"+dataId+",group:"+groupId+",appName:" + appName + ",unitType:" + unitType + ",typeAppNameBO:" + typeAppNameBO);
            }

            @Override
            public void doGetException(Exception e) {
                String error = LogStaticUtil.error(logger,ErrorCode.TDDL_SEQUENCE_STATIC_EXCEPTION,"TddlUnitDbHelp db changed num get static fail:" + e.getMessage(),e);
                ErrorUtil.consoleError(error,false);
            }

            @Override
            public void doListenerException(Exception e) {
                String error = LogStaticUtil.error(logger,ErrorCode.TDDL_SEQUENCE_STATIC_EXCEPTION,"TddlUnitDbHelp  db changed num listener static fail:" + e.getMessage(),e);
                ErrorUtil.consoleError(error,false);
            }
        });
    }

    /**
     * Blank config means no change number: an existing entry is dropped and notified, which yields
     * END when a rule exists. Otherwise the trimmed text is parsed, and a value equal to the
     * stored one is ignored. For example, " 4 " becomes 4; with a rule dbCount of 4, listeners get
     * BEGIN, while a value of 3 stores the number but calls no listener.
     */
    private static void initDbChangedNum(UnitTypeAppNameBO typeAppNameBO, String diamondStr) {
        if(StringUtils.isBlank(diamondStr)) {
            if(!UNIT_TYPE_UP_SEQUENCE_MAP.containsKey(typeAppNameBO)){
                logger.info("UNIT_TYPE_UP_SEQUENCE_MAP but not contain key,return,key:{}",typeAppNameBO);
                return;
            }
            UNIT_TYPE_UP_SEQUENCE_MAP.remove(typeAppNameBO);
            logger.info("UNIT_TYPE_UP_SEQUENCE_MAP not have db changed's num,remove key:"+typeAppNameBO);
            notifySequenceChanged(typeAppNameBO);
            return;
        }
        diamondStr = diamondStr.trim();
        // Integer.valueOf throws NumberFormatException on non-numeric text, which the doProcess
        // callback catches.
        Integer  dbChangedNum = Integer.valueOf(diamondStr);
        Integer memoNum = UNIT_TYPE_UP_SEQUENCE_MAP.get(typeAppNameBO);
        if(memoNum != null && memoNum.equals(dbChangedNum)){
            logger.info("db changed Num,same in memory,return.key:{},value:{}",typeAppNameBO,dbChangedNum);
            return;
        }
        UNIT_TYPE_UP_SEQUENCE_MAP.put(typeAppNameBO,dbChangedNum);
        logger.info("db changed Num,key:{},value:{}",typeAppNameBO,dbChangedNum);
        notifySequenceChanged(typeAppNameBO);
    }

    private static void initSequenceRuleDiamond(final UnitTypeAppNameBO typeAppNameBO, String unitType, String appName) {
        // Same id scheme as the change-number entry, but using the rule data ids; testTddlSequence
        // builds the same ids.
        String dataId = StringUtils.isBlank(appName) ? RouterConstant.TDDL_SEQUENCE_DB_DATA_ID : String.format(RouterConstant.TDDL_SEQUENCE_DB_APP_NAME_DATA_ID, appName.toLowerCase());
        String groupId = String.format(RouterConstant.UNIT_TYPE_GROUP_ID, unitType);
        DiamondUtil.getDiamondStrAndSetListener(dataId, groupId, new DiamondUtil.CallBack() {
            @Override
            public void doProcess(String diamondStr) {
                try {
                    initSequenceBO(typeAppNameBO, diamondStr);
                    // The load marker is written only after initSequenceBO returns, even when
                    // blank text stored nothing; a parse exception skips it.
                    UNIT_TYPE_FIRST_COMPLETE_MAP.put(typeAppNameBO,"");
                } catch (Exception e) {
                    String error = LogStaticUtil.error(logger,ErrorCode.TDDL_SEQUENCE_PARSE_EXCEPTION,"TddlUnitDbHelp parse rule fail,typeAppNameBO:" + typeAppNameBO + ",diamondStr:" + diamondStr + ":" + e.getMessage(),e);
                    ErrorUtil.consoleError(error,false);
                }
            }

            @Override
            public void afterListenerProcess() {
                // The key joins INIT_UNIT_TYPE_SET only in this callback, so later
                // initSequenceBOFromTypeAppBO calls for the key take the waiting branch.
                INIT_UNIT_TYPE_SET.add(typeAppNameBO);
                logger.info("initSequenceRuleDiamond,dataId:"+dataId+",group:"+groupId+",appName:" + appName + ",unitType:" + unitType + ",typeAppNameBO:" + typeAppNameBO);
            }

            @Override
            public void doGetException(Exception e) {
                String error = LogStaticUtil.error(logger,ErrorCode.TDDL_SEQUENCE_STATIC_EXCEPTION,"TddlUnitDbHelp rule get static fail:" + e.getMessage(),e);
                // The error text becomes the key's load marker, so the marker map holds an entry
                // for the key even though no rule was cached.
                UNIT_TYPE_FIRST_COMPLETE_MAP.put(typeAppNameBO,error);
                ErrorUtil.consoleError(error,false);
            }

            @Override
            public void doListenerException(Exception e) {
                String error = LogStaticUtil.error(logger,ErrorCode.TDDL_SEQUENCE_STATIC_EXCEPTION,"TddlUnitDbHelp rule listener static fail:" + e.getMessage(),e);
                ErrorUtil.consoleError(error,false);
            }
        });
    }


    /**
     * Synchronized with initSequenceBOFromTypeAppBO. It parses entries of the form
     * "db:index:units" or "key:value", builds a SequenceBO, and stores and notifies it only when
     * it differs from the cached one.
     */
    private static synchronized void initSequenceBO(UnitTypeAppNameBO typeAppNameBO, String diamondStr) {
        if(StringUtils.isBlank(diamondStr)) {
            if(!UNIT_TYPE_SEQUENCE_MAP.containsKey(typeAppNameBO)){
                logger.info("remove sequence bo,but noe contain key,return,key:{}",typeAppNameBO);
                return;
            }
            UNIT_TYPE_SEQUENCE_MAP.remove(typeAppNameBO);
            logger.info("remove sequence bo,key:{}",typeAppNameBO);
            // Once an app rule is removed, lookups for that app fall back to the type-wide rule,
            // so the type-wide key is notified; getListeners then includes the app's listeners.
            if(StringUtils.isNotBlank(typeAppNameBO.getAppName())){
                notifySequenceChanged(new UnitTypeAppNameBO(typeAppNameBO.getUnitType(),null));
            }
            return;
        }
        Map<String, Integer> unitIndexMap = new HashMap<String, Integer>();
        Map<String,String> unitDbNameMap = new HashMap<String, String>();
        Boolean unitDb = null;
        Integer dbCount = null;
        Integer maxDbNum = 0;
        Integer maxIndex = 0;
        List<String> list = DiamondUtil.changeDiamondValueToList(diamondStr);
        for (String oneStr : list) {
            // Entries are split on ':'; entries with other part counts are skipped.
            String[] split = oneStr.split(":");
            int length = split.length;
            // For example, "db_a:2:cn1,cn2" maps CN1 and CN2 to index 2 and name db_a. Blank unit
            // names are dropped, and a unit listed on two lines keeps the later line's values.
            if (length == 3) {
                String dbName = split[0];
                Integer dbIndex = Integer.valueOf(split[1]);
                String unitStr = split[2];
                String[] unitArray = unitStr.split(",");
                for (String unitName : unitArray) {
                    unitName = unitName.toUpperCase();
                    if (!StringUtils.isBlank(unitName)) {
                        unitIndexMap.put(unitName, dbIndex);
                        unitDbNameMap.put(unitName,dbName);
                    }
                }
                // maxDbNum counts DB lines, not distinct indices, so two lines with the same index
                // count twice.
                maxDbNum++;
                maxIndex = Math.max(maxIndex,dbIndex);
            }else  if (length == 2) {
                String firstValue = split[0];
                String secondValue = split[1];
                // Boolean.valueOf yields true only for "true" in any case. Unknown two-part keys
                // are ignored, and a non-numeric count throws.
                if (firstValue.equalsIgnoreCase(RouterConstant.UNIT_DB_KEY)) {
                    unitDb = Boolean.valueOf(secondValue);
                }else if(firstValue.equalsIgnoreCase(DB_NUM_KEY)){
                    dbCount = Integer.valueOf(secondValue);
                }
            }
        }

        // Without an explicit count, it derives max(line count, highest index + 1). For example,
        // lines with indices 0 and 3 give max(2, 4) = 4.
        if(dbCount == null){
            dbCount = Math.max(maxDbNum,maxIndex+1);
        }
        if (unitDb == null) {
            // Without an explicit flag, unit DBs count as used whenever at least one unit name was
            // mapped.
            unitDb = !CollectionUtils.isEmpty(unitIndexMap);
        }
        SequenceBO sequenceBO = new SequenceBO(unitIndexMap,unitDbNameMap,dbCount,unitDb);
        SequenceBO memoBO = UNIT_TYPE_SEQUENCE_MAP.get(typeAppNameBO);
        // Value equality over both maps, the count and the flag means a repeated identical push
        // neither replaces the rule nor re-notifies listeners.
        if(memoBO != null && memoBO.equals(sequenceBO)){
            logger.info("init sequence bo,have same value in memo,return,key:{},value:{}",typeAppNameBO);
            return;
        }
        UNIT_TYPE_SEQUENCE_MAP.put(typeAppNameBO, sequenceBO);
        // The rule is stored before notifying because notifySequenceChanged reads it back from the
        // cache.
        notifySequenceChanged(typeAppNameBO);
        logger.info("init sequence bo,key:{},value:{}",typeAppNameBO,sequenceBO);

    }

    /**
     * Does nothing without a rule. It sends BEGIN when the change number equals the rule's dbCount
     * and END when no number is stored; a number that differs from the count notifies no one.
     */
    private static void notifySequenceChanged(UnitTypeAppNameBO typeAppNameBO){
        SequenceBO sequenceBO = getSequenceBOByUnitTypeAppNameBO(typeAppNameBO);
        if(sequenceBO == null){
            return;
        }
        Integer dbChangedNum = UNIT_TYPE_UP_SEQUENCE_MAP.get(typeAppNameBO);
        if(dbChangedNum != null &&  dbChangedNum.equals(sequenceBO.getDbCount())){
            List<RouterUnitsListener> listeners = getListeners(typeAppNameBO);
            if(CollectionUtils.isNotEmpty(listeners)){
                for(RouterUnitsListener listener: listeners){
                    listener.onChanged(RouterUnitsListener.STATUS.BEGIN);
                }
            }
        }
        if(dbChangedNum == null){
            List<RouterUnitsListener> listeners = getListeners(typeAppNameBO);
            if(CollectionUtils.isNotEmpty(listeners)){
                for(RouterUnitsListener listener: listeners){
                    listener.onChanged(RouterUnitsListener.STATUS.END);
                }
            }
        }
    }

    /**
     * For an app key, it collects only the listeners registered under that exact key. For a
     * type-wide key, it collects every key with the same unit type, ignoring case, except app keys
     * that have a rule of their own.
     */
    private static List<RouterUnitsListener> getListeners(UnitTypeAppNameBO unitTypeAppNameBO){
        ArrayList<RouterUnitsListener> routerUnitsListeners = new ArrayList<RouterUnitsListener>();
        if(unitTypeAppNameBO == null){
            return routerUnitsListeners;
        }
        String appName = unitTypeAppNameBO.getAppName();
        String unitType = unitTypeAppNameBO.getUnitType();
        for(Map.Entry<UnitTypeAppNameBO,List<RouterUnitsListener>> entry: UNIT_TYPE_SEQUENCE_LISTENERS_MAP.entrySet()){
            UnitTypeAppNameBO key = entry.getKey();
            String keyUnitType = key.getUnitType();
            String keyAppName = key.getAppName();
            if(StringUtils.isNotBlank(appName)){
                if(unitTypeAppNameBO.equals(key)){
                    routerUnitsListeners.addAll(entry.getValue());
                }
            }else if(keyUnitType.equalsIgnoreCase(unitType)){
                // This lookup can start loading the listener key's config when that key is not
                // cached yet.
                SequenceBO sequenceBO = getSequenceBOByUnitTypeAppNameBO(key);
                if (StringUtils.isNotBlank(keyAppName) && sequenceBO != null) {
                    continue;
                }
                routerUnitsListeners.addAll(entry.getValue());
            }
        }
        return routerUnitsListeners;
    }

    /**
     * Returns true when the key has a rule and sends BEGIN right away if the change number already
     * equals the rule's dbCount, so a late registrant sees the same signal earlier listeners got.
     * It returns false without calling the listener when there is no rule.
     */
    private static boolean firstCallBackBegin(RouterUnitsListener listener,String unitType,UnitTypeAppNameBO typeAppNameBO) {
        SequenceBO sequenceBO = getSequenceBOByUnitTypeAppNameBO(typeAppNameBO);
        if(sequenceBO != null){
            Integer dbChangedNum = UNIT_TYPE_UP_SEQUENCE_MAP.get(typeAppNameBO);
            if(dbChangedNum != null &&  dbChangedNum.equals(sequenceBO.getDbCount())){
                listener.onChanged(RouterUnitsListener.STATUS.BEGIN);
            }
            return true;
        }
        return false;
    }

    /**
     * putIfAbsent followed by a re-read makes concurrent first registrations share one list. The
     * same listener can be added more than once.
     */
    private static void addSequenceChangeListener(RouterUnitsListener listener, UnitTypeAppNameBO unitTypeBO){
        List<RouterUnitsListener> listeners = UNIT_TYPE_SEQUENCE_LISTENERS_MAP.get(unitTypeBO);
        if(CollectionUtils.isEmpty(listeners)){
            UNIT_TYPE_SEQUENCE_LISTENERS_MAP.putIfAbsent(unitTypeBO,new ArrayList<RouterUnitsListener>());
            listeners = UNIT_TYPE_SEQUENCE_LISTENERS_MAP.get(unitTypeBO);
        }
        synchronized (listeners){
            listeners.add(listener);
        }
    }

    /**
     * Uses the same get-or-create step as addSequenceChangeListener, then removes one matching
     * occurrence.
     */
    private static void removeSequenceChangeListener(RouterUnitsListener listener, UnitTypeAppNameBO unitTypeBO){
        List<RouterUnitsListener> listeners = UNIT_TYPE_SEQUENCE_LISTENERS_MAP.get(unitTypeBO);
        if(CollectionUtils.isEmpty(listeners)){
            UNIT_TYPE_SEQUENCE_LISTENERS_MAP.putIfAbsent(unitTypeBO,new ArrayList<RouterUnitsListener>());
            listeners = UNIT_TYPE_SEQUENCE_LISTENERS_MAP.get(unitTypeBO);
        }
        synchronized (listeners){
            listeners.remove(listener);
        }
    }

    /**
     * A trade unit type is routed to the trade helpers unless the app is on the new sequence (its
     * white list).
     */
    private static boolean isTradeTypeAndOld(String appName,String unitType){
        // Non-trade unit types are never delegated, whatever the app name.
        if(!UnitTypeUtil.isTradeType(unitType)){
            return false;
        }
        return TddlTradeOldHelp.isInOldUnitSequence(appName);
    }

    /**
     * Holds one parsed rule; its value equality lets initSequenceBO detect unchanged config.
     */
    private static class SequenceBO {

        /**
         * Keys are upper-cased unit names; values are DB indices from the rule's three-part
         * entries.
         */
        private Map<String,Integer> unitIndexMap;

        private Map<String, String> unitDbNameMap;

        /**
         * Never null once built by initSequenceBO, since it is either explicit or derived.
         */
        private Integer dbCount;

        private Boolean unitDb;

        public Map<String, Integer> getUnitIndexMap() {
            return unitIndexMap;
        }

        public Map<String, String> getUnitDbNameMap() {
            return unitDbNameMap;
        }

        public Integer getDbCount() {
            return dbCount;
        }

        public Boolean getUnitDb() {
            return unitDb;
        }

        public SequenceBO(Map<String, Integer> unitIndexMap, Map<String, String> unitDbNameMap, Integer dbCount, Boolean unitDb) {
            this.unitIndexMap = unitIndexMap;
            this.unitDbNameMap = unitDbNameMap;
            this.dbCount = dbCount;
            this.unitDb = unitDb;
        }

        @Override
        public String toString() {
            return "SequenceBO{" +
                    "unitIndexMap=" + unitIndexMap +
                    ", unitDbNameMap=" + unitDbNameMap +
                    ", dbCount=" + dbCount +
                    ", unitDb=" + unitDb +
                    '}';
        }

        /**
         * Compares all four fields null-safely, so two rules parsed from equivalent text are
         * equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            SequenceBO that = (SequenceBO) o;

            if (unitIndexMap != null ? !unitIndexMap.equals(that.unitIndexMap) : that.unitIndexMap != null) {
                return false;
            }
            if (unitDbNameMap != null ? !unitDbNameMap.equals(that.unitDbNameMap) : that.unitDbNameMap != null) {
                return false;
            }
            if (dbCount != null ? !dbCount.equals(that.dbCount) : that.dbCount != null) {
                return false;
            }
            return unitDb != null ? unitDb.equals(that.unitDb) : that.unitDb == null;
        }

        /**
         * Combines the same four fields as equals, keeping hashing consistent with it.
         */
        @Override
        public int hashCode() {
            int result = unitIndexMap != null ? unitIndexMap.hashCode() : 0;
            result = 31 * result + (unitDbNameMap != null ? unitDbNameMap.hashCode() : 0);
            result = 31 * result + (dbCount != null ? dbCount.hashCode() : 0);
            result = 31 * result + (unitDb != null ? unitDb.hashCode() : 0);
            return result;
        }
    }


    /**
     * Cache and listener key. A null app name marks the type-wide entry, and equality is
     * case-sensitive, which is why callers upper-case the app name before building a key.
     */
    private static class UnitTypeAppNameBO {

        private String unitType;

        private String appName;

        public UnitTypeAppNameBO(String unitType, String appName) {
            this.unitType = unitType;
            this.appName = appName;
        }

        public String getUnitType() {
            return unitType;
        }

        public String getAppName() {
            return appName;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            UnitTypeAppNameBO that = (UnitTypeAppNameBO) o;

            if (unitType != null ? !unitType.equals(that.unitType) : that.unitType != null) {
                return false;
            }
            return appName != null ? appName.equals(that.appName) : that.appName == null;
        }

        @Override
        public int hashCode() {
            int result = unitType != null ? unitType.hashCode() : 0;
            result = 31 * result + (appName != null ? appName.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "UnitTypeAppNameBO{" +
                    "unitType='" + unitType + '\'' +
                    ", appName='" + appName + '\'' +
                    '}';
        }
    }



    /***********************
     * testCode
     ***********/

        public static void testTddlExpectSequenceNum(String unitType, String appName, String diamondStr){
            // Test hook. It normalizes the inputs like the public paths, detaches the
            // change-number config listener, marks the key loaded, and feeds the given text
            // straight to initDbChangedNum.
            unitType = UnitTypeUtil.getUnitType(unitType);
            boolean appNameNotBlank = StringUtils.isNotBlank(appName);
            appName = appNameNotBlank ? appName.toUpperCase() : null ;
            String dataId = StringUtils.isBlank(appName) ? RouterConstant.TDDL_SEQUENCE_CHANGED_DB_DATA_ID : String.format(RouterConstant.TDDL_SEQUENCE_CHANGED_DB_APP_NAME_DATA_ID, appName.toLowerCase());
            String groupId = String.format(RouterConstant.UNIT_TYPE_GROUP_ID, unitType);
            DiamondUtil.removeListener(dataId,groupId);
            UnitTypeAppNameBO unitTypeAppNameBO = new UnitTypeAppNameBO(unitType, appName);

            // Pre-marking makes initSequenceBOFromTypeAppBO take its waiting branch for this key
            // instead of registering config listeners.
            INIT_UNIT_TYPE_SET.add(unitTypeAppNameBO);
            UNIT_TYPE_FIRST_COMPLETE_MAP.put(unitTypeAppNameBO,"");
            initDbChangedNum(unitTypeAppNameBO,diamondStr);
        }

    /**
     * Test hook for the rule entry. It detaches that config listener, marks the key loaded, and
     * parses the given text directly with initSequenceBO.
     */
    public static void testTddlSequence(String unitType, String appName, String diamondStr){
        unitType = UnitTypeUtil.getUnitType(unitType);
        boolean appNameNotBlank = StringUtils.isNotBlank(appName);
        appName = appNameNotBlank ? appName.toUpperCase() : null ;
        String dataId = StringUtils.isBlank(appName) ? RouterConstant.TDDL_SEQUENCE_DB_DATA_ID : String.format(RouterConstant.TDDL_SEQUENCE_DB_APP_NAME_DATA_ID, appName.toLowerCase());
        String groupId = String.format(RouterConstant.UNIT_TYPE_GROUP_ID, unitType);
        DiamondUtil.removeListener(dataId,groupId);
        UnitTypeAppNameBO unitTypeAppNameBO = new UnitTypeAppNameBO(unitType, appName);

        // Same pre-marking as in testTddlExpectSequenceNum, so later lookups for this key rely on
        // the injected rule.
        INIT_UNIT_TYPE_SET.add(unitTypeAppNameBO);
        UNIT_TYPE_FIRST_COMPLETE_MAP.put(unitTypeAppNameBO,"");
        initSequenceBO(unitTypeAppNameBO,diamondStr);
        logger.info("end test tddl sequence");
    }


}
