/*
 * Writes config for several groups and an IP table file before RouterClient is first touched, then
 * checks it as an application would. It covers user lookups under the default and per-type rules
 * and the switch between them, forbidden users, IP lookups through CIDR rules or the IP table,
 * sites, and the moving rules whose forbidden window is set by nt and the disaster time. Tests
 * that flip a switch wait for the change to be picked up, then switch back so other tests see the
 * starting config. The tests that set rules use their own types, so they leave the shared config
 * unchanged.
 */
package com.ali.unit.rule.client;

import com.ali.unit.rule.TestConfig;
import com.ali.unit.rule.client.test.RouterTestClient;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * RouterClient as an application calls it, and the rules it rests on.
 */
public class RouterClientTest {

    @BeforeClass
    public static void writeConfig() {
        TestConfig.reset();
        TestConfig.put("DEFAULT_GROUP", "com.ali.unit.routerule",
                "UNSZ:{(userId % 10000) % 100 in (0..49)}{192.0.2.0/25};UNSH:{(userId % 10000) % 100 in (50..79)}{198.51.100.0/24};unitdb:true");
        TestConfig.put("DEFAULT_GROUP", "com.ali.unit.forbiddenuserrule", "1000001,1000002;2");
        TestConfig.put("UNIT_GROUP_TRADE", "com.ali.unit.routerule", "UNBJ:{(userId % 10000) % 100 in (0..99)}");
        TestConfig.put("UNIT_GROUP_HS", "com.ali.unit.routerule", "UNSZ:{(userId % 10000) % 100 in (0..49)};UNSH:{2000001}");
        TestConfig.put("UNIT_GROUP_HS", "com.ali.unit.disaster_time", "120000");
        TestConfig.put("UNIT_GROUP_MOVES", "com.ali.unit.disaster_time", "120000");
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.cidr_ip", "UNSZ:{192.0.2.0/25};UNSH:{198.51.100.0/24}");
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.vip_switch", "off");
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.router_vip_env", "SZMIX<=>UNSZ");
        TestConfig.write(TestConfig.IPMS_TABLE, "198.51.100.7 SZMIX site-sz\n192.0.2.10 SZMIX site-sz\n");
    }

    @Test
    public void tradeRuleWithTheParseSwitchBothWays() throws Exception {
        // 1234567 % 10000 = 4567, and 4567 % 100 = 67, inside UNSH's 50..79 in the default rule,
        // while the parse switch is off.
        assertEquals("UNSH", RouterClient.getUnitByUserId("1234567", null));
        assertTrue(RouterClient.isUnitMode("trade"));
        assertEquals(new HashSet<String>(Arrays.asList("UNSZ", "UNSH")), RouterClient.getUnits(null));
        // 1000001 is in the forbidden list written above, and 1000009 is not.
        assertTrue(RouterClient.isUserForbiddened("1000001", null));
        assertFalse(RouterClient.isUserForbiddened("1000009", null));

        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.trade_rule_parse_button", "on");
        // With the switch on, trade lookups use the UNIT_GROUP_TRADE rule instead, so 67 falls in
        // UNBJ's 0..99.
        TestConfig.waitFor("the parse switch", () -> "UNBJ".equals(RouterClient.getUnitByUserId("1234567", null)));
        // The type is given here in upper case, where the other calls use lower case or null.
        assertEquals(new HashSet<String>(Arrays.asList("UNBJ")), RouterClient.getUnits("TRADE"));
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.trade_rule_parse_button", "off");
        TestConfig.waitFor("the parse switch", () -> "UNSH".equals(RouterClient.getUnitByUserId("1234567", null)));
    }

    @Test
    public void otherUnitType() {
        // 2000001 is on UNSH's white list under hs, 2000049 gives 49 in UNSZ's 0..49, and 2000050
        // gives 50, which no hs entry covers.
        assertEquals("UNSH", RouterClient.getUnitByUserId("2000001", "hs"));
        assertEquals("UNSZ", RouterClient.getUnitByUserId("2000049", "hs"));
        assertEquals("CENTER", RouterClient.getUnitByUserId("2000050", "hs"));
        // A type with no config written is not in unit mode.
        assertFalse(RouterClient.isUnitMode("absent"));
    }

