/*
 * Resolves IPs to units from CIDR rules read from diamond, caching answers and notifying
 * registered listeners when a rule reload moves one of their IPs. The class initializer loads the
 * rules and subscribes to changes. initIpMap parses each "unit, ip ranges" entry into a per-unit
 * prefix tree, swaps the whole rule map in, drops the cache and then runs notifyIpListeners.
 * Lookups go to the cache first and to a longest-prefix search over all units on a miss, with
 * CENTER as the default.
 */
package com.ali.unit.rule.help.ipSite.cidr;

import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.constant.RouterConstant;
import com.ali.unit.rule.constant.internal.RouterRuleConstant;
import com.ali.unit.rule.help.ipSite.IpUnitSiteHelp;
import com.ali.unit.rule.help.ipSite.base.IpUnitBaseHelp;
import com.ali.unit.rule.help.ipSite.vipserver.VipserverHelp;
import com.ali.unit.rule.listener.RouterIpListener;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.SystemUtil;
import com.ali.unit.rule.util.diamond.DiamondUtil;
import com.ali.unit.rule.util.lang.StringUtils;
import com.ali.unit.rule.util.unit.UnitIpUtil;
import com.taobao.middleware.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CidrHelp extends IpUnitBaseHelp{

    /**
     * Because lookups go through the cache, any non-blank IP gets a unit: the CENTER default
     * applies when no rule matches.
     */
    public static String getUnitByIP(String ip) {
        return getUnitByIPFromBuffer(ip);
    }

    public static void notifyIpListenersFromCidr() {
        notifyIpListeners();
    }

    /**
     * The diamond listener is removed first so that a later config push cannot overwrite the rule
     * under test.
     */
    public static void testCidrDiamondRule(String diamondStr) {
        DiamondUtil.removeListener(RouterConstant.CIDR_IP_DATA_ID, RouterConstant.COMMON_GROUP_ID);
        initIpMap(diamondStr);
        logger.info("test cidr rule,current unit map" + UNIT_IP_MAP);
    }

    /**
     * logger属性
     */
    private static Logger logger = LogStaticUtil.HELP_LOGGER;

    /**
     * unitname到ip段前缀树的映射
     */
    private static Map<String, Object> UNIT_IP_MAP = new HashMap<String, Object>(256);

    /**
     * Cap on cached entries: once 20000 IPs are cached, new IPs are still resolved but not stored,
     * until a reload replaces the cache.
     */
    private static final int IP_UNIT_BUFFER_MAX_SIZE = 20000;

    /**
     * ip --对应Unit.的映射.线程安全问题最多就获取多做一次.初始化时可以不需要使用同步块
     */
    private static Map<String, String> ipPrefixToUnitBuffer = new ConcurrentHashMap<String, String>(10000);

    static{
        // 动态获取diamond的初始值,并设置diamond监听值变化的时候,执行的相应的操作
        DiamondUtil.getDiamondStrAndSetListener(RouterConstant.CIDR_IP_DATA_ID,
                RouterConstant.COMMON_GROUP_ID, new DiamondUtil.CallBack() {
            @Override
            public void doProcess(String diamondStr) {
                initIpMap(diamondStr);
            }

            @Override
            public void afterListenerProcess() {
            }

            @Override
            public void doGetException(Exception e) {
                LogStaticUtil.error(logger, ErrorCode.CIDR_STATIC_EXCEPTION,
                        "CidrHelp doGetException static fail." + e.getMessage(), e);
            }

            @Override
            public void doListenerException(Exception e) {
                LogStaticUtil.error(logger, ErrorCode.CIDR_STATIC_EXCEPTION,
                        "CidrHelp doListenerException static fail." + e.getMessage(), e);
            }

        });
    }

    /**
     * 初始化当前的ip映射
     *
     * @param diamondStr diamond字符串
     */
    private static synchronized void initIpMap(String diamondStr) {
        // The new rule map is built separately and swapped in whole, so concurrent readers see
        // either the old rules or the complete new ones.
        Map<String, Object> newUnitIPRulesMap = new HashMap<String, Object>(256);
        if (StringUtils.isBlank(diamondStr)) {
            // Blank config clears all rules and the cache; every lookup then falls back to "CENTER".
            UNIT_IP_MAP = newUnitIPRulesMap;
            // The cache is replaced together with the rules, since cached answers may no longer
            // match the new rules.
            ipPrefixToUnitBuffer = new ConcurrentHashMap<String, String>();
            LogStaticUtil.error(logger, ErrorCode.CIDR_PARSE_OR_EMPTY_EXCEPTION,
                    "[unitrouter] CidrHelp ip map empty,all will be null");
            notifyIpListeners();
            return;
        }
        List<String> list = DiamondUtil.changeDiamondValueToList(diamondStr);
        for (String oneUnitIpStr : list) {
            // Entries that split into fewer than two parts are logged and skipped, and parts after
            // the second are ignored.
            String[] unitIpArray = RouterRuleConstant.DEFAULT_UNIT_RULE_SPLIT_PATTERN.split(oneUnitIpStr);
            if (unitIpArray == null || unitIpArray.length < 2) {
                LogStaticUtil.error(logger, ErrorCode.CIDR_PARSE_OR_EMPTY_EXCEPTION,
                        "[unitrouter] CidrHelp ip illegal,not unit:{ip},this is:" + oneUnitIpStr);
                continue;
            }
            String unitName = unitIpArray[0];
            String ipStr = unitIpArray[1];
            List<String> unitIPs = UnitIpUtil.parseUnitIPRule(ipStr);
            Map<String, Object> ipMap = UnitIpUtil.parseUnitIPRulesToMap(unitIPs);
            // Unit names are uppercased, so a later entry for the same unit in any case replaces
            // the earlier one.
            newUnitIPRulesMap.put(unitName.toUpperCase(), ipMap);
        }
        UNIT_IP_MAP = newUnitIPRulesMap;
        //重新生成下map对象(最好是新建一个)
        ipPrefixToUnitBuffer = new ConcurrentHashMap<String, String>();
        // Listeners are notified only after both the rules and the cache are replaced, so their
        // re-lookups use the new rules.
        notifyIpListeners();
    }

    /**
     * 在buffer中对所有的ip进行获取unitname操作。
     *
     * @param ipStr ip字符串,诸如 "203.0.113.1"
     * @return ip对应的unitname，规则中找不到时为CENTER
     */
    private static String getUnitByIPFromBuffer(String ipStr) {
        if (ipStr == null || "".equals(ipStr.trim())) {
            return null;
        }
        //若没有一一对应,则用下面的，然后赋值上。。
        String unitName = ipPrefixToUnitBuffer.get(ipStr);
        if (null == unitName) {
            // A cache miss searches the rules; a null result becomes CENTER and is cached like any
            // other answer.
            unitName = getUnitByIPFromRule(ipStr);

            // rule中没有找到对应的规则,默认将该IP对应的unitname为center
            if(unitName == null){
                unitName = RouterConstant.CENTER_UNIT_NAME;
            }

            if (ipPrefixToUnitBuffer.size() < IP_UNIT_BUFFER_MAX_SIZE) {
                ipPrefixToUnitBuffer.put(ipStr, unitName);
            }
        }
        return unitName;
    }

    public static String getUnitByIPFromRule(String ip){
        // With no rules loaded this returns null, which the caching lookup turns into CENTER.
        if (UNIT_IP_MAP.isEmpty()) {
            return null;
        }
        if (ip == null || "".equals(ip.trim())) {
            return null;
        }
        String resultUnitName = null;
        Integer maxStep = 0;
        //循环开始，进行map的获取
        String[] ipArray = ip.trim().split("\\.");
        for (Map.Entry<String, Object> ipEntry : UNIT_IP_MAP.entrySet()) {
            String unitName = ipEntry.getKey();
            // The values are prefix trees built by UnitIpUtil; each level maps one address part to
            // the next level.
            Map<String, Object> ipMap = (Map<String, Object>) ipEntry.getValue();
            boolean isExist = true;
            Map<String, Object> loopMap = ipMap;
            //示意，IP应该有四位
            Integer step = 0;
            Integer arrayLength = ipArray.length;
            for (String s : ipArray) {
                step++;
                // An empty level means the rule covers every remaining part of the address.
                if (loopMap.isEmpty()) {
                    break;
                }
                // A part missing at this level means the unit does not match at all.
                if (!loopMap.keySet().contains(s)) {
                    isExist = false;
                    break;
                }
                loopMap = (Map<String, Object>) loopMap.get(s);
                // The extra step ranks a full-length match above a rule that ended early with an
                // empty level.
                if (step.equals(arrayLength)) {
                    step++;
                }
            }
            // Strict greater-than keeps the first unit reached on a tie, and HashMap iteration
            // order decides which unit that is.
            if (isExist && step > maxStep) {
                resultUnitName = unitName;
                maxStep = step;
            }
        }
        return resultUnitName;
    }

    /**
     * 判断diamond中的ipList是否有变化，并且进行相应的处理
     */
    private static void notifyIpListeners(){
        //vipserver 开启的时候不设定
        if (VipserverHelp.isVipserverOpen()) {
            // While vipserver is open, CIDR reloads notify no listeners.
            return;
        }

        // 锁listener
        synchronized (ROUTER_IP_LISTENERS) {
            // The same lock is held as in registerRouterIpListener, so the stored maps are not
            // read while a registration adds one.
            for(Map.Entry<RouterIpListener, Map<String, String>> entry:ROUTER_IP_LISTENERS.entrySet()){
                RouterIpListener routerIpListener = entry.getKey();
                Map<String, String> ipMap = entry.getValue();
                //需要通知的listener
                Map<String, String> changedMap = new HashMap<String, String>(16);
                for (Map.Entry<String, String> ipEntry : ipMap.entrySet()) {
                    String ip = ipEntry.getKey();
                    String oldUnit = ipEntry.getValue();
                    // The cache was just reset, so this resolves against the newly loaded rules.
                    String newUnit = getUnitByIP(ip);
                    // 对应IP所属unit没有变化时跳过
                    if (newUnit == null && oldUnit == null
                            || oldUnit != null && newUnit != null && oldUnit.equals(newUnit)) {
                        continue;
                    }

                    logger.info("unitrouter ip unit changed. ip:" + ip + ",oldUnit:" + oldUnit + ",newUnit:" + newUnit);
                    // 新的unit为空时不处理，只打日志，方便排查问题
                    if (StringUtils.isBlank(newUnit)) {
                        logger.info("[" + ip + "] new is null or not in units,continue, old unit is:" + oldUnit + ",new is:" + newUnit);
                        continue;
                    }
                    changedMap.put(ip, newUnit);
                    // The stored baseline is updated in place so that the next reload diffs
                    // against the unit just reported.
                    ipMap.put(ip, newUnit);
                }
                if (!changedMap.isEmpty()) {
                    logger.info("Router ip unit changed,changedMap:" + changedMap);
                    // If the local IP moved, CURRENT_UNIT is refreshed before the listener hears
                    // about it.
                    if (changedMap.containsKey(SystemUtil.getLocalIp())) {
                        IpUnitSiteHelp.localUnitChanged();
                    }
                    // Unlike registration, this callback carries only the IPs whose unit changed.
                    routerIpListener.onChanged(changedMap);
                }
            }
        }
    }
}
