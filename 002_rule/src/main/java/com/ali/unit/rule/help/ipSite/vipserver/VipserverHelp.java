/*
 * Resolves IP addresses to vipserver sites and units, and tells registered router IP listeners
 * when an IP's unit changes. At class load, IS_VIPSERVER_OPEN is set from a system property, or
 * else from a diamond config that also gets a listener. Each switch change either re-subscribes a
 * single vipserver node listener or hands notification over to CidrHelp, and then calls
 * IpUnitSiteHelp.localUnitChanged. IPs to watch build up in VIP_ALL_LISTEN_IP_SET, and every
 * re-registration replaces the previous node listener with one that covers the whole set. When
 * vipserver reports changed IPs, the listener re-queries each affected IP through getUnitByIp,
 * updates each router listener's stored map in place and passes on only the changed entries; test
 * methods can force the switch or inject units.
 */
package com.ali.unit.rule.help.ipSite.vipserver;

import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.constant.RouterConstant;
import com.ali.unit.rule.help.ipSite.IpUnitSiteHelp;
import com.ali.unit.rule.help.ipSite.base.IpUnitBaseHelp;
import com.ali.unit.rule.help.ipSite.cidr.CidrHelp;
import com.ali.unit.rule.listener.RouterIpListener;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.SystemUtil;
import com.ali.unit.rule.util.diamond.DiamondUtil;
import com.ali.unit.rule.util.lang.ConcurrentHashSet;
import com.ali.unit.rule.util.lang.StringUtils;
import com.taobao.diamond.manager.ManagerListener;
import com.taobao.middleware.logger.Logger;
import com.taobao.vipserver.client.ipms.IPManager;
import com.taobao.vipserver.client.ipms.NodeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * vip server 资源请求帮助
 * 
 */
public class VipserverHelp extends IpUnitBaseHelp {

    private static Logger logger = LogStaticUtil.HELP_LOGGER;

    /**
     * The one node listener registered with IPManager, replaced by vipIpListenerDo while it holds
     * the VIP_ALL_LISTEN_IP_SET lock; it stays null until the first registration with a non-empty
     * set.
     */
    private static NodeListener currentVipNodeListener;

    /**
     * vipserver查询开关,
     * 关闭时改用cidr通知ip单元变化
     */
    private static volatile boolean IS_VIPSERVER_OPEN = true;

    /**
     * 初始化diamond和listener
     */
    private static void initVipServerOpenedStatus() {
        //第一步参数系统配置,没有配置,diamond,优先参数;
        String opened = System.getProperty("unitrouter.vip.opened");
        // A non-blank system property decides the switch on its own and the method returns before
        // diamond is read, so no switch listener is registered in that case; any value other than
        // "true" (any case) turns vipserver off.
        if(StringUtils.isNotBlank(opened)){
            IS_VIPSERVER_OPEN = opened.equalsIgnoreCase("true");
            return;
        }

        //第二 diamond优先
        DiamondUtil.getDiamondStrAndSetListener(RouterConstant.VIPSERVER_OPEN_SWITCH_DATA_ID, RouterConstant.COMMON_GROUP_ID,
                new VipServerSwitchListener(), new DiamondUtil.CallBack() {
                    @Override
                    public void doProcess(String vipServerSwitchStr) {
                        // During class loading the listen set is still empty, so an open value
                        // registers nothing, while a closed value still runs the CIDR
                        // notification.
                        onVipServerSwitchChanged(vipServerSwitchStr);
                    }

                    @Override
                    public void afterListenerProcess() {
                    }

                    @Override
                    public void doGetException(Exception exception) {
                        // A failed read falls back to open, the same as the field's initial value.
                        IS_VIPSERVER_OPEN = true;
                        LogStaticUtil.error(logger, ErrorCode.VIPSERVER_SWITCH_STATIC_EXCEPTION,"VipserverHelp switch doGetException static fail." +
                                exception.getMessage(), exception);
                    }

                    @Override
                    public void doListenerException(Exception exception) {
                        // A listener failure also falls back to open.
                        IS_VIPSERVER_OPEN = true;
                        LogStaticUtil.error(logger, ErrorCode.VIPSERVER_SWITCH_STATIC_EXCEPTION,"VipserverHelp switch doListenerException static fail." +
                                exception.getMessage(), exception);
                    }
                }
        );
    }

