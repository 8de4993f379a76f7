/*
 * Tells whether an IP falls in a protected list read from diamond. The list is parsed into a
 * prefix tree, with one level per dot-separated address part. The class initializer loads the list
 * and subscribes to changes, and each change replaces the whole tree. isContainsIp walks the tree
 * part by part.
 */
package com.ali.unit.rule.help.ipSite.vipserver;

import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.constant.RouterConstant;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.diamond.DiamondUtil;
import com.ali.unit.rule.util.lang.StringUtils;
import com.ali.unit.rule.util.unit.UnitIpUtil;
import com.taobao.middleware.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保护ip的配置，判断ip是否在保护列表中
 * <p/>
 * 保护的ip列表从diamond中读取
 */
public class DailyIpProtectHelp {
    /**
     * 判断ip是否在保护列表中
     *
     * @param ip 判断的ip
     * @return 是否存在
     */
    public static boolean isContainsIp(String ip) {
        // A blank IP or an empty protection list gives false.
        return isContainsIpPrivate(ip);
    }

    /**
     * 保护ip的map
     */
    private static Map<String, Object> PROTECT_IP_MAP = new HashMap<String, Object>(8);
    /**
     * logger属性
     */
    private static Logger logger = LogStaticUtil.HELP_LOGGER;

    static {
        // 动态获取diamond的初始值,并设置diamond监听值变化的时候,执行的相应的操作
        DiamondUtil.getDiamondStrAndSetListener(RouterConstant.DAILY_IP_PROTECT_DATA_ID,
                RouterConstant.COMMON_GROUP_ID, new DiamondUtil.CallBack() {
            @Override
            public void doProcess(String diamondStr) {
                // A blank config is ignored, so the previous protection list stays in force and is
                // never cleared by an empty push.
                if (StringUtils.isBlank(diamondStr)) {
                    return;
                }
                List<String> unitIPs = UnitIpUtil.parseUnitIPRule(diamondStr);
                Map<String, Object> ipMap = UnitIpUtil.parseUnitIPRulesToMap(unitIPs);
                // The tree is replaced in one assignment, so a concurrent check sees either the
                // old list or the new one.
                PROTECT_IP_MAP = ipMap;
            }

            @Override
            public void afterListenerProcess() {
            }

            @Override
            public void doGetException(Exception e) {
                LogStaticUtil.error(logger, ErrorCode.DAILY_IP_PROTECT_HELP_STATIC_EXCEPTION,
                        "DailyIpProtectHelp doGetException static fail." + e.getMessage(), e);
            }

            @Override
            public void doListenerException(Exception e) {
                LogStaticUtil.error(logger, ErrorCode.DAILY_IP_PROTECT_HELP_STATIC_EXCEPTION,
                        "DailyIpProtectHelp doListenerException static fail." + e.getMessage(), e);
            }

        });
    }

    /**
     * 判断ip是否在保护列表中
     *
     * @param ip ip地址
     * @return ip是否存在于保护列表中
     */
    private static boolean isContainsIpPrivate(String ip) {
        if (StringUtils.isBlank(ip)) {
            return false;
        }
        if (PROTECT_IP_MAP.isEmpty()) {
            return false;
        }
        // Parts are split on literal dots after trimming, matching the per-part keys of the tree.
        String[] ipArray = ip.trim().split("\\.");
        boolean isExist = true;
        Map<String, Object> loopMap = PROTECT_IP_MAP;
        for (String s : ipArray) {
            if (loopMap.isEmpty()) {
                break;
            }
            if (!loopMap.keySet().contains(s)) {
                isExist = false;
                break;
            }
            loopMap = (Map<String, Object>) loopMap.get(s);
        }
        // True also when every part was consumed without reaching an empty level.
        return isExist;
    }
}
