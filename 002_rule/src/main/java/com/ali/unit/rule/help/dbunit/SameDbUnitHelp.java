/*
 * Decides whether two unit names fall in the same database group, with separate state for HSF and
 * TDDL. Each kind keeps a DbUnitBO holding a default map and per-type maps from uppercase unit
 * name to group index. The default map is loaded from Diamond on first use, and each type's map on
 * the first lookup for that type. Listeners then rebuild these maps on config changes. Lookups use
 * the type map when one exists and otherwise fall back to the default. The test methods detach the
 * listener and install a given rule string directly.
 */
package com.ali.unit.rule.help.dbunit;

import com.ali.unit.rule.bean.rule.DbUnitBO;
import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.constant.RouterConstant;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.diamond.DiamondUtil;
import com.ali.unit.rule.util.lang.CollectionUtils;
import com.ali.unit.rule.util.lang.StringUtils;
import com.ali.unit.rule.util.unit.UnitTypeUtil;
import com.taobao.middleware.logger.Logger;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 判断是否是同一个分组的辅助类
 *
 */
public class SameDbUnitHelp {

    /** 报错日志 */
    private static Logger logger = LogStaticUtil.HELP_LOGGER;

    /**
     * One holder per kind, each bound to its own Diamond data id.
     */
    private final static DbUnitBO HSF_DB_UNIT_BO = new DbUnitBO(RouterConstant.HSF_DB_UNIT_DATA_ID);
    private final static DbUnitBO TDDL_DB_UNIT_BO = new DbUnitBO(RouterConstant.TDDL_DB_UNIT_DATA_ID);

    /**
     * Returns a decision only when the names settle it: true if both are blank or they are equal
     * ignoring case (for example "a" and "A"), false if only one is blank. It returns null when a
     * map lookup is needed.
     */
    private static Boolean equalNameOrNull(String unitName, String anotherUnitName) {
        if (StringUtils.isBlank(unitName) && StringUtils.isBlank(anotherUnitName)) {
            return true;
        }

        if (StringUtils.isBlank(unitName) || StringUtils.isBlank(anotherUnitName)) {
            return false;
        }
        if (unitName.equalsIgnoreCase(anotherUnitName)) {
            return true;
        }
        return null;
    }

    /**
     * hsf 是否在同一个分组
     *
     * @param unitName
     * @param anotherUnitName
     * @return
     */
    public static boolean isUnitInSameDbForHSF(String unitType, String unitName, String anotherUnitName) {
        Boolean isEqualName = equalNameOrNull(unitName, anotherUnitName);
        if (isEqualName != null) {
            return isEqualName;
        }

        unitType = UnitTypeUtil.getUnitType(unitType);

        // compareAndSet lets only the first caller start loading the default map.
        if (HSF_DB_UNIT_BO.getInitDefaultMap().compareAndSet(false, true)) {
            initUnitDbFromType(HSF_DB_UNIT_BO, null);
        }

        return isUnitInSameDbFromUnitType(HSF_DB_UNIT_BO, unitType, unitName, anotherUnitName);
    }

    /**
     * tddl 是否在同一个分组
     *
     * @param unitName
     * @param anotherUnitName
     * @return
     */
    public static boolean isUnitInSameDbForTDDL(String unitType, String unitName, String anotherUnitName) {
        Boolean isEqualName = equalNameOrNull(unitName, anotherUnitName);
        if (isEqualName != null) {
            return isEqualName;
        }

        unitType = UnitTypeUtil.getUnitType(unitType);

        if (TDDL_DB_UNIT_BO.getInitDefaultMap().compareAndSet(false, true)) {
            initUnitDbFromType(TDDL_DB_UNIT_BO, null);
        }

        return isUnitInSameDbFromUnitType(TDDL_DB_UNIT_BO, unitType, unitName, anotherUnitName);
    }

