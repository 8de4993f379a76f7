/*
 * Checks that listeners registered through RouterListenerClient get the current value as soon as
 * they register, and again each time the matching config key changes. TestConfig stands in for the
 * config store: writeConfig seeds every key once for the class, tests overwrite or remove keys
 * with put, and waitFor polls until a condition holds. A null unit type reads keys from
 * DEFAULT_GROUP and "hs" reads them from UNIT_GROUP_HS. Keys changed by one test stay changed for
 * the tests after it. Listeners append to CopyOnWriteArrayList, and checks made after a change
 * poll with waitFor because later calls can arrive after put returns.
 */
package com.ali.unit.rule.client;

import com.ali.unit.rule.RouterForbiddenListener;
import com.ali.unit.rule.RouterRuleListener;
import com.ali.unit.rule.RouterUnitsListener;
import com.ali.unit.rule.TestConfig;
import com.ali.unit.rule.listener.RouterIpListener;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;

/**
 * Listeners are told at once and again when the config file changes.
 */
public class RouterListenerClientTest {

    /**
     * Trade rule: UNSZ takes user-id tails 0..49 and UNSH takes 50..79, each with its own address
     * range. ruleListeners compares the first delivered value with this string exactly.
     */
    static final String TRADE_RULE = "UNSZ:{(userId % 10000) % 100 in (0..49)}{192.0.2.0/25};UNSH:{(userId % 10000) % 100 in (50..79)}{198.51.100.0/24};unitdb:true";

    @BeforeClass
    public static void writeConfig() {
        TestConfig.reset();
        TestConfig.put("DEFAULT_GROUP", "com.ali.unit.routerule", TRADE_RULE);
        TestConfig.put("DEFAULT_GROUP", "com.ali.unit.forbiddenuserrule", "1000001;2");
        TestConfig.put("UNIT_GROUP_HS", "com.ali.unit.routerule", "UNSZ:{(userId % 10000) % 100 in (0..49)}");
        TestConfig.put("UNIT_GROUP_HS", "com.ali.unit.sequence_db", "db0:0:UNSZ;db1:1:UNSH");
        // While this key is set, both sequence listeners first report BEGIN; removing it, together
        // with the forbidden rule, leads to END.
        TestConfig.put("UNIT_GROUP_HS", "com.ali.unit.sequence_change_db", "2");
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.cidr_ip", "UNSZ:{192.0.2.0/25};UNSH:{198.51.100.0/24}");
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.vip_switch", "off");
    }

    @Test
    public void ruleListeners() throws Exception {
        final List<String> trade = new CopyOnWriteArrayList<String>();
        final List<String> hs = new CopyOnWriteArrayList<String>();
        RouterListenerClient.registerRouterRuleListener(new RouterRuleListener() {
            @Override
            public void onChanged(String routerRule) {
                trade.add(routerRule);
            }
        }, null);
        // The hs type is already in use before its listener registers, and that listener still
        // gets the current hs rule at once.
        RouterClient.getUnitByUserId("1", "hs");
        RouterListenerClient.registerRouterRuleListener(new RouterRuleListener() {
            @Override
            public void onChanged(String routerRule) {
                hs.add(routerRule);
            }
        }, "hs");
        // Exactly one entry each: registering alone delivers the current rule, with no config
        // change yet.
        assertEquals(Arrays.asList(TRADE_RULE), trade);
        assertEquals(Arrays.asList("UNSZ:{(userId % 10000) % 100 in (0..49)}"), hs);

        // Narrowing UNSH from 50..79 to 60..79 changes the trade rule string, so the trade
        // listener gets a second call.
        TestConfig.put("DEFAULT_GROUP", "com.ali.unit.routerule", TRADE_RULE.replace("50..79", "60..79"));
        TestConfig.put("UNIT_GROUP_HS", "com.ali.unit.routerule", "UNSH:{(userId % 10000) % 100 in (0..99)}");
        // A plain assert here could run before the notifications arrive, so the test waits until
        // both lists hold two entries.
        TestConfig.waitFor("rule changes", () -> trade.size() == 2 && hs.size() == 2);
        assertEquals("UNSH:{(userId % 10000) % 100 in (0..99)}", hs.get(1));
    }

