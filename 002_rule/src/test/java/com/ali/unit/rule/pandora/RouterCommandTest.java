/*
 * Runs each console command group of RouterCommand on config written once in writeConfig,
 * including an address table file read for env tags and sites. Most replies end in a timing line,
 * which value strips before comparing. The local address lies in UNSZ's range, which is why the
 * current unit is UNSZ throughout. Some tests depend on state left by calls in the same test: for
 * example, forbiddenRules first makes a forbidden-update lookup so that the memory maps have an
 * orderapp entry.
 */
package com.ali.unit.rule.pandora;

import com.ali.unit.rule.TestConfig;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Each console command group through RouterCommand, as the console calls it, on config
 * written here.
 */
public class RouterCommandTest {

    /**
     * UNSH has two address ranges, and the lookups by address below use both of them.
     */
    static final String TRADE_RULE = "UNSZ:{(userId % 10000) % 100 in (0..49)}{192.0.2.0/25};"
            + "UNSH:{(userId % 10000) % 100 in (50..79)}{192.0.2.128/25,198.51.100.0/24};unitdb:true";
    static final String FORBIDDEN_RULE = "1000001,1000002;2";
    /**
     * Three parts separated by |, each written as name<=>value. "or" is the rule in force now,
     * "nr" is the next rule, and "nt" is the time of the switch, shown as the next time. User
     * 2000001 is listed under UNSH in "or" and under UNSZ in "nr".
     */
    static final String HS_RULE = "or<=>UNSZ:{(userId % 10000) % 100 in (0..49)};UNSH:{(userId % 10000) % 100 in (50..99),2000001}"
            + "|nr<=>UNSZ:{(userId % 10000) % 100 in (0..59),2000001};UNSH:{(userId % 10000) % 100 in (60..99)}|nt<=>4070908800000";

    private static RouterCommand command;

