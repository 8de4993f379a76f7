/*
 * Test-only hooks that change router state in place: switching the diamond environment, overriding
 * the current unit, and replacing a routing rule locally. Each hook forwards to the matching util
 * or help class.
 */
package com.ali.unit.rule.client.test;

import com.ali.unit.rule.help.ipSite.IpUnitSiteHelp;
import com.ali.unit.rule.help.rule.UnitRuleHelp;
import com.ali.unit.rule.help.rule.trade.TradeRuleHelp;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.SystemUtil;
import com.ali.unit.rule.util.diamond.DiamondUtil;
import com.ali.unit.rule.util.unit.UnitTypeUtil;
import com.taobao.diamond.client.impl.DiamondEnv;
import com.taobao.middleware.logger.Logger;

/**
 * 单元规则客户端类,专门供测试使用的函数,不得在线上使用
 * 
 */
public class RouterTestClient {
    /**
     * 切换diamond环境
     * 
     * @param newEnv
     */
    public static void changeDiamond(DiamondEnv newEnv) {
        DiamondUtil.changeDiamond(newEnv);
    }

    /**
     * 测试使用，用于重新设置当前单元
     * 
     * @param unit
     */
    public static void testSetCurrentUnit(String unit) {
        IpUnitSiteHelp.testSetCurrentUnit(unit);
    }

    /**
     * 测试使用，用于在本地修改规则
     * 
     * @param unitType 单元类型
     * @param testRouteRule 修改后的规则
     */
    public static void setRouteRule(String unitType, String testRouteRule) {
        // Trade types keep their rule in TradeRuleHelp, whose setter takes no unit type; every
        // other type is replaced per unit type in UnitRuleHelp.
        if (UnitTypeUtil.isTradeType(unitType)) {
            TradeRuleHelp.setTestData(testRouteRule);
        } else {
            UnitRuleHelp.testInitChangeRule(unitType, testRouteRule);
        }
    }

    private static Logger logger = LogStaticUtil.CLIENT_LOGGER;

    static {
        logger.info("RouterTestClient static,version:" + SystemUtil.getUnitRouterVersion());
    }
}