    /**
     * 监听vipserver开关配置
     * 当开关发生变化时,触发onVipServerSwitchChanged
     */
    private static class VipServerSwitchListener implements ManagerListener {
        @Override
        public void receiveConfigInfo(String newVipServerSwitchStr) {

            //配置与当前开关状态一致时,不触发变更
            if ((newVipServerSwitchStr == null && !IS_VIPSERVER_OPEN) ||
                    newVipServerSwitchStr != null && RouterConstant.BUTTON_OPENED.equalsIgnoreCase(newVipServerSwitchStr) && IS_VIPSERVER_OPEN) {
                //回调通知,配置没有变更,不做通知
                return;
            }

            logger.info("VipServerSwitchListener get changed");
            onVipServerSwitchChanged(newVipServerSwitchStr);
        }

        @Override
        public Executor getExecutor() {
            return null;
        }
    }

    /**
     * 当vipserver开关发生变化时,触发
     * @param newVipServerSwitchStr 值可能为null,需要判断
     */
    private static synchronized void onVipServerSwitchChanged(String newVipServerSwitchStr) {
        // Synchronized on the class so the flag and its matching notification are applied as one
        // step per event; only the BUTTON_OPENED value (any case) opens, and null or anything else
        // closes.
        logger.info("onVipServerSwitchChanged,str: " + newVipServerSwitchStr);
        if (newVipServerSwitchStr != null && RouterConstant.BUTTON_OPENED.equalsIgnoreCase(newVipServerSwitchStr)) {
            IS_VIPSERVER_OPEN = true;
            // Closing leaves the old node listener registered but makes it ignore events, so
            // reopening re-subscribes every collected IP and drops that stale listener.
            vipIpListenerDo();
        } else {
            IS_VIPSERVER_OPEN = false;
            CidrHelp.notifyIpListenersFromCidr();
        }

        // Runs after either branch, because the local unit may now come from a different source.
        IpUnitSiteHelp.localUnitChanged();

        logger.info("onVipServerSwitchChanged: current new vipServer switch is " + IS_VIPSERVER_OPEN);
    }

    /**
     * vip总的监听
     */
    private static final Set VIP_ALL_LISTEN_IP_SET = new ConcurrentHashSet();

    /**
     * 某个ip的单元进行了变更
     * TEST_CHANGE_IP 模拟ip从A单元变成B单元的map
     */
    private static final Map<String, String> TEST_IP_UNIT_MAP = new ConcurrentHashMap<String, String>();

    // Runs after the listen-ip set and the test map are initialised: static initialisers execute in
    // text order.
    //properties, or diamond
    static {
        logger.info("start VipserverHelp static");
        //获取diamond
        initVipServerOpenedStatus();
        logger.info("end VipserverHelp static");
    }

    /**
     * vipserver开关是否开启
     */
    public static boolean isVipserverOpen() {
        return IS_VIPSERVER_OPEN;
    }

