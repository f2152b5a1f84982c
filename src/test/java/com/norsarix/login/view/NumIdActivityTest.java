/*
 * Drives the password login screen against the backend that BackendTest provides: it types into
 * the fields, taps the login button and reads the outcome from toasts, prefs, local broadcasts and
 * the screens started. A login request goes out only after the agreement button has been tapped,
 * so each test that expects a request taps it first. The eye and link test sends no request and
 * skips it.
 */
package com.norsarix.login.view;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.norsarix.login.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class NumIdActivityTest extends LoginFlowTest {

    private NumIdActivity open() {
        // Runs create, start and resume with an empty intent, so no extra steers the screen.
        return Robolectric.buildActivity(NumIdActivity.class, new Intent()).setup().get();
    }

    /**
     * Leaves the agreement alone, so callers tap it themselves when they expect a request to go
     * out.
     */
    private void logIn(NumIdActivity activity, String account, String password) {
        ((EditText) activity.findViewById(R.id.numId_phone_et)).setText(account);
        ((EditText) activity.findViewById(R.id.numId_pwd_et)).setText(password);
        // The result depends on the agreement state the caller set before this tap.
        activity.findViewById(R.id.numId_btn).performClick();
    }

    @Test
    public void passwordLoginNeedsTheAgreementThenSignsIn() {
        // Registered before the screen opens, so the refresh broadcast sent on success is caught.
        List<String> sent = broadcasts();
        NumIdActivity activity = open();
        logIn(activity, "13800138000", "abc12345");
        // Without the agreement the tap is refused at once, so the toast can be read without
        // waiting.
        assertEquals(activity.getString(R.string.login_suggest), toast());
        activity.findViewById(R.id.numId_agrement_radio).performClick();
        logIn(activity, "13800138000", "abc12345");
        // The request runs off the main thread, so the screen finishing is the sign that the
        // answer was handled.
        waitUntil(activity::isFinishing);
        // The user id and nickname come from the backend's seeded account for this phone and
        // password.
        assertEquals("10001", prefs().getString("userId", ""));
        assertEquals("小智", prefs().getString("nickName", ""));
        assertTrue(sent.contains("refresh"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        NumIdActivity activity = open();
        activity.findViewById(R.id.numId_agrement_radio).performClick();
        logIn(activity, "13800138000", "wrong");
        // Waits for the server's own error text, not a local check's.
        waitUntil(() -> "账号或密码错误".equals(toast()));
        assertFalse(activity.isFinishing());
        assertFalse(prefs().getBoolean("islogin", false));
    }

    @Test
    public void eyeShowsAndMasksThePasswordAndLinksOpenTheOtherScreens() {
        NumIdActivity activity = open();
        EditText password = activity.findViewById(R.id.numId_pwd_et);
        // The first tap reveals the password and a second one masks it again; the shared framework
        // instances are compared by identity.
        activity.findViewById(R.id.num_id_password_visible).performClick();
        assertSame(HideReturnsTransformationMethod.getInstance(), password.getTransformationMethod());
        activity.findViewById(R.id.num_id_password_visible).performClick();
        assertSame(PasswordTransformationMethod.getInstance(), password.getTransformationMethod());

        activity.findViewById(R.id.forget_password_btn).performClick();
        // The links start their screens from the application context, which is where routed()
        // reads them.
        assertEquals(VerifyPhoneSafetyActivity.class.getName(), routed().getComponent().getClassName());
        activity.findViewById(R.id.num_id_verify_login_btn).performClick();
        assertEquals(VerifyLoginActivity.class.getName(), routed().getComponent().getClassName());
        activity.findViewById(R.id.to_register).performClick();
        assertEquals(PreconditionRegisterActivity.class.getName(), routed().getComponent().getClassName());
        // The screen is finishing after the three links, so at least one of them closes it.
        assertTrue(activity.isFinishing());
    }
}