    @BeforeClass
    public static void writeConfig() {
        TestConfig.reset();
        TestConfig.put("DEFAULT_GROUP", "com.ali.unit.routerule", TRADE_RULE);
        TestConfig.put("DEFAULT_GROUP", "com.ali.unit.forbiddenuserrule", FORBIDDEN_RULE);
        TestConfig.put("DEFAULT_GROUP", "com.ali.unit.forbiddenuserupdaterule", "{(userId % 10000) % 100 in (0..9),1000003};{2026-12-01 00:00:00}");
        TestConfig.put("UNIT_GROUP_HS", "com.ali.unit.routerule", HS_RULE);
        TestConfig.put("UNIT_GROUP_HS", "com.ali.unit.sequence_db", "db0:0:UNSZ;db1:1:UNSH");
        // The forbidden time is nt minus this value: 4070908800000 − 5000 = 4070908795000.
        TestConfig.put("UNIT_GROUP_HS", "com.ali.unit.disaster_time", "5000");
        TestConfig.put("UNIT_GROUP_HS", "com.ali.unit.diamond_push_health", "push-1");
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.cidr_ip", "UNSZ:{192.0.2.0/25};UNSH:{192.0.2.128/25,198.51.100.0/24}");
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.vip_switch", "off");
        // Maps env tags to units; UNZBMIX is mapped to UNSZ here.
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.router_vip_env", "SZMIX<=>UNSZ;SHMIX<=>UNSH;UNZBMIX<=>UNSZ");
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.record_method",
                "record_button<=>off;loop_time<=>2000;up_server_url<=>http://127.0.0.1:9/r?m=%s;post_param<=>null;record_method_list<=>null");
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.one_db_unit_map", "UNSH<=>UNSZ");
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.forbiddenuserupdaterule.orderapp", "{(userId % 10000) % 100 in (10..19)};{2026-12-02 00:00:00}");
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.eagleeye.rule.promo",
                "{\"biz\":\"promo\",\"enable_list\":[\"u_tu\"],\"user_id_list\":[\"1000001\"]}");
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.completed.user.id.rule", "[9]");
        TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.switch.demo", "on");
        // Each line holds an address, an env tag and a site; text after # is ignored.
        TestConfig.write(TestConfig.IPMS_TABLE, "192.0.2.10 SZMIX site-sz\n192.0.2.200 SHMIX site-sh # comment\n");
        command = new RouterCommand();
    }

    /** The reply without its "\r\ntime:N ms" line. */
    static String value(String reply) {
        // lastIndexOf finds the final timing line; a reply without one fails with the reply shown.
        int at = reply.lastIndexOf("\r\ntime:");
        assertTrue(reply, at >= 0);
        return reply.substring(0, at);
    }

    @Test
    public void helpStatusVersionError() throws Exception {
        Properties properties = new Properties();
        // The expected version is read from application.properties on the test classpath.
        properties.load(getClass().getClassLoader().getResourceAsStream("application.properties"));
        String version = properties.getProperty("version");
        assertTrue(command.getHelp().contains("user_unit [userId] [unitType]"));
        assertEquals(version, value(command._version()));
        assertEquals("moduleName:unitrouter, ok:true, status:version:" + version + ",currentUnit:UNSZ",
                command._status().toString());
        assertEquals("it is success,no error", value(command._error()));
    }

    @Test
    public void userUnitAndForbiddenUp() {
        // Tail 67 is in UNSH's 50..79; on the next line, tail 99 is in no range, so the user is
        // CENTER's.
        assertEquals("[null] 1234567 unit is: UNSH", value(command._user_unit("1234567")));
        assertEquals("[null] 1234599 unit is: CENTER", value(command._user_unit("1234599")));
        // Under the current "or" rule, 2000001 is listed by id in UNSH.
        assertEquals("[hs] 2000001 unit is: UNSH", value(command._user_unit("2000001", "hs")));
        assertTrue(value(command._is_forbidden_up("1000003", null)).contains("2026"));
        assertEquals("null", value(command._is_forbidden_up("1234567", null)));
        // Tail 15 matches the orderapp rule (10..19), so the reply shows that rule's date rather
        // than the default's.
        assertTrue(value(command._is_forbidden_up("1234515", "trade", "orderapp")).contains("Dec 02"));
    }

    @Test
    public void ipUnitAndSite() {
        assertEquals("198.51.100.7 unit is UNSH", value(command._ip_unit("198.51.100.7")));
        // The address lies in UNSH's second range, read without the cache.
        assertEquals("192.0.2.200 no cache unit is UNSH", value(command._ip_unit_no_cache("192.0.2.200")));
        // The site comes from the address table's third column.
        assertEquals("192.0.2.10 site is site-sz", value(command._ip_site("192.0.2.10")));
        assertEquals("UNSZ", value(command._current_unit()));
        assertEquals("site-sz", value(command._current_site()));
        assertEquals("192.0.2.10", value(command._current_local_ip()));
    }

    @Test
    public void ruleAndFlowRegulation() {
        assertEquals(TRADE_RULE, value(command._rule(null)));
        assertEquals("beff702d02f69376f776c28c8847f42c", value(command._rule_md5(null)));
        assertEquals("true", value(command._is_in_flow("hs")));
        // The parsed form of "(userId % 10000) % 100 in (50..79)": 10000 keeps four tail digits,
        // the mod is 100, and the range is 50 to 79.
        assertTrue(value(command._current_user(null)).contains("unitName='UNSH', tailNum=4, mod=100, min=50, max=79"));
        // The next rule moves 2000001 into UNSZ; the next line shows the same move as a change
        // from UNSH to UNSZ.
        assertTrue(value(command._next_user("hs")).contains("\"userActualIdUnitNameMap\":{\"2000001\":\"UNSZ\"}"));
        assertTrue(value(command._change_user("hs")).contains("\"fromUnitName\":\"UNSH\",\"toUnitName\":\"UNSZ\""));
        String times = value(command._rule_all_time("hs"));
        assertTrue(times, times.contains("disaster time:5000 "));
        assertTrue(times, times.contains("next time:4070908800000 "));
        assertTrue(times, times.contains("forbidden time:4070908795000 "));
    }

    @Test
    public void forbiddenRules() {
        assertEquals(FORBIDDEN_RULE, value(command._forbidden_rule()));
        assertEquals("e4086ca46b4bed2d7a9d4a9960f53891", value(command._forbidden_rule_md5()));
        // This lookup for orderapp fills the memory maps whose orderapp entries are checked below.
        command._is_forbidden_up("1", null, "orderapp");
        assertTrue(value(command._forbidden_up_rule()).contains("1000003"));
        assertTrue(value(command._forbidden_up_rule("trade", "orderapp")).contains("10..19"));
        assertTrue(value(command._f_up_mem_map()).contains("orderapp"));
        assertTrue(value(command._f_up_rule_map()).contains("TRADE"));
        assertTrue(value(command._f_up_init_map()).contains("orderapp"));
    }

    @Test
    public void vip() {
        // vip_switch off is reported as "close".
        assertEquals("close", value(command._vip_switch()));
        assertEquals("UNSZ", value(command._vip_ip_unit("192.0.2.10")));
        // The address table gives SHMIX for this address; an address not in the table gives
        // "null".
        assertEquals("SHMIX", value(command._vip_ip_ipm_unit("192.0.2.200")));
        assertEquals("null", value(command._vip_ip_ipm_unit("192.0.2.99")));
        assertTrue(value(command._vip_router_map()).contains("SZMIX=UNSZ"));
        // The leading space is trimmed and case is ignored, so " shmix" finds SHMIX.
        assertEquals("UNSH", value(command._vip_env_tag_unit(" shmix")));
        // a default tag the config maps elsewhere
        assertEquals("UNSZ", value(command._vip_env_tag_unit("unzbmix")));
    }

    @Test
    public void record() {
        assertEquals("close", value(command._record_button()));
        // With post_param null the URL is shown with the "get:" prefix.
        assertEquals("get: http://127.0.0.1:9/r?m=%s", value(command._record_up_url()));
    }

    @Test
    public void tddl() {
        // The map is one_db_unit_map rendered as JSON.
        assertEquals("unitType:null,app:null,\nmap:{\"UNSH\":\"UNSZ\"}", value(command._tddl_router_map(null, null)));
        assertEquals("unitType:hs,app:null,\nis used:true", value(command._tddl_is_db_used("hs", null)));
        assertEquals("unitType:hs,app:null,\ncount:2", value(command._tddl_sequence_count("hs", null)));
        assertEquals("unitType:hs,app:null,unit:UNSH,\nindex:1", value(command._tddl_sequence_index("hs", null, "UNSH")));
        assertEquals("unitType:null,app:null,unit:UNSZ,\nindex:1", value(command._tddl_sequence_index(null)));
    }

    @Test
    public void checkDiamond() throws Exception {
        // The lookup puts HS into use; its push-health value then arrives after some delay, hence
        // the wait.
        command._user_unit("1", "hs");
        TestConfig.waitFor("HS push health", () -> value(command._check_diamond("hs")).contains("\"v\":\"push-1\""));
        assertTrue(value(command._check_diamond_memory()).contains("\"HS\":\"push-1\""));
        assertTrue(value(command._check_diamond_init_set()).contains("\"HS\""));
    }

    @Test
    public void eagleeyeRules() {
        assertEquals("true", value(command._is_eagleeye_support()));
        assertEquals("true", value(command._target_unit_is_in("promo", "1000001")));
        assertEquals("false", value(command._target_unit_is_in("promo", "1000002")));
        assertTrue(value(command._target_unit_map()).contains("\"enable_list\":[\"u_tu\"]"));
        // The completed-user rule [9] appears as the global list.
        assertTrue(value(command._completed_user_id_map()).contains("\"globalList\":[9]"));
    }

    @Test
    public void buttonOpenStatus() {
        assertEquals("true", value(command._button_open_status("com.ali.unit.switch.demo")));
        // A key that was never written reads as off.
        assertEquals("false", value(command._button_open_status("com.ali.unit.switch.absent")));
    }
}