    @Test
    public void ipsThroughCidrThenThroughTheIpTable() throws Exception {
        assertEquals("UNSZ", RouterClient.getCurrentUnit());
        assertFalse(RouterClient.isCenterUnit());
        assertEquals("UNSH", RouterClient.getUnitByIP("198.51.100.7"));
        assertEquals("CENTER", RouterClient.getUnitByIP("203.0.113.77"));
        assertNull(RouterClient.getUnitByIP(" "));
        assertTrue(RouterClient.isInCenterUnit("203.0.113.77"));
        assertFalse(RouterClient.isInCenterUnit("198.51.100.7"));
        // The site comes from the IP table's third column, and an address missing from the table
        // has no site.
        assertEquals("site-sz", RouterClient.getSiteByIP("198.51.100.7"));
        assertNull(RouterClient.getSiteByIP("203.0.113.77"));
        // 1234501 gives 1, which is UNSZ, the current unit; 1234567 gives 67, which is UNSH.
        assertTrue(RouterClient.isInCurrentUnit("1234501", null));
        assertFalse(RouterClient.isInCurrentUnit("1234567", null));

        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.vip_switch", "on");
        TestConfig.waitFor("the IP-service switch", () -> "UNSZ".equals(RouterClient.getUnitByIP("198.51.100.7")));
        assertNull(RouterClient.getUnitByIP("203.0.113.77"));
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.vip_switch", "off");
        TestConfig.waitFor("the IP-service switch", () -> "UNSH".equals(RouterClient.getUnitByIP("198.51.100.7")));
    }

    @Test
    public void rangesWhiteListsAndTailMod() {
        // With % 1000 the tail is three digits, '&&' joins two ranges, and a bare number after a
        // comma is a white-listed ID.
        RouterTestClient.setRouteRule("rules", "UNSZ:{(userId % 1000) % 20 in (0..4 && 10..14),555};UNSH:{(userId % 1000) % 20 in (5..9)}");
        assertEquals("UNSZ", RouterClient.getUnitByUserId("98765432", "rules"));   // 432 % 20 = 12
        assertEquals("UNSH", RouterClient.getUnitByUserId("98765427", "rules"));   // 427 % 20 = 7
        assertEquals("CENTER", RouterClient.getUnitByUserId("98765436", "rules")); // 436 % 20 = 16
        assertEquals("UNSZ", RouterClient.getUnitByUserId("555", "rules"));        // white list before 555 % 20 = 15
        // 13 % 1000 = 13, and 13 % 20 = 13 falls in 10..14.
        assertEquals("UNSZ", RouterClient.getUnitByUserId("13", "rules"));         // shorter than the tail
        assertEquals("CENTER", RouterClient.getUnitByUserId("u-13", "rules"));     // not a number
    }

    @Test
    public void forbiddenWindowStartAndEnd() {
        long now = System.currentTimeMillis();
        String moving = "or<=>UNSZ:{(userId % 10000) % 100 in (0..49)};UNSH:{(userId % 10000) % 100 in (50..99)}"
                + "|nr<=>UNSZ:{(userId % 10000) % 100 in (0..59)};UNSH:{(userId % 10000) % 100 in (60..99)}|nt<=>";
        // the window is [nt - disaster time (120 s), nt)
        RouterTestClient.setRouteRule("hs", moving + (now + 600000));
        // nt is 600 s ahead, so the window starts 480 s from now: user 1234555 is not yet
        // forbidden and has no date.
        assertFalse(RouterClient.isUserForbiddened("1234555", "hs"));
        assertNull(RouterClient.getUserUpdateDateForbiddened("1234555", "hs"));

        RouterTestClient.setRouteRule("hs", moving + (now + 60000));
        // nt is 60 s ahead, so the window opened 60 s ago. 55 moves from UNSH (50..99) to UNSZ
        // (0..59), while 65 stays in UNSH under both rules.
        assertTrue(RouterClient.isUserForbiddened("1234555", "hs"));
        assertFalse(RouterClient.isUserForbiddened("1234565", "hs"));
        // The date is nt minus the disaster time: now + 60000 - 120000 = now - 60000.
        assertEquals(new Date(now - 60000), RouterClient.getUserUpdateDateForbiddened("1234555", "hs"));
        // Inside the window the user is still routed by the old rule.
        assertEquals("UNSH", RouterClient.getUnitByUserId("1234555", "hs"));

        RouterTestClient.setRouteRule("hs", moving + (now - 1000));
        // Once nt has passed, the new rule applies and 55 is in UNSZ.
        assertFalse(RouterClient.isUserForbiddened("1234555", "hs"));
        assertEquals("UNSZ", RouterClient.getUnitByUserId("1234555", "hs"));
    }

