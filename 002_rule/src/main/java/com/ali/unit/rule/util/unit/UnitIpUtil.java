/*
 * Helpers for unit IP configuration. isRightOneUnitStrInDiamond checks a unit name.
 * parseUnitIPRule expands a comma-separated list of subnet descriptions into distinct IP prefixes
 * through ApacheSubnetUtils. parseUnitIPRulesToMap folds those prefixes into a nested map tree
 * keyed by dot-separated segments, so a lookup can walk an address one segment at a time.
 */
package com.ali.unit.rule.util.unit;

import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.constant.RouterConstant;
import com.ali.unit.rule.util.ApacheSubnetUtils;
import com.ali.unit.rule.util.LogStaticUtil;
import com.taobao.middleware.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UnitIpUtil {
    /**
     * 判断diamond中的unit配置是否合法(非空且不是unitdb)
     */
    public static boolean isRightOneUnitStrInDiamond(String unitStr) {
        if (unitStr == null) {
            return false;
        }
        unitStr = unitStr.toLowerCase().trim();
        // The check uses contains, not equals, so any name that merely includes the db key is
        // rejected after lower-casing and trimming.
        if ("".equals(unitStr) || unitStr.contains(RouterConstant.UNIT_DB_KEY)) {
            return false;
        }
        return true;
    }

    public static List<String> parseUnitIPRule(String unitIPRule) {

        // The assignment inside the condition trims the rule before the empty check, and the
        // trimmed value is the one that gets split.
        if (unitIPRule == null || "".equals(unitIPRule = unitIPRule.trim())) {
            String msg = "unit ip rule cannot be null or empty";
            LogStaticUtil.error(logger, ErrorCode.IP_ILLEGAL_EXCEPTION, msg);
            throw new IllegalArgumentException(msg);
        }
        String[] unitIPDescs = unitIPRule.split(",");
        List<String> resultList = new ArrayList<String>();
        for (int j = 0; j < unitIPDescs.length; j++) {
            Set<String> ipPrefixs = new ApacheSubnetUtils(unitIPDescs[j]).getIPPrefixs();
            for (String ipPrefix : ipPrefixs) {
                // Checking list membership drops prefixes repeated across entries while keeping
                // first-seen order, at quadratic cost for long lists.
                if (!resultList.contains(ipPrefix)) {
                    resultList.add(ipPrefix);
                }
            }
        }
        return resultList;
    }

    /**
     * Duplicates are removed through the set first. For example, prefixes "10.1" and "10.2" yield
     * {"10":{"1":{},"2":{}}}, where shared leading segments merge and each last segment maps to an
     * empty map.
     */
    public static Map<String, Object> parseUnitIPRulesToMap(List<String> unitIPs) {
        Set<String> ipSet = new HashSet<String>();
        ipSet.addAll(unitIPs);
        Map<String, Object> ipMap = new HashMap<String, Object>(256);
        for (String s : ipSet) {
            String[] ipArray = s.split("\\.");
            Map<String, Object> loopMap = ipMap;
            for (String oneIp : ipArray) {
                Object o = loopMap.get(oneIp);
                if (o == null) {
                    o = new HashMap<String, Object>(256);
                    loopMap.put(oneIp, o);
                }
                // Every value this method inserts is a HashMap, so the unchecked cast holds for
                // trees built here.
                loopMap = (Map<String, Object>) o;
            }
        }
        return ipMap;
    }

    private static Logger logger = LogStaticUtil.UTIL_LOGGER;

}
