/*
 * Static facade for registering listeners. Rule and forbidden listeners go to UnitRuleHelp for a
 * unit type, IP listeners go to IpUnitSiteHelp, and sequence listeners go to TddlSequenceHelp.
 * Only registerRouterIpListener records its call. Using the class logs the router version once.
 */
package com.ali.unit.rule.client;

import com.ali.unit.rule.RouterForbiddenListener;
import com.ali.unit.rule.RouterRuleListener;
import com.ali.unit.rule.RouterUnitsListener;
import com.ali.unit.rule.help.RecordMethodMsgHelp;
import com.ali.unit.rule.help.ipSite.IpUnitSiteHelp;
import com.ali.unit.rule.help.rule.UnitRuleHelp;
import com.ali.unit.rule.help.tddl.TddlSequenceHelp;
import com.ali.unit.rule.listener.RouterIpListener;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.SystemUtil;
import com.taobao.middleware.logger.Logger;

public class RouterListenerClient {

    /**
     * Marked deprecated but still delegates: the listener and unit type go straight to
     * UnitRuleHelp with no call record.
     */
    @Deprecated
    public static void registerRouterRuleListener(RouterRuleListener listener, String unitType) {
        UnitRuleHelp.registerRouterRuleListener(listener, unitType);
    }

    @Deprecated
    public static void registerForbiddenListener(RouterForbiddenListener listener, String unitType) {
        UnitRuleHelp.registerForbiddenListener(listener, unitType);
    }

    public static void registerRouterIpListener(RouterIpListener listener) {
        RecordMethodMsgHelp.asynRecordMethod("registerRouterIpListener");
        IpUnitSiteHelp.registerRouterIpListener(listener);
    }

    /**
     * unitType and appName go unchanged to TddlSequenceHelp; this method records no call.
     */
    public static void registerSequenceListener(RouterUnitsListener listener, String unitType, String appName) {
        TddlSequenceHelp.registerSequenceListener(listener, unitType, appName);
    }

    /**
     * Must be declared above the static block, since static initializers execute in textual order
     * and the block logs through this field.
     */
    private static Logger logger = LogStaticUtil.CLIENT_LOGGER;

    static {
        logger.info("RouterListenerClient static,version:" + SystemUtil.getUnitRouterVersion());
    }
}
