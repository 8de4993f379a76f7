/*
 * Drives the static Router through a helper that sets rule text directly. It covers IP lookups by
 * CIDR prefix, the current unit and unit-database flag, user lookups by mod rule and white list,
 * the forbidden-user rule, the MD5 command, and calls to observers and units listeners. The config
 * store is cleared once, before any test in the class.
 */
package com.ali.unit.rule;

import com.ali.unit.rule.pandora.RouterCommand;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The older static API: IP prefixes and users from the route rule itself, observers and units
 * listeners.
 */
public class RouterTest {

    @BeforeClass
    public static void noConfig() {
        TestConfig.reset();
    }

    @Test
    public void ipPrefixesFromRouteRule() {
        // A rule is unit:{users}{CIDRs} entries separated by ';', ending with the unitdb flag. The
        // second argument is given as "a", yet getCurrentUnit returns "A".
        RouterTestHelper.setRouteRule("A:{1}{203.0.113.5/32};B:{2}{198.51.100.0/24,203.0.113.128/26};"
                + "C:{3}{192.0.2.0/22};unitdb:true", "a");
        // a whole address, and not one that merely starts with its digits
        assertEquals("A", Router.getUnitByIP("203.0.113.5"));
        // A /32 becomes the prefix "203.0.113.5.", and its trailing dot keeps .50 from matching.
        assertNull(Router.getUnitByIP("203.0.113.50"));
        // an octet boundary
        assertEquals("B", Router.getUnitByIP("198.51.100.77"));
        assertNull(Router.getUnitByIP("198.51.101.77"));
        // masks between boundaries: /26 as whole addresses, /22 as four /24 prefixes
        assertEquals("B", Router.getUnitByIP("203.0.113.128"));
        assertEquals("B", Router.getUnitByIP("203.0.113.191"));
        assertNull(Router.getUnitByIP("203.0.113.192"));
        assertEquals("C", Router.getUnitByIP("192.0.0.1"));
        assertEquals("C", Router.getUnitByIP("192.0.3.255"));
        assertNull(Router.getUnitByIP("192.0.4.0"));
        assertEquals("A", Router.getCurrentUnit());
        assertTrue(Router.isUnitDBUsed());
    }

    @Test
    public void usersFromRouteRule() {
        RouterTestHelper.setRouteRule("A:{(userId % 10000) % 100 in (0..49)}{203.0.113.5/32};"
                + "B:{1234599,77}{198.51.100.0/24};unitdb:false", "B");
        // 98761249 % 10000 = 1249, and 1249 % 100 = 49, inside A's 0..49.
        assertEquals("A", Router.getUnitByUserId(98761249L));
        assertEquals("B", Router.getUnitByUserId(77L));
        // 1234598 gives 4598 % 100 = 98, outside A's range, and it is not on B's list, so the
        // result is CENTER.
        assertEquals("CENTER", Router.getUnitByUserId(1234598L));
        // 1234599 is on B's white list, and the domain prefix is the unit name in lower case.
        assertEquals("b", Router.getDomainPrefix(1234599L));
        RouterTestHelper.setForbiddenUserRule("(userId % 10000) % 10 in (3..3)");
        // 20013 % 10000 = 13, and 13 % 10 = 3, inside 3..3.
        assertTrue(Router.isUserForbiddened(20013L));
        assertTrue(!Router.isInCurrentUnit(20013L));
        // Clears the forbidden rule so it does not reach the other tests.
        RouterTestHelper.setForbiddenUserRule(null);
    }

    @Test
    public void ruleMd5WithNoRuleLoaded() {
        // Called with null, the command's output starts with "null", then CRLF and a time line.
        assertTrue(new RouterCommand()._rule_md5(null).startsWith("null\r\ntime:"));
    }

    @Test
    public void observersAndUnitsListeners() {
        RouterTestHelper.setRouteRule("A:{1}{203.0.113.5/32};unitdb:true", "A");
        final List<Map<String, List<String>>> ipRules = new ArrayList<Map<String, List<String>>>();
        Router.registerObserver(new RouterObserver() {
            @Override
            public boolean onUnitIPRuleChanged(Map<String, List<String>> unitIPRules) {
                ipRules.add(unitIPRules);
                return true;
            }
        });
        final List<RouterUnitsListener.STATUS> statuses = new ArrayList<RouterUnitsListener.STATUS>();
        Router.registerUnitsListener(new RouterUnitsListener() {
            @Override
            public void onChanged(STATUS status) {
                statuses.add(status);
            }
        });
        // By now the observer has been called at least once, with A's /32 as the single prefix
        // "203.0.113.5.".
        assertEquals(Arrays.asList("203.0.113.5."), ipRules.get(0).get("A"));

        RouterTestHelper.setListenerStatus(new HashSet<String>(Arrays.asList("A", "B")), "A", RouterUnitsListener.STATUS.BEGIN);
        // After BEGIN with units A and B, the latest map gives B the loopback prefix "127.0.0.1.".
        assertEquals(Arrays.asList("127.0.0.1."), ipRules.get(ipRules.size() - 1).get("B"));
        RouterTestHelper.setListenerStatus(null, "A", RouterUnitsListener.STATUS.END);
        // The units listener heard exactly BEGIN and then END.
        assertEquals(Arrays.asList(RouterUnitsListener.STATUS.BEGIN, RouterUnitsListener.STATUS.END), statuses);

        // a unit dropped while the others keep their prefixes
        RouterTestHelper.setRouteRule("A:{1}{203.0.113.5/32};B:{2}{198.51.100.0/24};unitdb:true", "A");
        RouterTestHelper.setRouteRule("A:{1}{203.0.113.5/32};unitdb:true", "A");
        // Once B is dropped from the rule, the latest map passed to the observer has A as its only
        // key.
        assertEquals(Collections.singleton("A"), ipRules.get(ipRules.size() - 1).keySet());
    }
}
