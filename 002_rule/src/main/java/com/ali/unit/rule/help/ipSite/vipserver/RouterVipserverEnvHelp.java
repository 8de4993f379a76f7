/*
 * Translates vipserver environment tags into the unit names the router uses, from a
 * "tag:unit;tag:unit" string kept in diamond. The class initializer reads the string, registers
 * RouterVipEnvListener for pushes and then adds built-in identity mappings.
 * setVipUnitEnvMapChanged parses a string into a fresh uppercase map and swaps it in.
 * getRouterUnitNameByVipTagName reads that map, falling back to CENTER for unknown tags.
 */
package com.ali.unit.rule.help.ipSite.vipserver;

import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.constant.RouterConstant;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.diamond.DiamondUtil;
import com.taobao.diamond.manager.ManagerListener;
import com.taobao.middleware.logger.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Router 关于机房和vip的映射
 * <p/>
 * 作用是映射到vip单元化的机房名称缩写，和router实际使用的机房
 */

public class RouterVipserverEnvHelp {


    /**
     * 根据vipserver-tag-env,获取router匹配的机房
     */
    public static String getRouterUnitNameByVipTagName(String vipUnitName){
        if (vipUnitName == null) {
            return null;
        }
        // Only spaces are removed and the tag is uppercased to match the uppercase keys. An
        // unknown tag maps to CENTER. A tag mapped to a value that DiamondUtil.isNullStr accepts
        // returns null, which filters that environment out.
        vipUnitName = vipUnitName.replaceAll(" +", "");
        if ("".equals(vipUnitName)) {
            return null;
        }
        vipUnitName = vipUnitName.toUpperCase();
        String unitName = VIP_UNIT_ENV_MAP.get(vipUnitName);
        if (unitName == null) {
            //未配置的话，默认到CENTER
            return RouterConstant.CENTER_UNIT_NAME;
        }
        if (DiamondUtil.isNullStr(unitName)) {
            //配置了需要过滤的vip环境
            return null;
        }
        return unitName.toUpperCase();
    }


    /**
     * 获取当前vip与router的环境映射.
     */
    public static Map<String, String> getVipUnitEnvMap() {
        // This returns the live map at call time; a later reload swaps in a new object, so a
        // caller keeping this reference sees the old mappings.
        return VIP_UNIT_ENV_MAP;
    }

    /**
     * logger属性
     */
    private static Logger logger = LogStaticUtil.HELP_LOGGER;

    /**
     * Replaced whole on each config change, never edited in place except by the defaults added
     * during class initialization.
     */
    private static Map<String, String> VIP_UNIT_ENV_MAP = new ConcurrentHashMap<String, String>();

    /**
     * The last applied string after normalization; RouterVipEnvListener compares pushes against it
     * to skip repeats.
     */
    private static String currentRouterVipStr = null;


