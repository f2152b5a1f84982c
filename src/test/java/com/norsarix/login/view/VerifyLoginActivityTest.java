/*
 * Tests the login screen that uses a texted code. A success is checked through the session prefs,
 * the login flag, the local broadcasts, the user signature and the push registration. A refusal
 * must leave the user signed out. Other cases cover the local checks that stop a request before it
 * goes out, the routing after a login started from an order shortcut, and unregistering a receiver
 * on destroy. A last case checks that the presenter passes failed requests to its view while the
 * backend is stopped.
 */
package com.norsarix.login.view;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.norsarix.login.R;
import com.norsarix.login.contract.LoginContract;
import com.norsarix.login.model.LoginModel;
import com.norsarix.login.presenter.LoginPresenter;
import com.norsarix.utils.SaaSUtils;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VerifyLoginActivityTest extends LoginFlowTest {
    /**
     * This seeded account's phone is also used by the password login tests.
     */
    private static final String PHONE = "13800138000";

    private VerifyLoginActivity open(Intent intent) {
        return Robolectric.buildActivity(VerifyLoginActivity.class, intent).setup().get();
    }

    private void type(VerifyLoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Gets a code texted to the phone, types it, agrees and taps login until the request is out. */
    private void logIn(VerifyLoginActivity activity, String code) {
        type(activity, R.id.edit_username, PHONE);
        activity.findViewById(R.id.request_num_btn).performClick();
        // Template 5 is the login code, and waiting for it also proves the code request reached
        // the backend.
        String sent = textedCode(PHONE, 5);
        // A null code logs in with the real texted code; any other value is typed instead, to
        // provoke a refusal.
        type(activity, R.id.edit_password, code == null ? sent : code);
        activity.findViewById(R.id.verify_login_radio_btn).performClick();
        // Early taps can land before the code request's answer is in, and the screen then answers
        // with the given refusal text.
        tapUntilAccepted(activity.findViewById(R.id.login_btn), "请先获取验证码");
    }

    @Test
    public void smsCodeLoginSignsInLoadsTheUserCentreAndCloses() {
        // Listening starts before the login, so both refresh and refresh_message are caught.
        List<String> sent = broadcasts();
        VerifyLoginActivity activity = open(new Intent());
        logIn(activity, null);
        // Once refresh has arrived the login answer has been handled, so the screen is finishing
        // and the prefs are written.
        waitUntil(() -> sent.contains("refresh"));
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.login_success), toast());
        assertTrue(prefs().getBoolean("islogin", false));
        // Both the stored flag and the in-memory SaaSUtils flag are set.
        assertTrue(SaaSUtils.ISLOGIN);
        assertEquals("10001", prefs().getString("userId", ""));
        assertFalse(prefs().getString("userToken", "").isEmpty());
        assertEquals("小智", prefs().getString("nickName", ""));
        assertEquals(PHONE, prefs().getString("phone", ""));
        // The signature and the push registration come from later requests, so they are waited for
        // on their own.
        waitUntil(() -> !prefs().getString("userSig", "").isEmpty() && server.data.has("pushRegistrations"));
        assertTrue(sent.contains("refresh_message"));
        // The first push registration the backend received must carry this device's JPush id.
        String registerId = server.data.getAsJsonArray("pushRegistrations").get(0).getAsJsonObject().get("registerId").getAsString();
        assertEquals(cn.jpush.android.api.JPushInterface.getRegistrationID(activity), registerId);
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.appKey);
        // A successful login switches push on in the jpush prefs.
        assertTrue(activity.getSharedPreferences("jpush", Context.MODE_PRIVATE).getBoolean("pushOn", false));
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndStays() {
        VerifyLoginActivity activity = open(new Intent());
        // The backend matches none of this code, so it answers with its own error text.
        logIn(activity, "000000x");
        waitUntil(() -> "验证码错误".equals(toast()));
        assertFalse(activity.isFinishing());
        assertFalse(prefs().getBoolean("islogin", false));
    }

    @Test
    public void loginFromAnOrderShortcutOpensThatOrderTab() {
        // The order shortcut marks the login with go_to_order and passes tab index 2 in arguments.
        Intent intent = new Intent().putExtra("go_to_order", true).putExtra("arguments", 2);
        VerifyLoginActivity activity = open(intent);
        logIn(activity, null);
        // Peeking leaves the intent in place while waiting, so the next line can take it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.norsarix.mine.view.activity.UserOrderActivity", order.getComponent().getClassName());
        // The tab index reaches the order screen unchanged.
        assertEquals(2, order.getIntExtra("arguments", -1));
    }

    @Test
    public void emptyPhoneIsRefusedForCodeAndLogin() {
        VerifyLoginActivity activity = open(new Intent());
        // With no phone, both buttons refuse locally: the code button through the custom toast and
        // login through a plain one.
        activity.findViewById(R.id.request_num_btn).performClick();
        assertEquals("请输入手机号码", customToast());
        activity.findViewById(R.id.login_btn).performClick();
        assertEquals(activity.getString(R.string.login_phone_num_please), toast());
        type(activity, R.id.edit_username, PHONE);
        activity.findViewById(R.id.login_btn).performClick();
        // A phone without the agreement is still refused, and no code request ever reached the
        // backend.
        assertEquals(activity.getString(R.string.login_suggest), toast());
        assertEquals(null, server.last("/user/v1/captcha/send"));
    }

    @Test
    public void wrongPhoneFormatAndMissingCodeAreRefused() {
        VerifyLoginActivity activity = open(new Intent());
        activity.findViewById(R.id.verify_login_radio_btn).performClick();
        // A ten-digit number and one containing a letter both fail the format check.
        for (String phone : new String[]{"1380013800", "1380013800a"}) {
            type(activity, R.id.edit_username, phone);
            activity.findViewById(R.id.login_btn).performClick();
            assertEquals(activity.getString(R.string.login_phone_format_error_suggest), toast());
        }
        type(activity, R.id.edit_username, PHONE);
        activity.findViewById(R.id.login_btn).performClick();
        // A valid phone with the agreement but no code requested yet is refused, and no login
        // request reaches the backend.
        assertEquals("请先获取验证码", toast());
        assertEquals(null, server.last("/user/v1/login/login"));
    }

    @Test
    public void closingTheScreenUnregistersItsWeChatReceiver() {
        // Runs create through resume and then destroy; after that no receiver may remain for the
        // WeChat refresh action.
        Robolectric.buildActivity(VerifyLoginActivity.class, new Intent()).setup().destroy();
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(refresh));
    }

    @Test
    public void failedUserCentreAndSignatureRequestsReachTheView() {
        List<String> calls = new ArrayList<>();
        // A dynamic proxy records the name of each view callback and returns null.
        LoginContract.LoginIView view = (LoginContract.LoginIView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LoginContract.LoginIView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        LoginPresenter presenter = new LoginPresenter(new LoginModel(), view);
        // Stopping the backend makes both requests fail.
        server.stop();
        presenter.requestUserCenter("1013");
        presenter.requestUsersig(RuntimeEnvironment.getApplication(), "U101310001", 1013);
        // The two failures arrive on their own, so containsAll accepts either order.
        waitUntil(() -> calls.size() == 2);
        assertTrue(calls.toString(), calls.containsAll(List.of("fail", "failUserSig")));
    }
}
