/*
 * Holds the listener registry shared by IpUnitSiteHelp and CidrHelp: each registered listener
 * mapped to its last known ip-to-unit map.
 */
package com.ali.unit.rule.help.ipSite.base;

import com.ali.unit.rule.listener.RouterIpListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IpUnitBaseHelp {

    /**
     * 静态属性，保存所有router提供了变化的监听
     */
    protected static final Map<RouterIpListener, Map<String, String>> ROUTER_IP_LISTENERS = new ConcurrentHashMap<RouterIpListener,
            Map<String, String>>();

}
