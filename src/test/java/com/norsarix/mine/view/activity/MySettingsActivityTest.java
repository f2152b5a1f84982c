/*
 * Checks the settings screen through LoginFlowTest's helpers signIn, prefs and routed. The screen
 * shows and clears the cache size, and guards turning push off behind a confirm dialog. It sends
 * the identity page to login until a session exists, and its logout tears down session, IM login
 * and push together. It also lets the app id be replaced. ApiAppId.AppId is static, so the test
 * that changes it restores it in finally.
 */
package com.norsarix.mine.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.norsarix.login.view.LoginFlowTest;
import com.norsarix.login.view.VerifyLoginActivity;
import com.norsarix.mine.R;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.utils.SaaSUtils;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MySettingsActivityTest extends LoginFlowTest {

    private MySettingsActivity open() {
        return Robolectric.buildActivity(MySettingsActivity.class).setup().get();
    }

    private static void press(Switch view) {
        // Toggling is done by dispatching ACTION_DOWN rather than calling setChecked. This leaves
        // the activity's own touch handling to decide whether to show the dialog or flip the
        // switch. Down and event times are both the current uptime.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void cacheSizeIsShownAndCleared() throws Exception {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // 1536 bytes go in a subdirectory of the cache dir. The screen shows 1536 / 1024 = 1.5 as
        // "1.5KB", so nested files are counted.
        File cached = new File(app.getCacheDir(), "img/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[1536]);
        }
        MySettingsActivity activity = open();
        TextView value = activity.findViewById(R.id.cache_value);
        assertEquals("1.5KB", value.getText().toString());
        activity.findViewById(R.id.cache_clear).performClick();
        // After clearing, the size reads "0.0B" and the nested file itself is deleted.
        assertEquals("0.0B", value.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void pushSwitchTurnsOffOnlyAfterConfirmingAndBackOnAtOnce() {
        MySettingsActivity activity = open();
        Switch push = activity.findViewById(R.id.push_message_switch);
        assertTrue(push.isChecked());
        // Turning push off needs confirmation. Answering "no" leaves the switch on and shows no
        // toast. The main looper is idled so posted work runs before the checks.
        press(push);
        ShadowDialog.getLatestDialog().findViewById(com.norsarix.utils.R.id.no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(push.isChecked());
        assertNull(ShadowToast.getLatestToast());
        press(push);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(com.norsarix.utils.R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(push.isChecked());
        assertEquals("已关闭接收", customToast());
        // The choice is persisted as the OPEN_RECOMMEND preference, read with a default opposite
        // to the expected value so a missing key would fail.
        assertFalse(prefs().getBoolean("OPEN_RECOMMEND", true));
        // Turning push back on applies at once with no dialog and writes OPEN_RECOMMEND true.
        press(push);
        assertEquals("成功开启接收", customToast());
        assertTrue(prefs().getBoolean("OPEN_RECOMMEND", false));
    }

    @Test
    public void identityPageNeedsLoginThenOpensWithTheToken() {
        MySettingsActivity activity = open();
        // Signed out, the click routes to VerifyLoginActivity instead of opening the page.
        activity.findViewById(R.id.id_verify).performClick();
        assertEquals(VerifyLoginActivity.class.getName(), routed().getComponent().getClassName());
        signIn("10001");
        activity.findViewById(R.id.id_verify).performClick();
        // Signed in, the newest route opened through FlutterBoost is the authentication page. Its
        // "token" argument equals the stored userToken.
        List<FlutterBoostRouteOptions> opened = FlutterBoost.instance().opened;
        FlutterBoostRouteOptions page = opened.get(opened.size() - 1);
        assertEquals("authenticationPage", page.pageName());
        assertEquals(prefs().getString("userToken", null), page.arguments().get("token"));
    }

    @Test
    public void logoutEndsTheSessionImAndPushAndReportsBack() {
        signIn("10001");
        // An IM login user is set so the test can observe logout clearing it.
        V2TIMManager.getInstance().setLoginUser("U101310001");
        MySettingsActivity activity = open();
        activity.findViewById(R.id.exit_login).performClick();
        // Logout finishes with RESULT_OK so the caller can react. It clears islogin, empties
        // userToken, resets SaaSUtils.ISLOGIN, drops the IM user and sets the jpush pushOn flag to
        // false.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(prefs().getBoolean("islogin", true));
        assertEquals("", prefs().getString("userToken", null));
        assertFalse(SaaSUtils.ISLOGIN);
        assertNull(V2TIMManager.getInstance().getLoginUser());
        assertFalse(activity.getSharedPreferences("jpush", Context.MODE_PRIVATE).getBoolean("pushOn", true));
    }

    @Test
    public void appIdCanBeOverridden() {
        // The static app id is saved here and restored in finally, so later tests keep the
        // original value even if an assertion fails.
        String appId = ApiAppId.AppId;
        try {
            MySettingsActivity activity = open();
            ((EditText) activity.findViewById(R.id.app_id_insert)).setText("2046");
            // One click both sets the static ApiAppId.AppId and persists the value under "app_id".
            activity.findViewById(R.id.set_refresh).performClick();
            assertEquals("2046", ApiAppId.AppId);
            assertEquals("2046", prefs().getString("app_id", ""));
        } finally {
            ApiAppId.AppId = appId;
        }
    }
}
