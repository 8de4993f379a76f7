/*
 * Checks RouterTestClient: switching every rule lookup to a second config store, forcing the
 * current unit, and setting rules locally instead of from config. Keys prefixed "second-store/"
 * are written to the second store. Each rule gives every tail from 0 to 99 to a single unit, so
 * the unit names alone show which store or rule answered.
 */
package com.ali.unit.rule.client.test;

import com.ali.unit.rule.TestConfig;
import com.ali.unit.rule.client.RouterClient;
import com.taobao.diamond.client.Diamond;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The test client: a second config store, a forced current unit, a rule set locally.
 */
public class RouterTestClientTest {

    @Test
    public void changeDiamondMovesEveryListenerToTheSecondStore() throws Exception {
        TestConfig.reset();
        TestConfig.put("DEFAULT_GROUP", "com.ali.unit.routerule", "UNSZ:{(userId % 10000) % 100 in (0..99)}{192.0.2.0/25};unitdb:true");
        TestConfig.put("second-store/DEFAULT_GROUP", "com.ali.unit.routerule", "UNSH:{(userId % 10000) % 100 in (0..99)}{192.0.2.0/25};unitdb:true");
        TestConfig.put("second-store/UNIT_GROUP_HS", "com.ali.unit.routerule", "UNBJ:{(userId % 10000) % 100 in (0..99)}");
        assertEquals("UNSZ", RouterClient.getUnitByUserId("1234567", null));

        // From here on, lookups read from the second store, including for unit types first used
        // after the switch.
        RouterTestClient.changeDiamond(Diamond.getTargetEnv("second-store"));
        assertEquals("UNSH", RouterClient.getUnitByUserId("1234567", null));
        // a type first used after the switch is read from the second store too
        assertEquals("UNBJ", RouterClient.getUnitByUserId("1234567", "hs"));
        // its changes arrive, the first store's no longer do
        TestConfig.put("DEFAULT_GROUP", "com.ali.unit.routerule", "UNGZ:{(userId % 10000) % 100 in (0..99)}{192.0.2.0/25};unitdb:true");
        TestConfig.put("second-store/DEFAULT_GROUP", "com.ali.unit.routerule", "UNSZ:{(userId % 10000) % 100 in (0..99)}{192.0.2.0/25};unitdb:true");
        // After this wait succeeds, the sleep and the repeated check confirm that the later write
        // to the first store (UNGZ) is never applied.
        TestConfig.waitFor("the second store's change", () -> "UNSZ".equals(RouterClient.getUnitByUserId("1234567", null)));
        Thread.sleep(1500L);
        assertEquals("UNSZ", RouterClient.getUnitByUserId("1234567", null));
    }

    @Test
    public void currentUnitAndLocalRules() {
        // The unit is given in lower case and is reported in upper case.
        RouterTestClient.testSetCurrentUnit("unbj");
        assertEquals("UNBJ", RouterClient.getCurrentUnit());
        RouterTestClient.setRouteRule(null, "UNSH:{(userId % 10000) % 100 in (0..9)};unitdb:true");
        // Tail 05 of 1234505 falls in the local rule's 0..9, so the answer is UNSH.
        assertEquals("UNSH", RouterClient.getUnitByUserId("1234505", null));
        // This rule lists the user id itself rather than a tail range.
        RouterTestClient.setRouteRule("hs", "UNGZ:{1234505}");
        assertEquals("UNGZ", RouterClient.getUnitByUserId("1234505", "hs"));
    }
}