    @Test
    public void forbiddenAndUnitsListeners() throws Exception {
        final List<String> forbidden = new CopyOnWriteArrayList<String>();
        final List<RouterUnitsListener.STATUS> trade = new CopyOnWriteArrayList<RouterUnitsListener.STATUS>();
        final List<RouterUnitsListener.STATUS> hs = new CopyOnWriteArrayList<RouterUnitsListener.STATUS>();
        RouterListenerClient.registerForbiddenListener(new RouterForbiddenListener() {
            @Override
            public void onChanged(String forbiddenRule) {
                forbidden.add(forbiddenRule);
            }
        }, null);
        RouterListenerClient.registerSequenceListener(new RouterUnitsListener() {
            @Override
            public void onChanged(STATUS status) {
                trade.add(status);
            }
        }, null, null);
        RouterListenerClient.registerSequenceListener(new RouterUnitsListener() {
            @Override
            public void onChanged(STATUS status) {
                hs.add(status);
            }
        }, "hs", "anyapp");
        final List<String> hsForbidden = new CopyOnWriteArrayList<String>();
        RouterListenerClient.registerForbiddenListener(new RouterForbiddenListener() {
            @Override
            public void onChanged(String forbiddenRule) {
                hsForbidden.add(forbiddenRule);
            }
        }, "hs");
        assertEquals(Arrays.asList("1000001;2"), forbidden);
        // the hs rule has no forbidden time
        assertEquals(Collections.singletonList(null), hsForbidden);
        assertEquals(Arrays.asList(RouterUnitsListener.STATUS.BEGIN), trade);
        assertEquals(Arrays.asList(RouterUnitsListener.STATUS.BEGIN), hs);

        // Writing null removes the key; the forbidden listener is then called with null, as the
        // last assert shows.
        TestConfig.put("DEFAULT_GROUP", "com.ali.unit.forbiddenuserrule", null);
        TestConfig.put("UNIT_GROUP_HS", "com.ali.unit.sequence_change_db", null);
        TestConfig.waitFor("END", () -> trade.size() == 2 && hs.size() == 2);
        assertEquals(Arrays.asList(RouterUnitsListener.STATUS.BEGIN, RouterUnitsListener.STATUS.END), trade);
        assertEquals(RouterUnitsListener.STATUS.END, hs.get(1));
        assertEquals(Arrays.asList("1000001;2", null), forbidden);
    }

    @Test
    public void ipListener() throws Exception {
        // A copy of each delivered map is kept, so the recorded snapshots do not depend on the map
        // the client passes in.
        final List<Map<String, String>> changes = new CopyOnWriteArrayList<Map<String, String>>();
        RouterListenerClient.registerRouterIpListener(new RouterIpListener() {
            @Override
            public List<String> getIps() {
                // These are the addresses the listener asks about; each delivered map is keyed by
                // them.
                return Arrays.asList("198.51.100.7", "192.0.2.10");
            }

            @Override
            public void onChanged(Map<String, String> map) {
                changes.add(new HashMap<String, String>(map));
            }
        });
        // Both ranges now belong to UNSZ. The first event is the initial map, in which the second
        // address belongs to UNSH. The second event holds only the address whose unit changed,
        // because the other address was already in UNSZ.
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.cidr_ip", "UNSZ:{192.0.2.0/25,198.51.100.0/24}");
        TestConfig.waitFor("the IP change", () -> changes.size() == 2);
        assertEquals("UNSH", changes.get(0).get("198.51.100.7"));
        assertEquals(Collections.singletonMap("198.51.100.7", "UNSZ"), changes.get(1));
        // a blank rule: every ip is CENTER's
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.cidr_ip", "");
        TestConfig.waitFor("the blank rule", () -> changes.size() == 3);
        assertEquals("CENTER", changes.get(2).get("198.51.100.7"));
    }
}
