/*
 * Decides whether an app may not write in a given unit, using per-app lists of unit names that are
 * read from Diamond and cached. isInForbiddenUnit upper-cases both names and looks the app up in
 * APP_NAME_UNIT_LIST_MAP. On a miss, initCoreMethod runs initAppUnitList, which registers one
 * Diamond listener per app and fills the map through initForbiddenRule.
 * APP_NAME_FIRST_COMPLETE_MAP marks that an app's first load ended, with an empty string or error
 * text, and INIT_APP_NAME_SET holds the apps that already have a listener.
 */
package com.ali.unit.rule.help.tddl;

import com.ali.unit.rule.bean.core.ProcessCallBack;
import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.constant.RouterConstant;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.diamond.DiamondUtil;
import com.ali.unit.rule.util.error.ErrorUtil;
import com.ali.unit.rule.util.lang.CollectionUtils;
import com.ali.unit.rule.util.lang.ConcurrentHashSet;
import com.ali.unit.rule.util.lang.StringUtils;
import com.ali.unit.rule.util.unit.UnitCoreUtil;
import com.taobao.middleware.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Description 判断appName是否在当前unit内禁写操作
 */
public class TddlAppNameForbiddenHelp {
    /**
     * 判断appName在checkUnitName对应的单元内是否禁写（名称不区分大小写）
     */
    public static boolean isInForbiddenUnit(String appName,
            String checkUnitName) {
        // Blank input answers "not forbidden" at once and never starts a Diamond load.
        if (StringUtils.isBlank(appName) || StringUtils.isBlank(checkUnitName)) {
            return false;
        }
        // The map keys and the stored unit names are both upper-case, so "cn1" checked against the
        // stored list [CN1] matches.
        appName = appName.toUpperCase();
        checkUnitName = checkUnitName.toUpperCase();
        return isInAppUnitList(appName, checkUnitName);
    }

    public static void testSetAppNameForbidden(String appName, String forbiddenUnitNameList) {
        // The data id is built from the lower-cased name, as in initAppUnitList, so this removes
        // the listener registered there; the map key is upper-cased afterwards, as lookups expect.
        String dataId = String.format(RouterConstant.TDDL_APP_NAME_FORBIDDEN_DATA_ID, appName.toLowerCase());
        // The listener is removed before the list is set, so a later Diamond push cannot overwrite
        // the list given here.
        DiamondUtil.removeListener(dataId, RouterConstant.COMMON_GROUP_ID);
        appName = appName.toUpperCase();
        initForbiddenRule(appName, forbiddenUnitNameList);
    }

    private static Logger logger = LogStaticUtil.TDDL_LOGGER;

    /**
     * key:tddl appName
     * value:禁写的unitName list
     */
    private static Map<String, List<String>> APP_NAME_UNIT_LIST_MAP = new ConcurrentHashMap<String, List<String>>();
    // 第一次判断规则是否已经准备ok
    private static Map<String, String> APP_NAME_FIRST_COMPLETE_MAP = new ConcurrentHashMap<String, String>(8);
    // 已注册diamond监听的appName
    private static volatile Set<String> INIT_APP_NAME_SET = new ConcurrentHashSet<String>();