    static {
        logger.info("start RouterVipserverEnvHelp static");
        // 动态获取diamond的初始值,并设置diamond监听值变化的时候,执行的相应的操作
        DiamondUtil.getDiamondStrAndSetListener(RouterConstant.ROUTER_VIP_ENV_DATA_ID,
                RouterConstant.COMMON_GROUP_ID, new RouterVipEnvListener(), new DiamondUtil.CallBack() {
            @Override
            public void doProcess(final String diamondStr) {
                setVipUnitEnvMapChanged(diamondStr);
            }

            @Override
            public void afterListenerProcess() {
            }

            @Override
            public void doGetException(Exception e) {
                LogStaticUtil.error(logger, ErrorCode.ROUTER_VIP_ENV_STATIC_EXCEPTION,
                        "RouterVipserverEnvHelp doGetException static fail." + e.getMessage(), e);
            }

            @Override
            public void doListenerException(Exception e) {
                LogStaticUtil.error(logger, ErrorCode.ROUTER_VIP_ENV_STATIC_EXCEPTION,
                        "RouterVipserverEnvHelp doListenerException static fail." + e.getMessage(), e);
            }
        });

        // These defaults are put after the diamond load, into whichever map is current then, so
        // when the config was applied they are added alongside its mappings, and a tag the
        // config maps keeps its mapping.
        VIP_UNIT_ENV_MAP.putIfAbsent("CENTER", "CENTER");
        // The defaults last only until the next config change: setVipUnitEnvMapChanged swaps in a
        // map built from the config alone. After that, a tag such as UNSH that the config does not
        // list resolves through the CENTER fallback.
        VIP_UNIT_ENV_MAP.putIfAbsent("UNSH", "UNSH");
        VIP_UNIT_ENV_MAP.putIfAbsent("UNSHYUN", "UNSHYUN");
        VIP_UNIT_ENV_MAP.putIfAbsent("UNSZYUN", "UNSZYUN");
        VIP_UNIT_ENV_MAP.putIfAbsent("UNSZ", "UNSZ");
        VIP_UNIT_ENV_MAP.putIfAbsent("UNZBYUN", "UNZBYUN");
        VIP_UNIT_ENV_MAP.putIfAbsent("UNZBMIX", "UNZBMIX");
        VIP_UNIT_ENV_MAP.putIfAbsent("UNZBMIX25G", "UNZBMIX25G");
        logger.info("end RouterVipserverEnvHelp static");
    }

    /**
     * 设置当前vip与env的映射
     *
     * @param routerVipStr 当前vip与router的映射字符串
     */
    private static synchronized void setVipUnitEnvMapChanged(String routerVipStr) {
        logger.info("setVipUnitEnvMapChanged, old: [" + currentRouterVipStr + "] ,new: [" + routerVipStr + "]");
        // A null string only clears the remembered string; the current map is kept.
        if (routerVipStr == null) {
            currentRouterVipStr = null;
            return;
        }
        // Spaces are removed and full-width colons and semicolons become ASCII ones. For example,
        // "unsh ；center" becomes "unsh;center" before splitting on ";".
        routerVipStr = routerVipStr.replaceAll(" +", "").replace("：", ":").replace("；", ";");
        Map<String, String> map = new ConcurrentHashMap<String, String>(16);
        String[] kvArray = routerVipStr.split(";");
        for (String kvStr : kvArray) {
            // Empty pieces from ";;" or a trailing ";" are skipped.
            if ("".equals(kvStr)) {
                continue;
            }
            String[] vipRouterArray = kvStr.split(RouterConstant.K_V_SPLIT);
            // A malformed pair is logged and dropped, and the remaining pairs still apply.
            if (vipRouterArray.length != 2) {
                logger.info("[error] vipRouter not is k-v structure。str:" + kvStr);
            } else {
                // Keys and values are both uppercased, so lookups with any case and the returned
                // unit names agree.
                map.put(vipRouterArray[0].toUpperCase(), vipRouterArray[1].toUpperCase());
            }
        }
        VIP_UNIT_ENV_MAP = map;
        // The normalized string is stored, so the listener's skip only triggers when a pushed
        // string already has no spaces or full-width separators.
        currentRouterVipStr = routerVipStr;
        logger.info("RouterVipserverEnvHelp : current VIP_UNIT_ENV_MAP  is " + VIP_UNIT_ENV_MAP);
        logger.info("RouterVipserverEnvHelp : current currentRouterVipStr is " + currentRouterVipStr);
    }

    private static class RouterVipEnvListener implements ManagerListener {
        @Override
        public void receiveConfigInfo(String routerVipStr) {
            // A push is applied unless it equals the stored string or both are null. A null push
            // after a real value clears the stored string but keeps the map.
            if (routerVipStr == null) {
                if (currentRouterVipStr == null) {
                    return;
                }
            }else{
                if (currentRouterVipStr != null) {
                    if (routerVipStr.equals(currentRouterVipStr)) {
                        return;
                    }
                }

            }
            setVipUnitEnvMapChanged(routerVipStr);
        }

        @Override
        public Executor getExecutor() {
            return null;
        }
    }
}