    /**
     * For a null type the default flag is set, so the lazy default load will not later attach a
     * listener. The listener is removed so that config pushes cannot replace the test rule.
     */
    public static void testHsfSameDb(String unitType, String testRule) {
        boolean isTypeNull = unitType == null;

        if (!isTypeNull) {
            unitType = unitType.toUpperCase();
        } else {
            HSF_DB_UNIT_BO.getInitDefaultMap().set(true);
        }
        String dataId = HSF_DB_UNIT_BO.getDataId();
        String groupId = isTypeNull ? RouterConstant.COMMON_GROUP_ID : String.format(
                RouterConstant.UNIT_TYPE_GROUP_ID, unitType);

        DiamondUtil.removeListener(dataId, groupId);
        initUnitDbMap(HSF_DB_UNIT_BO, unitType, testRule);
    }

    /**
     * Same as testHsfSameDb, applied to the TDDL holder.
     */
    public static void testTddlSameDb(String unitType, String testRule) {
        boolean isTypeNull = unitType == null;

        if (!isTypeNull) {
            unitType = unitType.toUpperCase();
        } else {
            TDDL_DB_UNIT_BO.getInitDefaultMap().set(true);
        }
        String dataId = TDDL_DB_UNIT_BO.getDataId();
        String groupId = isTypeNull ? RouterConstant.COMMON_GROUP_ID : String.format(
                RouterConstant.UNIT_TYPE_GROUP_ID, unitType);

        DiamondUtil.removeListener(dataId, groupId);
        initUnitDbMap(TDDL_DB_UNIT_BO, unitType, testRule);
    }

    /**
     * 同一个分组
     *
     * @param unitName
     * @param anotherUnitName
     * @return
     */
    private static boolean isUnitInSameDbFromUnitType(DbUnitBO dbUnitBO, String unitType, String unitName,
            String anotherUnitName) {

        // 大写化
        unitName = unitName.toUpperCase();
        // Uppercased to match the keys, which initUnitDbMap uppercases when it builds the maps.
        anotherUnitName = anotherUnitName.toUpperCase();

        Map<String, Map<String, Integer>> typeDbMap = dbUnitBO.getTypeDbMap();
        Map<String, Integer> defaultMAP = dbUnitBO.getDefaultMAP();

        // If there is no type map but the type is already in the set, its config loaded with
        // nothing usable, so the default map is used. Otherwise the type is loaded under a lock on
        // its interned name, and the map is read again.
        Map<String, Integer> typeUnitMap = typeDbMap.get(unitType);
        if (typeUnitMap == null) {
            Set<String> unitTypeSet = dbUnitBO.getUnitTypeSet();
            if (unitTypeSet.contains(unitType)) {
                return isUnitInSameDb(defaultMAP, unitName, anotherUnitName);
            }

            // Re-checked inside the lock so concurrent first lookups of one type register only one
            // listener.
            synchronized (unitType.intern()) {
                if (!unitTypeSet.contains(unitType)) {
                    initUnitDbFromType(dbUnitBO, unitType);
                }
            }
            typeUnitMap = dbUnitBO.getTypeDbMap().get(unitType);
        }

        if (typeUnitMap == null) {
            return isUnitInSameDb(defaultMAP, unitName, anotherUnitName);
        } else {
            return isUnitInSameDb(typeUnitMap, unitName, anotherUnitName);
        }
    }

    /**
     * A null or empty map, or either name missing from it, gives false. With the map {A:0, B:0,
     * C:1}, A and B give true and A and C give false.
     */
    private static boolean isUnitInSameDb(Map<String, Integer> typeUnitMap, String unitName, String anotherUnitName) {
        if (CollectionUtils.isEmpty(typeUnitMap)) {
            // 非单元化区
            return false;
        }
        Integer db = typeUnitMap.get(unitName);
        Integer anotherDb = typeUnitMap.get(anotherUnitName);

        if (db == null || anotherDb == null) {
            return false;
        }
        return db.equals(anotherDb);
    }

