/*
 * Gives each unit a position in the sorted list of all units. getSequenceIndex returns that
 * position as the unit's index into the sequence configurations, and getSequenceCounts gives how
 * many configurations there are. A map read through DiamondUtil when the class loads, with a
 * listener on it, lets one unit take another unit's name, so units that share a database get the
 * same index. Each update replaces the whole map under the class lock. testTradeSequenceSameDb
 * removes the listener and sets the map straight from its argument.
 */
package com.ali.unit.rule.help.tddl.trade;

import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.constant.RouterConstant;
import com.ali.unit.rule.help.ipSite.IpUnitSiteHelp;
import com.ali.unit.rule.help.rule.UnitRuleHelp;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.diamond.DiamondUtil;
import com.ali.unit.rule.util.lang.StringUtils;
import com.taobao.middleware.logger.Logger;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public class TddlTradeSequenceHelp {
    private static Logger logger = LogStaticUtil.TDDL_LOGGER;

    /**
     * Maps a unit name to the unit whose index it should share; keys and values are upper case
     * because the raw value is upper-cased before it is parsed.
     */
    private static Map<String, String> UNIT_IN_SAME_DB_MAP = new ConcurrentHashMap<String, String>(16);

    static {
        logger.info("start TddlRouterExternal static");
        DiamondUtil.getDiamondStrAndSetListener(RouterConstant.TRADE_TDDL_SEQUENCE_DB_UNIT_MAP_DATA_ID, RouterConstant.COMMON_GROUP_ID, new DiamondUtil.CallBack() {
            @Override
            public void doProcess(String diamondStr) {
                setUnitInSameDbMap(diamondStr);
            }

            @Override
            public void afterListenerProcess() {

            }

            @Override
            public void doGetException(Exception e) {
                LogStaticUtil.error(logger, ErrorCode.TDDL_SAME_DB_UNIT_STATIC_EXCEPTION, "TddlRouterExternal doGetException static fail." + e.getMessage(), e);
            }

            @Override
            public void doListenerException(Exception e) {
                LogStaticUtil.error(logger, ErrorCode.TDDL_SAME_DB_UNIT_STATIC_EXCEPTION, "TddlRouterExternal doListenerException static fail." + e.getMessage(), e);
            }
        });
    }

    private synchronized static void setUnitInSameDbMap(String diamondStr) {
        // Only null resets to an empty map; a blank string still goes through the parser.
        if (diamondStr == null) {
            UNIT_IN_SAME_DB_MAP = new ConcurrentHashMap<String, String>(16);
        } else {
            // Upper-casing the whole string makes the keys match the upper-cased unit name that
            // getSequenceIndex looks up.
            diamondStr = diamondStr.trim().toUpperCase();
            Map<String, String> newMap = DiamondUtil.changeDiamondValueToKVMAp(diamondStr);
            UNIT_IN_SAME_DB_MAP = newMap;
        }
        logger.info("TddlRouterExternal : current UNIT_IN_SAME_DB_MAP  is " + UNIT_IN_SAME_DB_MAP);
    }

    /**
     * 获取一共需要多少个配置
     */
    public static int getSequenceCounts() {
        // With no units known the count is still 1, so callers always have at least one
        // configuration.
        Set<String> units = UnitRuleHelp.getUnits(null);
        if (units == null || units.size() == 0) {
            return 1;
        }
        return units.size();
    }

    /**
     * 查询当前单元在序列生成器中的index
     * 如果当前单元配置在同一个数据库中，则使用配置的单元名，保证相同集合得到同一个index
     *
     * @return 如果单元名字为空  或者  单元名字不在配置列表中，返回-1
     */
    public static int getSequenceIndex(String unitName) {
        if (StringUtils.isBlank(unitName)) {
            // A blank argument means the current unit of this host.
            unitName = IpUnitSiteHelp.getCurrentUnit();
        }
        if (StringUtils.isBlank(unitName)) {
            // 获取当前单元失败
            return -1;
        }

        // 获取当前所有单元
        Set<String> units = UnitRuleHelp.getUnits(null);
        if (units == null) {
            return -1;
        }
        // 排序
        TreeSet<String> orderUnits = new TreeSet<String>();
        orderUnits.addAll(units);
        if (orderUnits.size() == 0) {
            return -1;
        }

        // Upper case so the lookup matches the upper-cased map keys.
        unitName = unitName.toUpperCase();

        // Example: with "UC" mapped to "UA" and the units above, UC gets index 0, the same as UA.
        String needUnitInSameDb = UNIT_IN_SAME_DB_MAP.get(unitName);
        String actualUnitName = null;
        if (StringUtils.isBlank(needUnitInSameDb)) {
            // 没有配置 大数据库
            actualUnitName = unitName;
        } else {
            actualUnitName = needUnitInSameDb;
        }

        Integer unitIndexFromUnits = getUnitIndexFromUnits(orderUnits, actualUnitName);
        if (unitIndexFromUnits != null) {
            return unitIndexFromUnits;
        }

        // The mapped name was not among the units, so the unit's own name is tried before giving
        // up.
        if (!actualUnitName.equalsIgnoreCase(unitName)) {
            // 如果需要转换过， 需要重新看一下原始值
            unitIndexFromUnits = getUnitIndexFromUnits(orderUnits, unitName);
            if (unitIndexFromUnits != null) {
                return unitIndexFromUnits;
            }
        }
        return -1;
    }

    /**
     * 获取单元是否在同一个数据库
     *
     * 不存在就是不在同一个数据库
     */
    public static Map<String, String> getCurrentUnitInSameDbMap() {
        // Returns a copy, so callers cannot change the live map.
        return new ConcurrentHashMap<String, String>(UNIT_IN_SAME_DB_MAP);
    }

    /**
     * 移除监听并直接使用传入的配置
     */
    public static void testTradeSequenceSameDb(String diamondStr) {
        // The listener is removed first so a later update cannot overwrite the test value.
        DiamondUtil.removeListener(RouterConstant.TRADE_TDDL_SEQUENCE_DB_UNIT_MAP_DATA_ID, RouterConstant.COMMON_GROUP_ID);
        setUnitInSameDbMap(diamondStr);
        logger.info("end test trade same db sequence");
    }

    /**
     * 返回单元在有序单元列表中的位置（忽略大小写），不存在返回null
     *
     * @param orderUnits  单元列表
     * @param actualKey   待匹配的单元名
     * @return integer
     */
    private static Integer getUnitIndexFromUnits(TreeSet<String> orderUnits, String actualKey) {
        // A case-insensitive linear scan, because the TreeSet orders and compares names
        // case-sensitively and could not find a name written in different case.
        int index = 0;
        Iterator<String> i = orderUnits.iterator();
        while (i.hasNext()) {
            if (i.next().equalsIgnoreCase(actualKey)) {
                return index;
            }
            index++;
        }
        return null;
    }

}