    /**
     * Both arguments arrive upper-cased from isInForbiddenUnit.
     */
    private static boolean isInAppUnitList(String appName,
            String unitName) {
        List<String> forbiddenUnitList = APP_NAME_UNIT_LIST_MAP.get(appName);
        if (forbiddenUnitList == null) {
            // The first lookup for an app goes through initCoreMethod keyed by the app name, so
            // Diamond loading is coordinated per app through APP_NAME_FIRST_COMPLETE_MAP.
            UnitCoreUtil.initCoreMethod(APP_NAME_FIRST_COMPLETE_MAP, appName,new ProcessCallBack() {
                @Override
                public void doProcess() {
                    initAppUnitList(appName);
                }
            });
            // The map is read again after loading; it can still be null if Diamond held a blank
            // value or the read failed, and then the answer is false.
            forbiddenUnitList = APP_NAME_UNIT_LIST_MAP.get(appName);
        }
        // A missing list and an empty list both mean the app may write in every unit.
        if (CollectionUtils.isEmpty(forbiddenUnitList)) {
            return false;
        }
        return forbiddenUnitList.contains(unitName);
    }
    
    
    private static  void initAppUnitList(final String appName){
        // This check takes no lock: once the listener is registered, the caller waits for the
        // app's completion entry and then returns.
        if (INIT_APP_NAME_SET.contains(appName)) {
            UnitCoreUtil.loopWaitContainsObject(APP_NAME_FIRST_COMPLETE_MAP, appName, "tddlAppName-initAppUnitList-1");
            return;
        }
        // Interned strings give one lock object per app name, so different apps can set up in
        // parallel; the check is repeated under the lock because another thread may have finished
        // setup while this one waited.
        synchronized (appName.intern()) {
            if (INIT_APP_NAME_SET.contains(appName)) {
                UnitCoreUtil.loopWaitContainsObject(APP_NAME_FIRST_COMPLETE_MAP, appName, "tddlAppName-initAppUnitList-2");
                return;
            }
            final String dataId = String.format(RouterConstant.TDDL_APP_NAME_FORBIDDEN_DATA_ID,appName.toLowerCase());
            DiamondUtil.getDiamondStrAndSetListener(dataId, RouterConstant.COMMON_GROUP_ID, new DiamondUtil.CallBack() {
                @Override
                public void doProcess(String unitNameListStr) {
                    // The list is stored before the completion entry is written, so a caller that
                    // sees the entry also finds the list in the map.
                    initForbiddenRule(appName, unitNameListStr);
                    APP_NAME_FIRST_COMPLETE_MAP.put(appName, "");
                }
                @Override
                public void afterListenerProcess(){
                    // Adding the app only after the listener is set sends later callers down the
                    // wait path instead of registering again.
                    INIT_APP_NAME_SET.add(appName);
                    logger.info("initAppUnitList,dataId:" + dataId + ",group:" + RouterConstant.COMMON_GROUP_ID + ",appName:" + appName);
                }
                @Override
                public void doGetException(Exception e) {
                    String errorMessage = LogStaticUtil.error(logger,ErrorCode.TDDL_APP_NAME_FORBIDDEN_STATIC_EXCEPTION, "TddlAppNameForbiddenHelp get static fail:" + e.getMessage(), e);
                    // The error text is stored as the completion value, so the app still gets an
                    // entry in APP_NAME_FIRST_COMPLETE_MAP even though no list was stored.
                    APP_NAME_FIRST_COMPLETE_MAP.put(appName, errorMessage);
                    ErrorUtil.consoleError(errorMessage,true);
                }
    
                @Override
                public void doListenerException(Exception e) {
                    // A listener failure is only logged; nothing is written to
                    // APP_NAME_FIRST_COMPLETE_MAP here.
                    String errorMessage = LogStaticUtil.error(logger,ErrorCode.TDDL_APP_NAME_FORBIDDEN_STATIC_EXCEPTION, "TddlAppNameForbiddenHelp listener static fail:" + e.getMessage(), e);
                    ErrorUtil.consoleError(errorMessage,true);
                }
            });
        }
    }

    /**
     * The comma-separated value is split, blank items are dropped and the rest trimmed and
     * upper-cased. For example, "cn1, ,us2" gives [CN1, US2]. A blank whole value removes the app's
     * entry.
     */
    private static void initForbiddenRule(String appName, String unitNameListStr) {
        if (StringUtils.isBlank(unitNameListStr)) {
            APP_NAME_UNIT_LIST_MAP.remove(appName);
            logger.info("","[{}]remove app_name forbidden unit list",appName);
            return;
        }
        String[] unitNameList = unitNameListStr.split(",");
        List<String> resultList = new ArrayList<String>();
        for (String unitName : unitNameList) {
            if (StringUtils.isBlank(unitName)) {
                continue;
            }
            unitName = unitName.trim().toUpperCase();
            resultList.add(unitName);
        }
        // The list is built locally and then put in one step, so readers see either the old list
        // or the new one. A value such as " , " yields an empty list, which isInAppUnitList treats
        // as not forbidden.
        APP_NAME_UNIT_LIST_MAP.put(appName, resultList);
        logger.info("","[{}] tddl app_name forbidden unit list:{}",appName,resultList);
    }


}
