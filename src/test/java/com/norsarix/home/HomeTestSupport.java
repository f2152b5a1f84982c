/*
 * Base class for the home tests, adding sign-in state, view lookups, started-intent checks and
 * request counts on top of BackendTest's server. Tests sign in by writing user fields to the
 * "data" preferences and setting a static login flag, which signOut clears after every test.
 */
package com.norsarix.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtavo.czlx.BackendTest;
import com.norsarix.utils.SaaSUtils;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the home area's tests: signing in, finding views, and what was started.
 */
public abstract class HomeTestSupport extends BackendTest {

    @After
    public void signOut() {
        SaaSUtils.ISLOGIN = false;
    }

    protected void signIn() {
        // commit writes synchronously, so pages opened next read these values. The token is
        // whatever server.signIn returns for this user.
        prefs().edit().putString("userId", "10001").putString("userToken", server.signIn("10001"))
                .putString("userSig", "sig-10001").putString("nickName", "小智").commit();
        SaaSUtils.ISLOGIN = true;
    }

    protected static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    /** The next screen started from the application (ARouter) or from the activity. */
    protected static Intent started(Activity activity) {
        // Runs pending main-looper tasks so posted starts happen. It then takes the application's
        // next started intent, or else the activity's. Each call consumes what it returns, and it
        // returns null if nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent != null ? intent : shadowOf(activity).getNextStartedActivity();
    }

    protected static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** True when a tap was sent to the login screen. */
    protected static boolean wentToLogin(Activity activity) {
        // Consumes the next started intent, so it must be called right after the tap.
        Intent intent = started(activity);
        return intent != null && target(intent).endsWith("VerifyLoginActivity");
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every view under root of the type, depth first. */
    protected static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root is checked first, then each child's subtree in order.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    protected static TextView withText(View root, String text) {
        // Returns the first exact match in depth-first order. Because it throws on a miss, it also
        // serves as an assertion.
        for (TextView view : all(root, TextView.class)) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    protected int requests(String path) {
        int n = 0;
        // Counts while holding the list's lock, keeping the scan consistent with other code that
        // locks the same list.
        synchronized (server.requests) {
            for (shopserver.ShopServer.Call call : server.requests) {
                n += call.path.equals(path) ? 1 : 0;
            }
        }
        return n;
    }

    protected static void assertToast(String text) {
        // The failure message shows the latest toast that was actually seen.
        assertTrue("toast " + ShadowToast.getTextOfLatestToast(), text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