    @Test
    public void movesFromTheNextRule() {
        String nt = "|nt<=>" + (System.currentTimeMillis() + 60000);
        // UNBJ, a unit the rule did not have, takes 40..49 from UNSZ
        RouterTestClient.setRouteRule("moves", "or<=>UNSZ:{(userId % 10000) % 100 in (0..49)};UNSH:{(userId % 10000) % 100 in (50..99)}"
                + "|nr<=>UNSZ:{(userId % 10000) % 100 in (0..39)};UNSH:{(userId % 10000) % 100 in (50..99)};UNBJ:{(userId % 10000) % 100 in (40..49)}" + nt);
        // 45 moves from UNSZ to UNBJ, while 35 stays in UNSZ.
        assertTrue(RouterClient.isUserForbiddened("1234545", "moves"));
        assertFalse(RouterClient.isUserForbiddened("1234535", "moves"));
        // a rule with no ranges before: all of them were CENTER's
        RouterTestClient.setRouteRule("moves", "or<=>UNSZ:{1000001}|nr<=>UNSZ:{(userId % 10000) % 100 in (0..49)}" + nt);
        // 45 moves from CENTER to UNSZ's new 0..49, while 55 is CENTER under both rules.
        assertTrue(RouterClient.isUserForbiddened("1234545", "moves"));
        assertFalse(RouterClient.isUserForbiddened("1234555", "moves"));
        // and none after: all of them go to CENTER
        RouterTestClient.setRouteRule("moves", "or<=>UNSZ:{(userId % 10000) % 100 in (0..49)}|nr<=>UNSZ:{1000001}" + nt);
        // 45 leaves UNSZ for CENTER.
        assertTrue(RouterClient.isUserForbiddened("1234545", "moves"));
    }

    @Test
    public void movesFromAChangeList() {
        // one after another, one written with spaces, one to a unit that owns no ranges
        RouterTestClient.setRouteRule("moves", "or<=>UNSZ:{(userId % 10000) % 100 in (0..49)};UNSH:{(userId % 10000) % 100 in (50..99)};UNBJ:{2000001}"
                + "|nc<=>UNSZ->UNSH:{(userId % 10000) % 100 in (0..9)}; UNSH -> UNSZ:{(userId % 10000) % 100 in (90..99)};"
                + "UNSZ->UNBJ:{(userId % 10000) % 100 in (40..49)}|nt<=>" + (System.currentTimeMillis() - 1000));
        // With nt passed, each change applies to the old rule: 05 goes to UNSH, 45 to UNBJ and 95
        // to UNSZ. 20 and 60 keep their old units.
        assertEquals("UNSH", RouterClient.getUnitByUserId("1234505", "moves"));
        assertEquals("UNSZ", RouterClient.getUnitByUserId("1234520", "moves"));
        assertEquals("UNBJ", RouterClient.getUnitByUserId("1234545", "moves"));
        assertEquals("UNSH", RouterClient.getUnitByUserId("1234560", "moves"));
        assertEquals("UNSZ", RouterClient.getUnitByUserId("1234595", "moves"));
        // a change to a unit the rule does not have is skipped, the ranges stay
        RouterTestClient.setRouteRule("moves", "or<=>UNSZ:{(userId % 10000) % 100 in (0..49)}"
                + "|nc<=>UNSZ->UNXX:{(userId % 10000) % 100 in (0..9)}|nt<=>" + (System.currentTimeMillis() - 1000));
        // UNXX is not in the rule, so 05 stays in UNSZ.
        assertEquals("UNSZ", RouterClient.getUnitByUserId("1234505", "moves"));
    }

    @Test
    public void blankIds() {
        // Blank or null IDs fall to CENTER, are never forbidden, have no forbidden date and are
        // not in the same database unit.
        assertEquals("CENTER", RouterClient.getUnitByUserId("", null));
        assertEquals("CENTER", RouterClient.getUnitByUserId(null, "hs"));
        assertFalse(RouterClient.isUserForbiddened(" ", "hs"));
        assertNull(RouterClient.getUserUpdateDateForbiddened(null, null));
        assertFalse(RouterClient.isInSameDbUnitForHsf("", null));
    }
}
