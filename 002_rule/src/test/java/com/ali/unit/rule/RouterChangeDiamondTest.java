/*
 * Puts different route rules in two config stores and switches the static Router to the second. It
 * then changes the first store and waits until a listener on that store has seen the change. The
 * router must still answer from the second store's rule, which shows it no longer follows the
 * first.
 */
package com.ali.unit.rule;

import com.taobao.diamond.client.Diamond;
import com.taobao.diamond.manager.ManagerListener;
import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import static org.junit.Assert.assertEquals;

/**
 * The older static API's switch to a second config store: the first store's changes no longer
 * reach it.
 */
public class RouterChangeDiamondTest {

    @Test
    public void changeDiamondLeavesTheFirstStore() throws Exception {
        TestConfig.reset();
        TestConfig.put("DEFAULT_GROUP", "com.ali.unit.routerule", "A:{1}{203.0.113.5/32};unitdb:true");
        TestConfig.put("second-store/DEFAULT_GROUP", "com.ali.unit.routerule", "B:{2}{198.51.100.0/24};unitdb:true");
        assertEquals("A", Router.getUnitByIP("203.0.113.5"));

        Router.changeDiamond(Diamond.getTargetEnv("second-store"));
        assertEquals("B", Router.getUnitByIP("198.51.100.7"));
        // told after the router's own listeners, which registered first
        final List<String> firstStore = new CopyOnWriteArrayList<String>();
        Diamond.addListener("com.ali.unit.routerule", "DEFAULT_GROUP", new ManagerListener() {
            @Override
            public Executor getExecutor() {
                return null;
            }

            @Override
            public void receiveConfigInfo(String configInfo) {
                firstStore.add(configInfo);
            }
        });
        TestConfig.put("DEFAULT_GROUP", "com.ali.unit.routerule", "C:{3}{198.51.100.0/24};unitdb:true");
        // Waiting on this listener shows the change was delivered before the last assertion, so
        // the check does not race the delivery.
        TestConfig.waitFor("the first store's change", () -> !firstStore.isEmpty());
        assertEquals("B", Router.getUnitByIP("198.51.100.7"));
    }
}
