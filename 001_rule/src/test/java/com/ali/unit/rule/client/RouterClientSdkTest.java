/*
 * Checks that RouterClient, loaded from this module's build output instead of through the
 * container it expects, refuses calls: getCurrentUnit must throw a RuntimeException whose message
 * names the class and its loader.
 */
package com.ali.unit.rule.client;

import org.junit.Test;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Loaded from the SDK's own output, outside the container, a member throws naming its class.
 */
public class RouterClientSdkTest {

    @Test
    public void sdkClassThrowsOutsideTheContainer() {
        // The class's code-source path must contain the module directory, so the rejection below
        // is from this module's copy.
        assertTrue(RouterClient.class.getProtectionDomain().getCodeSource().getLocation().getPath().contains("001_rule"));
        try {
            RouterClient.getCurrentUnit();
            // Reached only if no exception was thrown.
            fail("the SDK's RouterClient answered outside the container");
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("com.ali.unit.rule.client.RouterClient was loaded by "));
            assertTrue(e.getMessage(), e.getMessage().contains("it should be loaded by Pandora Container"));
        }
    }
}