    private static void initUnitDbFromType(final DbUnitBO dbUnitBO, String unitType) {

        boolean isTypeNull = unitType == null;
        Set<String> unitTypeSet = dbUnitBO.getUnitTypeSet();
        // Prevents a second listener for a type already set up; a null type is not checked here
        // because the compareAndSet flag guards it.
        if (!isTypeNull && unitTypeSet.contains(unitType)) {
            // 已经初始化
            return;
        }

        final String dataId = dbUnitBO.getDataId();
        // The default map reads the common group; each type reads its own group formatted from the
        // type name.
        final String groupId = isTypeNull ? RouterConstant.COMMON_GROUP_ID : String.format(
                RouterConstant.UNIT_TYPE_GROUP_ID, unitType);
        final String finalUnitType = unitType;
        DiamondUtil.getDiamondStrAndSetListener(dataId, groupId, new DiamondUtil.CallBack() {
            @Override
            public void doProcess(String diamondStr) {
                initUnitDbMap(dbUnitBO, finalUnitType, diamondStr);
            }

            @Override
            public void afterListenerProcess() {
                logger.info("initUnitDbFromType,dataId:" + dataId + ",group:" + groupId + ",dbUnitBO:" + dbUnitBO
                        + ",type:" + finalUnitType);
            }

            @Override
            public void doGetException(Exception e) {
                LogStaticUtil.error(logger, ErrorCode.UNIT_DB_STATIC_EXCEPTION,
                        "hsf same db doGetException static fail." + e.getMessage(), e);
            }

            @Override
            public void doListenerException(Exception e) {
                LogStaticUtil.error(logger, ErrorCode.UNIT_DB_STATIC_EXCEPTION,
                        "hsf same db doListenerException static fail." + e.getMessage(), e);
            }
        });

        // The type is marked once its config is loaded, so a caller that finds it marked reads
        // its map; a failed load is not retried and that type keeps using the default map. The
        // null type is added too.
        unitTypeSet.add(unitType);

    }

    /**
     * 初始化单元化映射
     *
     * @param dbUnitBO
     * @param unitType
     * @param diamondValue
     */
    private static synchronized void initUnitDbMap(DbUnitBO dbUnitBO, String unitType, String diamondValue) {
        // Synchronized so that a rebuild from a listener and one from a test method do not
        // interleave. A blank config empties the default map or removes the type's map, so lookups
        // for that type fall back to the default.
        boolean isTypeNull = unitType == null;
        if (StringUtils.isBlank(diamondValue)) {
            if (isTypeNull) {
                dbUnitBO.setDefaultMAP(new ConcurrentHashMap<String, Integer>());
            } else {
                Map<String, Map<String, Integer>> typeDbMap = dbUnitBO.getTypeDbMap();
                typeDbMap.remove(unitType);
            }
            return;
        }

        List<String> list = DiamondUtil.changeDiamondValueToList(diamondValue);

        Map<String, Integer> map = new ConcurrentHashMap<String, Integer>(); // 单元化

        // Each list element is one group and its position is the group index: ["A,B", "C"] maps A
        // and B to 0 and C to 1. Blank elements are skipped but still use up an index. A name that
        // appears in two elements keeps the later index.
        for (int i = 0; i < list.size(); i++) {
            String oneUnitStr = list.get(i).trim();

            if (StringUtils.isBlank(oneUnitStr)) {
                continue;
            }

            String[] split = oneUnitStr.split(",");

            for (String unitName : split) {
                map.put(unitName.toUpperCase(), i);
            }
        }

        // The map is filled completely before it is installed, so lookups never see a partly built
        // group table.
        if (isTypeNull) {
            dbUnitBO.setDefaultMAP(map);
            logger.info("", "static default db unit: {}", dbUnitBO);
        } else {
            Map<String, Map<String, Integer>> typeDbMap = dbUnitBO.getTypeDbMap();
            typeDbMap.put(unitType, map);
            logger.info("", "[{}] db unit: {}", unitType, dbUnitBO);
        }
    }
}
