/*
 * Checks RouterTddlClient's database-unit and sequence queries, per-app forbidden checks and
 * forbidden-update dates against config written once in writeConfig. Keys in UNITROUTER_GROUP with
 * an app suffix, or with an app and group suffix, add per-app rules on top of the unit type's
 * keys. The last test shows the order in which a forbidden-update date is looked up: app group
 * first, then app, then unit type. Every user id used here ends in a chosen tail: for example,
 * 1234567 % 10000 % 100 gives 67.
 */
package com.ali.unit.rule.client.tddl;

import com.ali.unit.rule.TestConfig;
import org.junit.BeforeClass;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * RouterTddlClient on a database-unit and a sequence config.
 */
public class RouterTddlClientTest {

    @BeforeClass
    public static void writeConfig() {
        TestConfig.reset();
        TestConfig.put("DEFAULT_GROUP", "com.ali.unit.routerule", "UNSZ:{(userId % 10000) % 100 in (0..49)}{192.0.2.0/25};UNSH:{(userId % 10000) % 100 in (50..79)}{198.51.100.0/24};unitdb:true");
        TestConfig.put("UNIT_GROUP_TRADE", "com.ali.unit.sequence_db", "db0:0:UNSZ;db1:1:UNSH;db2:2:UNBJ");
        TestConfig.put("UNIT_GROUP_HS", "com.ali.unit.routerule", "UNSZ:{(userId % 10000) % 100 in (0..49)};UNSH:{(userId % 10000) % 100 in (50..99)}");
        // In hs, UNSH and UNBJ share db1, so only two databases are listed although three units
        // appear.
        TestConfig.put("UNIT_GROUP_HS", "com.ali.unit.sequence_db", "db0:0:UNSZ;db1:1:UNSH,UNBJ");
        TestConfig.put("UNIT_GROUP_HS", "com.ali.unit.forbiddenuserupdaterule", "{(userId % 10000) % 100 in (30..39)};{2026-12-01 00:00:00}");
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.cidr_ip", "UNSZ:{192.0.2.0/25}");
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.vip_switch", "off");
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.one_db_unit_map", "UNSH<=>UNSZ");
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.trade_tddl_sequence_white", "NEWAPP");
        // Default database units for apps without their own key; the orderapp and listapp keys
        // below take precedence for those apps.
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.tddl_db_unit", "UNSZ,UNSH;CENTER");
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.tddl_db_unit.orderapp", "UNSH");
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.tddl_db_unit.listapp", "UNSZ, UNSH");
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.forbiddenuserupdaterule.orderapp", "{(userId % 10000) % 100 in (20..29)};{2026-12-02 00:00:00}");
        // Key with an app and a group suffix: it applies only when orderapp is asked about with
        // group g1.
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.forbiddenuserupdaterule.orderapp.g1", "{(userId % 10000) % 100 in (10..19)};{2026-12-03 00:00:00}");
    }

    @Test
    public void sequenceAndUnitDb() {
        assertTrue(RouterTddlClient.isUnitDBUsed("hs", null));
        // Two sequence_db entries give a count of 2.
        assertEquals(2, RouterTddlClient.getSequenceCounts("hs", null));
        // The unit name matches regardless of case: "unbj" finds the db1 entry, whose index is 1.
        assertEquals(1, RouterTddlClient.getSequenceIndex("unbj", "hs", null));
        // With no unit given, the current unit (UNSZ here) is used, which maps to index 0.
        assertEquals(0, RouterTddlClient.getSequenceIndex("hs", null));
        Map<String, String> dbs = new HashMap<String, String>();
        dbs.put("UNSZ", "db0");
        dbs.put("UNSH", "db1");
        dbs.put("UNBJ", "db1");
        assertEquals(dbs, RouterTddlClient.getCurrentUnitInSameDbMap("hs", null));

        // trade: the old sequence counts the rule's units and sorts them, UNSH shares UNSZ's db
        assertTrue(RouterTddlClient.isUnitDBUsed(null, null));
        assertEquals(2, RouterTddlClient.getSequenceCounts(null, "oldapp"));
        assertEquals(1, RouterTddlClient.getSequenceIndex("UNSH", null, "oldapp"));
        // an app on the white list takes the unit type's sequence config
        assertEquals(3, RouterTddlClient.getSequenceCounts(null, "newapp"));
        // newapp matches the NEWAPP white-list entry regardless of case, so the trade sequence_db
        // applies: three entries, with UNBJ at index 2.
        assertEquals(2, RouterTddlClient.getSequenceIndex("UNBJ", null, "newapp"));
    }

    @Test
    public void perAppForbiddenAndSameDb() {
        // Tail 67 puts this user in hs UNSH (50..99); tail 01 on the next line puts the other user
        // in UNSZ.
        assertTrue(RouterTddlClient.isUserForbiddenedForApp("1234567", "hs", "orderapp"));
        assertFalse(RouterTddlClient.isUserForbiddenedForApp("1234501", "hs", "orderapp"));
        assertTrue(RouterTddlClient.isInCurrentUnitForTddlApp("1234567", "hs", "otherapp"));
        assertFalse(RouterTddlClient.isInCurrentUnitForTddlApp("1234567", "hs", "orderapp"));
        // The listapp value "UNSZ, UNSH" has a space after the comma and still gives the same
        // answer as for orderapp.
        assertTrue(RouterTddlClient.isUserForbiddenedForApp("1234567", "hs", "listapp"));
    }

    @Test
    public void forbiddenUpdateFromAppGroupThenAppThenUnitType() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Tail 15 matches the orderapp.g1 rule (10..19), so its date is returned.
        assertEquals(format.parse("2026-12-03 00:00:00"), RouterTddlClient.getUserUpdateDateForbiddened("1234515", "hs", "orderapp", "g1"));
        // Tail 25 misses the g1 rule. The answer is null and does not fall back to the app rule,
        // even though 20..29 would match.
        assertNull(RouterTddlClient.getUserUpdateDateForbiddened("1234525", "hs", "orderapp", "g1"));
        // There is no g2 key, so the orderapp rule (20..29) applies; "OrderApp" finds it
        // regardless of case.
        assertEquals(format.parse("2026-12-02 00:00:00"), RouterTddlClient.getUserUpdateDateForbiddened("1234525", "hs", "OrderApp", "g2"));
        // otherapp has no rule of its own, so the hs type rule (30..39) matches tail 35.
        assertEquals(format.parse("2026-12-01 00:00:00"), RouterTddlClient.getUserUpdateDateForbiddened("1234535", "hs", "otherapp"));
        assertEquals(format.parse("2026-12-01 00:00:00"), RouterTddlClient.getUserUpdateDateForbiddened("1234535", "hs"));
        // Tail 45 matches no rule at any level.
        assertNull(RouterTddlClient.getUserUpdateDateForbiddened("1234545", "hs"));
    }
}
