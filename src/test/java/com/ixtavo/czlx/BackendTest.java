package com.ixtavo.czlx;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;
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
    private ProxySelector proxySelector;
    private final List<Activity> opened = new ArrayList<>();
    private final AtomicBoolean running = new AtomicBoolean(true);

    @Before
    public void startBackend() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("czlx.server", server.url());
        // Answers that come in once the test is over are dropped: a screen's late answer would
        // otherwise run between two tests, while Robolectric sets up the next one.
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            if (running.get()) {
                task.run();
            }
        });
        // Pictures the code loads from fixed outside hosts go to a closed local port instead, so no
        // run reaches a host the code names; the stand-in is reached as is.
        proxySelector = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                boolean local = "127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost());
                return Collections.singletonList(local ? Proxy.NO_PROXY : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        // On a device the Application lives as long as ARouter; Robolectric makes one per test,
        // while ARouter keeps the context (and main handler) of the first: point it at this test's.
        // Screens left open would go on ticking (countdown timers) into the next test, and some
        // screens never stop their Timer: its ticks, posted between two tests, would run while
        // Robolectric sets up the next one, before it has an application.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                opened.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        Field context = router.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        Field handler = router.getDeclaredField("mHandler");
        handler.setAccessible(true);
        handler.set(null, new Handler(Looper.getMainLooper()));
    }

    @After
    public void stopBackend() throws IllegalAccessException {
        running.set(false);
        for (Activity activity : opened) {
            for (Class<?> type = activity.getClass(); type != Activity.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (field.getType() == Timer.class) {
                        field.setAccessible(true);
                        Timer timer = (Timer) field.get(activity);
                        if (timer != null) {
                            timer.cancel();
                        }
                    }
                }
            }
        }
        for (Activity activity : opened) {
            if (!activity.isDestroyed()) {
                new Instrumentation().callActivityOnDestroy(activity);
            }
        }
        server.stop();
        ProxySelector.setDefault(proxySelector);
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
