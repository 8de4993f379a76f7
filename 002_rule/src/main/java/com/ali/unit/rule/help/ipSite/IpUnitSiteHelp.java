/*
 * Resolves the unit that an IP address belongs to, using the vipserver source when it is open and
 * the CIDR rules otherwise, and keeps the local machine's unit in static fields. The class
 * initializer fills CURRENT_UNIT and IS_CENTER_UNIT from the local IP, and localUnitChanged
 * refreshes them whenever a lookup shows the local IP moved. registerRouterIpListener resolves a
 * listener's IPs, delivers the full mapping at once, and stores it in the shared
 * ROUTER_IP_LISTENERS map, which CidrHelp later diffs against on rule reloads.
 */
package com.ali.unit.rule.help.ipSite;

import com.ali.unit.rule.constant.RouterConstant;
import com.ali.unit.rule.help.ipSite.base.IpUnitBaseHelp;
import com.ali.unit.rule.help.ipSite.cidr.CidrHelp;
import com.ali.unit.rule.help.ipSite.vipserver.VipserverHelp;
import com.ali.unit.rule.listener.RouterIpListener;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.SystemUtil;
import com.ali.unit.rule.util.lang.StringUtils;
import com.taobao.middleware.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * router路由处理的类。
 * <p/>
 * 该类提供对外的统一的获取当前ip对应的unitname,sitename的方法，并提供注册监听的方法
 * 该类中的方法全为静态方法。
 */
public class IpUnitSiteHelp extends IpUnitBaseHelp {

    /**
     * 判断当前机房是否为中心机房
     *
     * @return 是否为中心机房
     */
    public static boolean isCenterUnit() {
        return IS_CENTER_UNIT;
    }

    /**
     * 当前机器所在机房，返回大写的unitname
     *
     * @return 当前机器所在机房, 返回大写的unitname
     */
    public static String getCurrentUnit() {
        return CURRENT_UNIT;
    }

    /**
     * 根据ip地址获取对应的unitname，vipserver开启时从vipserver获取，否则从CIDR规则中获取
     *
     * @param ip ip地址,诸如 "203.0.113.44"
     * @return 对应的unitname, ip为空时返回null
     */
    public static String getUnitByIP(String ip) {
        // A null, empty or whitespace-only IP returns null before either source is consulted.
        if (ip == null || "".equals(ip.trim())) {
            return null;
        }
        // The source is chosen on every call, so switching vipserver on or off takes effect on the
        // next lookup.
        if (VipserverHelp.isVipserverOpen()) {
            return VipserverHelp.getUnitByIp(ip);
        } else {
            return CidrHelp.getUnitByIP(ip);
        }
    }

    /**
     * 根据ip地址,从vipserver查询对应地址的site
     *
     * @param ip ip地址,诸如 "203.0.113.44"
     * @return ip对应的site
     */
    public static String getSiteByIP(String ip) {
        return VipserverHelp.getSiteByIP(ip);
    }

    /**
     * 注册监听ips中的变化
     * <p/>
     * 在注册后立即执行一次onChanged()
     *
     * @param listener 监听
     */
    public static void registerRouterIpListener(RouterIpListener listener) {
        List<String> ips = listener.getIps();
        // A listener with no IPs is neither notified nor stored, so it never receives later change
        // callbacks.
        if (ips == null || ips.isEmpty()) {
            logger.info("RouterIpListener ips is empty,so do nothing!");
            return;
        }

        Map<String, String> ipUnitMap = getUnitMapByIps(ips);
        // If the listener watches the local IP, the cached local unit is recomputed first, so
        // onChanged callers already see the new CURRENT_UNIT.
        if (ipUnitMap.containsKey(SystemUtil.getLocalIp())) {
            localUnitChanged();
        }
        logger.info("Router static ip unit changed,changedMap:" + ipUnitMap);
        // The first callback always carries every watched IP, including those that resolved to
        // null.
        listener.onChanged(ipUnitMap);

        //放置于该listener中的ip对应的unit映射，转化为Map<ip,unit>
        synchronized (ROUTER_IP_LISTENERS) {
            // The stored map is the baseline that later reloads compare against and update in
            // place; registration holds the same lock as CidrHelp.notifyIpListeners, so a reload
            // cannot walk the listeners while one is half registered.
            ROUTER_IP_LISTENERS.put(listener, ipUnitMap);
            VipserverHelp.addIpUnitChangedListeners(ipUnitMap);
        }
    }

    /**
     * 本机unit发生了改变，给当前机房赋值
     */
    public static synchronized void localUnitChanged() {
        String unitByIP = getUnitByIP(SystemUtil.getLocalIp());
        // A blank result leaves both CURRENT_UNIT and IS_CENTER_UNIT at their previous values, so
        // a failed lookup never clears a known unit.
        if (StringUtils.isBlank(unitByIP)) {
            logger.info("[localUnitChanged]current unit is null");
            return;
        }
        CURRENT_UNIT = unitByIP;
        // The comparison ignores case, so a unit name stored in lowercase still counts as the
        // center unit.
        IS_CENTER_UNIT = RouterConstant.CENTER_UNIT_NAME.equalsIgnoreCase(CURRENT_UNIT);
    }

    /**
     * 测试使用
     * 针对特殊的需求，强制设置当前的机房名称
     *
     * @param unit 机房名称，会转为大写
     */
    public static void testSetCurrentUnit(String unit) {
        // Only CURRENT_UNIT is set here; IS_CENTER_UNIT keeps whatever value it had.
        CURRENT_UNIT = (unit == null ? null : unit.toUpperCase());
    }

    /**
     * logger属性
     */
    private static Logger logger = LogStaticUtil.HELP_LOGGER;
    /**
     * 当前机器所在机房的属性，大写的unitname
     */
    private static String CURRENT_UNIT = null;
    private static boolean IS_CENTER_UNIT = false;

    static {
        // This block sits after the field initializers on purpose: static initialization runs in
        // textual order, so if it came earlier, the null and false initializers would overwrite
        // what localUnitChanged just set.
        localUnitChanged();
    }

    /**
     * 将ips,转化为Map<ip,unit>
     *
     * @param ips ip集合列表
     * @return ip对应的unitname的map
     */
    private static Map<String, String> getUnitMapByIps(List<String> ips) {
        // IPs that resolve to null are kept with a null value, and a duplicate IP in the list
        // collapses into one entry.
        Map<String, String> map = new HashMap<String, String>(16);
        for (String ip : ips) {
            String unit = getUnitByIP(ip);
            map.put(ip, unit);
        }
        return map;
    }

}
