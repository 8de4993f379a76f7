/*
 * Declares a static API for checking unit mode, looking up units by user id, testing forbidden
 * users, setting rules and registering listeners. Every constructor and method body throws a
 * RuntimeException before doing any work. The message concatenates
 * TradeRuleHelp.class.getClassLoader(), so the error names the loader that resolved this class; a
 * null bootstrap loader prints as "null". There are no fields or shared state, so no call order
 * matters, and the first use of any member fails.
 */
package com.ali.unit.rule.help.rule.trade;

import com.ali.unit.rule.RouterForbiddenListener;
import com.ali.unit.rule.RouterRuleListener;
import com.ali.unit.rule.RouterUnitsListener;
import com.ali.unit.rule.UnitUserRule;
import com.ali.unit.rule.bean.user.UnitUserBO;
import com.taobao.diamond.manager.ManagerListener;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

// Stub: every member fails unless the real class is supplied by the Pandora container.
public class TradeRuleHelp {

    /**
     * Construction fails too, but every other member is static and needs no instance.
     */
    public TradeRuleHelp() {
        throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp was loaded by " + TradeRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");
    }

    /**
     * A caller that branches on this result reaches neither branch, because the exception leaves
     * the check itself.
     */
    public static boolean isUnitMode() {
        throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp was loaded by " + TradeRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");
    }

    /**
     * No set is returned, not even an empty one, so callers cannot read an empty result as "no
     * units".
     */
    public static Set<String> getUnits() {
        throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp was loaded by " + TradeRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");
    }

    /**
     * The userId is never inspected: a null, empty or unknown id fails exactly like a valid one.
     */
    public static String getUnitByUserId(String userId) {
        throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp was loaded by " + TradeRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");
    }

    /**
     * The forbidden check gives no false fallback for any input; it throws instead.
     */
    public static boolean isUserForbiddened(String userId) {
        throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp was loaded by " + TradeRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");
    }

    /**
     * This gives no answer either way about database use, so callers must not wrap it expecting a
     * boolean default.
     */
    public static boolean isUnitDBUsed() {
        throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp was loaded by " + TradeRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");
    }

    /**
     * No UnitUserBO, and no null, comes back; the call ends in the exception.
     */
    public static UnitUserBO getUnitUserBO() {
        throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp was loaded by " + TradeRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");
    }

    /**
     * The listener is not stored anywhere, so nothing is notified later; the registration call
     * itself throws.
     */
    public static void registerUnitsListener(RouterUnitsListener listener) {
        throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp was loaded by " + TradeRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");
    }

    /**
     * Whether the forbidden listener passed in is null or real makes no difference to the outcome.
     */
    public static void registerForbiddenListener(RouterForbiddenListener listener) {
        throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp was loaded by " + TradeRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");
    }

    /**
     * Router rule listeners fail at registration in the same way as the units and forbidden
     * listeners.
     */
    public static void registerRouterRuleListener(RouterRuleListener listener) {
        throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp was loaded by " + TradeRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");
    }

    /**
     * The rule string is not kept, and getProtectCurrentForbiddenUserRule throws as well, so no
     * value round-trips.
     */
    public static void setForbiddenUserRule(String forbiddenUserRule) {
        throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp was loaded by " + TradeRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");
    }

    /**
     * The testRouteRule text is ignored, so tests cannot seed routing data through this class.
     */
    public static void setTestData(String testRouteRule) {
        throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp was loaded by " + TradeRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");
    }

    /**
     * No current route rule string is returned, whether the rule is empty or not.
     */
    public static String getProtectCurrentRouteRule() {
        throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp was loaded by " + TradeRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");
    }

    /**
     * The paired getter for the forbidden-user rule also throws, which mirrors
     * setForbiddenUserRule.
     */
    public static String getProtectCurrentForbiddenUserRule() {
        throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp was loaded by " + TradeRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");
    }

    /**
     * No map is built, so callers get neither entries nor an empty map.
     */
    public static Map<String, UnitUserRule> getDeprecatedUnitUserRuleMap() {
        throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp was loaded by " + TradeRuleHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");
    }

    /**
     * A private ManagerListener for route-rule config; its message uses the binary name ending in
     * $RouteRuleListener, which identifies the nested class that was loaded.
     */
    private static class RouteRuleListener implements ManagerListener {

        /**
         * Whatever config text is pushed in is ignored before the throw, even though the parameter
         * is named forbiddenUserRule.
         */
        public void receiveConfigInfo(String forbiddenUserRule) {
            throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp$RouteRuleListener was loaded by " + RouteRuleListener.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");
        }

        /**
         * This throws rather than returning an executor or null, so no thread choice can be read
         * from it.
         */
        public Executor getExecutor() {
            throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp$RouteRuleListener was loaded by " + RouteRuleListener.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");
        }

    }

    /**
     * This has the same structure as RouteRuleListener, but its message names
     * $ForbiddenUserRuleListener.
     */
    private static class ForbiddenUserRuleListener implements ManagerListener {

        /**
         * The incoming forbidden-user rule text is never parsed or stored.
         */
        public void receiveConfigInfo(String forbiddenUserRule) {
            throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp$ForbiddenUserRuleListener was loaded by " + ForbiddenUserRuleListener.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");
        }

        /**
         * As with the route listener, asking for the executor fails instead of yielding one.
         */
        public Executor getExecutor() {
            throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp$ForbiddenUserRuleListener was loaded by " + ForbiddenUserRuleListener.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");
        }

    }
}
