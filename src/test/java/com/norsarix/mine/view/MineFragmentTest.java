/*
 * Tests the mine tab as the main screen gets it, through its route, hosted in a plain activity.
 * Each test starts with an empty order list and adds orders by status, so the badge counts are
 * known. The cases cover the signed-out prompts and the login screens that gated links open, and a
 * real password login updating the open tab. They also cover the refresh broadcast reloading
 * badges, a refused token logging out, logout from settings resetting the header, and the camera
 * hint and scanner flow.
 */
package com.norsarix.mine.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norsarix.home.view.activity.WebActivity;
import com.norsarix.login.view.LoginFlowTest;
import com.norsarix.login.view.NumIdActivity;
import com.norsarix.login.view.VerifyLoginActivity;
import com.norsarix.mine.R;
import com.norsarix.mine.view.activity.MySettingsActivity;
import com.norsarix.mine.view.fragment.MineFragment;
import com.norsarix.utils.SaaSUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends LoginFlowTest {
    /**
     * open() sets this, and text() and shown() read it, so both need open() to have run first.
     */
    private FragmentActivity host;

    /** The mine tab as the main screen gets it: through its route, added to a screen. */
    private MineFragment open() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Building through ARouter checks the route and the fragment class it maps to, not only
        // the fragment.
        MineFragment fragment = (MineFragment) ARouter.getInstance().build("/mine/MineFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return host.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Before
    public void withoutSeededOrders() {
        // Replaces the seeded orders, so each test's badge counts come only from the orders it
        // adds.
        server.data.add("orders", new JsonArray());
    }

    /**
     * Builds a minimal order for user 10001 with only a number and a status, added under the lock
     * that LoginFlowTest's readers take.
     */
    private void order(String orderNo, int status) {
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("userId", "10001");
        order.addProperty("status", status);
        synchronized (server.data) {
            server.data.getAsJsonArray("orders").add(order);
        }
    }

    @Test
    public void loggedOutShowsTheLoginPromptsAndGatedLinksOpenLogin() {
        open();
        RecyclerView tools = host.findViewById(R.id.mine_tool_recycler);
        waitUntil(() -> tools.getAdapter() != null);
        // Signed out, the tool list has two entries.
        assertEquals(2, tools.getAdapter().getItemCount());
        assertEquals(host.getString(R.string.login), text(R.id.mine_to_login));
        assertTrue(shown(R.id.mine_remind));
        assertFalse(shown(R.id.mine_account_name));

        host.findViewById(R.id.to_user_integral).performClick();
        // Points are gated, so a tap while signed out routes to the code login screen.
        assertEquals(VerifyLoginActivity.class.getName(), routed().getComponent().getClassName());
        host.findViewById(R.id.mine_wait_receive_goods).performClick();
        // The awaiting-receipt entry starts the login from the host itself, not through the
        // router, with the order shortcut extras for tab 2.
        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals(VerifyLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("go_to_order", false));
        assertEquals(2, login.getIntExtra("arguments", -1));
        // The list is measured and laid out by hand, so the first tool row exists and can be
        // tapped.
        tools.measure(0, 0);
        tools.layout(0, 0, 1000, 1000);
        tools.getChildAt(0).findViewById(R.id.mt_item).performClick();
        assertEquals(VerifyLoginActivity.class.getName(), routed().getComponent().getClassName());
    }

    @Test
    public void loginThroughTheRealFlowShowsNameToolsBadgesAndVValue() {
        // Worked counts: two orders of status 0 should give red_one 2 and one of status 1 should
        // give red_two 1. With no status 2 order red_three stays hidden, and status 3 feeds none
        // of the three badges checked.
        order("1", 0);
        order("2", 0);
        order("3", 1);
        order("4", 3);
        open();
        NumIdActivity login = Robolectric.buildActivity(NumIdActivity.class).setup().get();
        ((EditText) login.findViewById(com.norsarix.login.R.id.numId_phone_et)).setText("13800138000");
        ((EditText) login.findViewById(com.norsarix.login.R.id.numId_pwd_et)).setText("abc12345");
        login.findViewById(com.norsarix.login.R.id.numId_agrement_radio).performClick();
        // The tab is already open, so it learns of this login from the refresh broadcast the login
        // screen sends.
        login.findViewById(com.norsarix.login.R.id.numId_btn).performClick();

        // The V value, shown with two decimals, is waited on as the sign that the user centre
        // answer has arrived.
        waitUntil(() -> "7.50".equals(text(R.id.v_text)));
        assertEquals("小智", text(R.id.mine_to_login));
        assertEquals(host.getString(R.string.mine_account_name) + "10001", text(R.id.mine_account_name));
        assertFalse(shown(R.id.mine_remind));
        assertTrue(shown(R.id.linear_visible));
        assertEquals("2", text(R.id.red_one));
        assertEquals("1", text(R.id.red_two));
        assertFalse(shown(R.id.red_three));
    }

    @Test
    public void refreshBroadcastReloadsTheBadges() {
        // signIn writes the session prefs and loads them into SaaSUtils before the tab opens.
        signIn("10001");
        order("1", 2);
        open();
        // One status 2 order shows the third badge. After a second is added, the refresh broadcast
        // must raise it to 2.
        waitUntil(() -> shown(R.id.red_three));
        order("2", 2);
        LocalBroadcastManager.getInstance(host).sendBroadcast(new Intent("android.intent.action.CART_BROADCAST").putExtra("data", "refresh"));
        waitUntil(() -> "2".equals(text(R.id.red_three)));
    }

    @Test
    public void aRefusedSessionLogsOut() {
        // The backend refuses this token, so the tab's first request gets refused and the session
        // is cleared.
        prefs().edit().putBoolean("islogin", true).putString("userId", "10001").putString("userToken", "expired").commit();
        SaaSUtils.initData(RuntimeEnvironment.getApplication());
        open();
        waitUntil(() -> !prefs().getBoolean("islogin", true));
        // The token is cleared to an empty string, not removed, since the null default is not
        // returned.
        assertEquals("", prefs().getString("userToken", null));
        assertEquals(host.getString(R.string.login), text(R.id.mine_to_login));
        assertFalse(shown(R.id.linear_visible));
    }

    @Test
    public void settingsLogoutResetsTheHeader() {
        signIn("10001");
        open();
        waitUntil(() -> shown(R.id.linear_visible) && !text(R.id.v_text).equals("0.00"));
        host.findViewById(R.id.to_settings).performClick();
        Intent toSettings = shadowOf(host).getNextStartedActivity();
        // The settings screen is built from the intent the tab started, so its result can be
        // handed back.
        MySettingsActivity settings = Robolectric.buildActivity(MySettingsActivity.class, toSettings).setup().get();
        settings.findViewById(R.id.exit_login).performClick();
        assertTrue(settings.isFinishing());
        assertFalse(prefs().getBoolean("islogin", true));
        // Hands the settings result back to the host as the system would on return, and the header
        // is checked afterwards.
        shadowOf(host).receiveResult(toSettings, Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        assertEquals(host.getString(R.string.login), text(R.id.mine_to_login));
        assertFalse(shown(R.id.linear_visible));
        assertEquals("0.00", text(R.id.v_text));
    }

    @Test
    public void scanShowsTheCameraHintOnceThenOpensTheScannerWithTheCameraAndItsResult() {
        MineFragment fragment = open();
        host.findViewById(R.id.to_scan_qr_code_img).performClick();
        // The first scan tap shows the camera hint and clears the first-time flag.
        assertFalse(prefs().getBoolean("CAMERA_FIRST_INTO", true));
        shadowOf(host).clearNextStartedActivities();
        // Request code 101 is the tab's camera request. A result of -1 is a denial, so nothing
        // starts, and 0 is a grant.
        fragment.onRequestPermissionsResult(101, new String[]{android.Manifest.permission.CAMERA}, new int[]{-1});
        assertNull(shadowOf(host).getNextStartedActivity());
        fragment.onRequestPermissionsResult(101, new String[]{android.Manifest.permission.CAMERA}, new int[]{0});
        Intent scanner = shadowOf(host).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // The scanner receives its settings in the zxingConfig extra.
        assertTrue(scanner.hasExtra("zxingConfig"));
        // A scanned address comes back under codedContent and is opened in the web screen through
        // the router.
        shadowOf(host).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codedContent", "http://127.0.0.1/pay?id=7"));
        Intent page = routed();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/pay?id=7", page.getStringExtra("url"));
    }
}
