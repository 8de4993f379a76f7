package com.ali.unit.rule.client;

import com.ali.unit.rule.TestConfig;
import com.taobao.eagleeye.EagleEye;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The per-thread router id and unit type, carried in the tracing context when present.
 */
public class RouterContextClientTest {

    /**
     * The forbidden-time window and the routing are read from this one thread's context. The rule
     * puts 1234501 in UNSZ: 1234501 % 10000 = 4501, and 4501 % 100 = 1, which falls in 0..49.
     */
    @Test
    public void contextThroughTheTracingContextAndWithoutIt() {
        TestConfig.reset();
        TestConfig.put("UNIT_GROUP_HS", "com.ali.unit.routerule", "UNSZ:{(userId % 10000) % 100 in (0..49)}");
        // Setting the context also writes the router id into the tracing context's user data under
        // "u_ri".
        RouterContextClient.setUnitContext("1234501", "hs");
        assertEquals("1234501", EagleEye.getUserData("u_ri"));
        assertEquals("hs", RouterContextClient.getUnitType());
        assertEquals("1234501", RouterContextClient.getUnitContext().getRouterId());
        // an application that passes no user id is routed by the context's
        assertEquals("UNSZ", RouterClient.getUnitByUserId(null, "hs"));

        // without the tracing context's data the thread's own context answers
        EagleEye.removeUserData("u_ri");
        EagleEye.removeUserData("u_ty");
        // Both tracing keys were removed above, so these answers can only come from the thread's
        // own context.
        assertEquals("1234501", RouterContextClient.getRouterId());
        assertEquals("hs", RouterContextClient.getUnitType());

        // Clearing drops the thread's context entirely, so both the context and the router id read
        // back as null.
        RouterContextClient.clearUnitContext();
        assertNull(RouterContextClient.getUnitContext());
        assertNull(RouterContextClient.getRouterId());
    }
}
