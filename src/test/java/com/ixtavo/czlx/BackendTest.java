package com.ixtavo.czlx;

import android.os.Handler;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh backend stand-in for each test, with the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected ShopServer server;

    @Before
    public void startBackend() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("czlx.server", server.url());
        // On a device the Application lives as long as ARouter; Robolectric makes one per test,
        // while ARouter keeps the context (and main handler) of the first: point it at this test's.
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        Field context = router.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        Field handler = router.getDeclaredField("mHandler");
        handler.setAccessible(true);
        handler.set(null, new Handler(Looper.getMainLooper()));
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
