/*
 * Checks the replies RouterCommand gives for empty user ids and addresses, and for an hs rule that
 * cannot be parsed. The broken rule, "% abc", is set once for the class, so every hs lookup here
 * meets the failed load.
 */
package com.ali.unit.rule.pandora;

import com.ali.unit.rule.TestConfig;
import org.junit.BeforeClass;
import org.junit.Test;

import static com.ali.unit.rule.pandora.RouterCommandTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The mistakes the commands check for, and a rule that does not parse.
 */
public class RouterCommandErrorTest {

    private static RouterCommand command;

    @BeforeClass
    public static void writeConfig() {
        TestConfig.reset();
        // abc is not a number, so loading the hs rule fails.
        TestConfig.put("UNIT_GROUP_HS", "com.ali.unit.routerule", "UNSZ:{(userId % 10000) % abc in (0..49)}");
        TestConfig.put("UNIT_GROUP_HS", "com.ali.unit.sequence_db", "db0:0:UNSZ");
        command = new RouterCommand();
    }

    @Test
    public void emptyUserIdAndIp() {
        assertEquals("userId is empty", command._user_unit(""));
        assertEquals("userId is empty", command._user_unit(null, "hs"));
        assertEquals("ip is empty", command._ip_unit(""));
        assertEquals("ip is empty", command._ip_unit_no_cache(null));
        assertEquals("ip is empty", command._ip_site(""));
        // A blank address given to _vip_ip_unit replies "null" rather than the "ip is empty"
        // message.
        assertEquals("null", value(command._vip_ip_unit(" ")));
    }

    @Test
    public void ruleThatDoesNotParseShowsInError() {
        // The user lookup's failure is returned as exception text rather than thrown.
        assertTrue(value(command._user_unit("1234567", "hs")).startsWith("java.lang.RuntimeException"));
        String errors = value(command._error());
        assertTrue(errors, errors.contains("init Unit Rule fail,unitType:HS"));
        // After the failed load, status reports ok:false.
        assertTrue(command._status().toString().contains("ok:false"));
        // a unit the sequence rule does not list
        assertTrue(value(command._tddl_sequence_index("hs", null, "UNXX")).contains("router_00263"));
    }
}