    /**
     * 查询一个ip所在站点
     * @param ip 请求的ip
     */
    public static String getSiteByIP(String ip) {
        try {
            String site = IPManager.getSiteByIP(ip);
            // A null result or the literal "unknown" (any case) counts as no site, and exceptions
            // also give null, so callers see either a site name or null.
            if (site == null || "unknown".equalsIgnoreCase(site)) {
                logger.info("not find site from vipserver,ip: " + ip);
                return null;
            }

            return site;
        } catch (Exception e) {
            logger.info("find site from vipserver error,ip: " + ip + ", error " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * 查询一个ip所在单元
     * 1. 模拟的数据可以返回
     * 2. vipserver查询数据,并且防止特殊情况返回异常(逗号)数据
     * 一台ip,映射到两个单元,返回null
     * 取不到单元时,只记录error日志
     */
    public static String getUnitByIp(String ip) {
        // Blank input returns null before the test map is consulted.
        if(ip == null || "".equals(ip.trim())){
            return null;
        }

        // Injected test units override vipserver, and the marker "null" stored by testChangeIpUnit
        // means the IP has no unit.
        if (TEST_IP_UNIT_MAP.containsKey(ip)) {
            String config = TEST_IP_UNIT_MAP.get(ip);
            if (config.equalsIgnoreCase("null")) {
                return null;
            } else {
                return config;
            }
        }

        try {
            //去除末尾的点,vipserver会出现异常
            if(ip.endsWith(".")){
                ip = ip.substring(0, ip.length()-1);
            }
            String vipTagName = IPManager.getUnitByIP(ip);

            if (vipTagName == null || "".equals(vipTagName)) {
                //如果ip保护中包含,把默认返回数据进行处理
                //default return center
                if (DailyIpProtectHelp.isContainsIp(ip)) {
                    logger.info("vipserver return null,but ip protect contains,default return center,ip:" + ip);
                    return RouterConstant.CENTER_UNIT_NAME;
                }

                //undefined
                //或者异常查询,日志提示问题
                LogStaticUtil.error(logger, ErrorCode.VIP_RESULT_EMPTY_EXCEPTION,"get from vipserver result empty.ip:" + ip);
                return null;
            }

            //返回数据中出现逗号,为异常数据
            if (vipTagName.contains(",")) {
                LogStaticUtil.error(logger, ErrorCode.VIP_RESULT_ILLEGAL_CHARACTER_EXCEPTION,"get from vipserver result error.ip:" + ip + 
                        ",result:" + vipTagName);
                return null;
            }

            // The vipserver tag is translated into the router's unit name before it is returned.
            return RouterVipserverEnvHelp.getRouterUnitNameByVipTagName(vipTagName);

        } catch (Exception e) {
            // Exceptions are only logged at info level and the method falls through to null.
            logger.info("IPManager.getUnitByIP(" + ip + ") Exception: " + e);
        }
        return null;
    }

    //=================================分割线========================================

    /**
     * 增加ip单元变化的监听
     *
     * @param ipUnitMap ip和单元的map
     */
    public static void addIpUnitChangedListeners(Map<String, String> ipUnitMap) {
        //vip总的监听
        VIP_ALL_LISTEN_IP_SET.addAll(ipUnitMap.keySet());

        // IPs are only ever added to the set. While the switch is closed they are just collected,
        // and onVipServerSwitchChanged subscribes them when it reopens.
        if (IS_VIPSERVER_OPEN) {
            //运行时,添加新的vip监听
            vipIpListenerDo();
        }
    }

    /**
     * vip所有的监听
     */
    private static void vipIpListenerDo() {
        // Locking the set serialises re-registration across callers, so a remove and its following
        // subscribe are never interleaved with another call.
        synchronized (VIP_ALL_LISTEN_IP_SET) {

            //清除旧的监听
            if (currentVipNodeListener != null) {
                // The old listener is removed before the empty check, so an empty set leaves
                // nothing registered with IPManager.
                IPManager.removeNodeListener(currentVipNodeListener);
            }

            //没有具体监听的单独动作,直接返回
            if (VIP_ALL_LISTEN_IP_SET.isEmpty()) {
                return;
            }

            currentVipNodeListener = new NodeListener() {
                @Override
                public boolean onChanged(List<String> changedIps) {
                    if (changedIps.isEmpty()) {
                        //异常情况下返回,确保不要修改 ROUTER内存设置单元列表
                        return true;
                    }

                    //如果没有开启,暂不进行数据刷新
                    if(!IS_VIPSERVER_OPEN) {
                        // Events that arrive while closed are dropped, not queued; reopening
                        // re-subscribes but does not replay them.
                        return true;
                    }

                    //ip的最新单元
                    for (Map.Entry<RouterIpListener, Map<String, String>> routerIpListenerEntry
                            : ROUTER_IP_LISTENERS.entrySet()) {
                        // Each router listener keeps its own IP-to-unit map, which is compared and
                        // updated independently.
                        RouterIpListener routerIpListener = routerIpListenerEntry.getKey();

                        //ip的旧单元
                        Map<String, String> oldIpUnitMap = routerIpListenerEntry.getValue();

                        //将发生变更的IP和单元记录
                        Map<String, String> changedMap = new HashMap(16);

                        for (Map.Entry<String, String> ipUnitEntry : oldIpUnitMap.entrySet()) {
                            String ip = ipUnitEntry.getKey();
                            String oldUnit = ipUnitEntry.getValue();

                            //如果不存在改ip,不需要管
                            if (!changedIps.contains(ip)) {
                                continue;
                            }

                            // This re-query goes through the test map first, so units injected by
                            // testChangeIpUnit reach listeners here.
                            String newUnit = getUnitByIp(ip);

                            //如果完全一致,没有必要处理
                            if ((newUnit == null && oldUnit == null) ||
                                    (oldUnit != null && newUnit != null && oldUnit.equals(newUnit))) {
                                continue;
                            }

                            logger.info("vipserver ip unit changed. ip:" + ip + ",oldUnit:" + oldUnit + ",newUnit:" + newUnit);

                            //新单元为空时,不进行替换
                            if (StringUtils.isBlank(newUnit)) {
                                logger.info("[" + ip + "] new is null or not in units,continue, " +
                                        "old unit is:" + oldUnit + ",new is:" + newUnit);
                                continue;
                            }

                            //记录发生变化相关
                            changedMap.put(ip, newUnit);
                            //内存改变
                            oldIpUnitMap.put(ip, newUnit);
                        }

                        //如果没有发生变化
                        if (changedMap.isEmpty()) {
                            continue;
                        }

                        logger.info("vipserver ip unit changed,changedMap:" + changedMap);

                        //通知自己站点改动,更单元改变
                        if (changedMap.containsKey(SystemUtil.getLocalIp())) {
                            IpUnitSiteHelp.localUnitChanged();
                        }

                        //通知变更
                        routerIpListener.onChanged(changedMap);
                    }
                    return true;
                }
            };

            // Subscribes a list copy of the whole set, not just the newly added IPs.
            IPManager.interests(currentVipNodeListener, new ArrayList(VIP_ALL_LISTEN_IP_SET));
        }
    }

    //=================================分割线, 测试用========================================

    /**
     * test change vipserver button
     *
     * @param onOrOff vip开关
     */
    public static void testVipServerButton(Boolean onOrOff) {

        //先停止监听,
        DiamondUtil.removeListener(RouterConstant.VIPSERVER_OPEN_SWITCH_DATA_ID, RouterConstant.COMMON_GROUP_ID);

        //然后手动触发
        IS_VIPSERVER_OPEN = onOrOff;
        // Only the flag changes here; unlike onVipServerSwitchChanged nothing is re-subscribed or
        // notified, and the removed diamond listener means later switch pushes cannot override the
        // forced value.
        logger.info("test change IS_VIPSERVER_OPEN,current:" + IS_VIPSERVER_OPEN);
    }

    /**
     * Stores a blank unit as the marker "null" and upper-cases any other unit, e.g. "unit_b"
     * becomes "UNIT_B", which getUnitByIp then returns for that IP. It then calls the current node
     * listener directly with the single IP, as vipserver would; that listener still does nothing
     * while the switch is closed.
     */
    public static void testChangeIpUnit(String changedIp, String newUnit) {
        //1. 改变本地内存+2. 触发监听

        newUnit = StringUtils.isBlank(newUnit) ? "null" : newUnit.toUpperCase();
        TEST_IP_UNIT_MAP.put(changedIp, newUnit);

        List<String> changedIps = new ArrayList<String>();
        changedIps.add(changedIp);
        // With no node listener created yet, only the test map changes.
        if (currentVipNodeListener != null) {
            currentVipNodeListener.onChanged(changedIps);
        }
    }


}
