/*
 * Keeps, for each unit type, the latest non-blank health value pushed through DiamondUtil and the
 * time it arrived, and exposes them through getMemoryValue and getMemoryMap. initUnitTypeHealth
 * registers one listener for each normalised unit type. INIT_UNIT_TYPE_SET, checked once before
 * taking a lock and once after, stops a type from being registered twice.
 */
package com.ali.unit.rule.help.unitType;

import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.constant.RouterConstant;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.diamond.DiamondUtil;
import com.ali.unit.rule.util.lang.ConcurrentHashSet;
import com.ali.unit.rule.util.lang.StringUtils;
import com.ali.unit.rule.util.unit.UnitTypeUtil;
import com.alibaba.fastjson.JSON;
import com.taobao.middleware.logger.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CheckDiamondHealthHelp {

    private static Logger logger = LogStaticUtil.LOGGER;

    /**
     * Keyed by the normalised unit type and holds the last non-blank value.
     */
    private static Map<String, String> MEMORY_MAP = new ConcurrentHashMap<String, String>(8);
    /**
     * Keyed like MEMORY_MAP and holds the System.currentTimeMillis() of the last stored value.
     */
    private static Map<String, Long> MEMORY_DATE_MAP = new ConcurrentHashMap<String, Long>(8);

    /**
     * Unit types that already have a listener; getInitUnitTypeSet hands out a copy.
     */
    private volatile static Set<String> INIT_UNIT_TYPE_SET = new ConcurrentHashSet<String>(8);

    public static void initUnitTypeHealth(String unitType) {
        initUnitType(unitType);
    }

    private static void initUnitType(String unitType) {
        unitType = UnitTypeUtil.getUnitType(unitType);
        // Fast path without a lock for types that are already registered.
        if (INIT_UNIT_TYPE_SET.contains(unitType)) {
            return;
        }
        // Locks on the interned string, so threads starting the same type take turns while threads
        // for different types do not block each other.
        synchronized (unitType.intern()) {
            if (INIT_UNIT_TYPE_SET.contains(unitType)) {
                return;
            }
            String groupId = String.format(RouterConstant.UNIT_TYPE_GROUP_ID, unitType);
            // The type is recorded before registration, inside the lock, so a second caller for
            // the same type returns at the check above.
            INIT_UNIT_TYPE_SET.add(unitType);
            final String finalUnitType = unitType;
            DiamondUtil.getDiamondStrAndSetListener(RouterConstant.DIAMOND_PUSH_HEALTH_DATA_ID, groupId, new DiamondUtil.CallBack() {
                @Override
                public void doProcess(String diamondStr) {
                    // Blank pushes are ignored, so the previous value and its time are kept.
                    if (StringUtils.isNotBlank(diamondStr)) {
                        MEMORY_MAP.put(finalUnitType, diamondStr);
                        MEMORY_DATE_MAP.put(finalUnitType, System.currentTimeMillis());
                    }
                }

                @Override
                public void afterListenerProcess() {
                    // Adding again has no effect, because the type was already added before
                    // registration.
                    INIT_UNIT_TYPE_SET.add(finalUnitType);
                }

                @Override
                public void doGetException(Exception e) {
                    LogStaticUtil.error(logger, ErrorCode.DIAMOND_PUSH_HEALTH_STATIC_EXCEPTION, "CheckDiamondHealthHelp doGetException static fail." + e.getMessage(), e);
                }

                @Override
                public void doListenerException(Exception e) {
                    LogStaticUtil.error(logger, ErrorCode.DIAMOND_PUSH_HEALTH_STATIC_EXCEPTION, "CheckDiamondHealthHelp doListenerException static fail." + e.getMessage(), e);
                }
            });

        }
    }

    public static String getMemoryValue(String unitType) {
        unitType = UnitTypeUtil.getUnitType(unitType);
        String value = MEMORY_MAP.get(unitType);
        Long upTime = MEMORY_DATE_MAP.get(unitType);
        Map<String, Object> resultMap = new HashMap<String, Object>();
        // Gives JSON such as {"v":"...","time":1234}; fastjson leaves out null entries by default,
        // so an unknown type gives "{}".
        resultMap.put("v", value);
        resultMap.put("time", upTime);
        return JSON.toJSONString(resultMap);
    }

    public static Map<String, Object> getMemoryMap() {
        Map<String, Object> resultMap = new HashMap<String, Object>();
        // The live concurrent maps are returned, not copies, so callers see later updates.
        resultMap.put("v_map", MEMORY_MAP);
        resultMap.put("time_map", MEMORY_DATE_MAP);
        return resultMap;
    }

    public static Set<String> getInitUnitTypeSet() {
        return new HashSet<String>(INIT_UNIT_TYPE_SET);
    }
}
