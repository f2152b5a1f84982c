/*
 * Checks that RouterServer.getServer() returns the fixed gateway while the czlx.server property is
 * absent and the property's value once it is set. The property is cleared at both ends so other
 * tests see no leftover.
 */
package com.ixtavo.czlx;

import com.norsarix.mvp.api.RouterServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RouterServerTest {

    @Test
    public void gatewayComesFromTheRouterProviderUnlessASettingPointsElsewhere() {
        System.clearProperty("czlx.server");
        assertEquals("https://gateway.saas-platform.example", RouterServer.getServer());
        System.setProperty("czlx.server", "http://127.0.0.1:9");
        assertEquals("http://127.0.0.1:9", RouterServer.getServer());
        System.clearProperty("czlx.server");
    }
}
