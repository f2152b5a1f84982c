/*
 * Robolectric tests for password reset. The phone page checks its input and starts the code page
 * with the phone number. The code page changes the password on the server only when the code is
 * right. A second test walks through the phone page's checks and confirms that none of them sends
 * a captcha request.
 */
package com.norsarix.login.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.norsarix.login.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ForgotPasswordTest extends LoginFlowTest {
    private static final String PHONE = "13800138000";

    /**
     * Replaces the field's whole text.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void phoneThenCodeAndNewPasswordResetsIt() {
        VerifyPhoneSafetyActivity first = Robolectric.buildActivity(VerifyPhoneSafetyActivity.class).setup().get();
        type(first, R.id.verify_phone_safety_edit, PHONE);
        // This click must come before submitting; without it the page shows the login_suggest
        // toast, as the second test shows.
        first.findViewById(R.id.verify_phone_safety_radiu).performClick();
        first.findViewById(R.id.to_set_login_password_btn).performClick();
        // peek waits without consuming, so the get below still returns the intent.
        waitUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent step2 = shadowOf(first).getNextStartedActivity();
        assertEquals(UpdatePasswordEditCodeActivity.class.getName(), step2.getComponent().getClassName());
        assertEquals(PHONE, step2.getStringExtra("phone"));

        UpdatePasswordEditCodeActivity second = Robolectric.buildActivity(UpdatePasswordEditCodeActivity.class, step2).setup().get();
        // A wrong code gives the code error toast and leaves the stored password at abc12345.
        type(second, R.id.verification_code, "999999x");
        type(second, R.id.set_login_password_edit, "new8888");
        second.findViewById(R.id.to_set_login_ac_btn).performClick();
        waitUntil(() -> "验证码错误".equals(toast()));
        assertEquals("abc12345", user(PHONE).get("password").getAsString());

        // textedCode(PHONE, 6) supplies the code for this phone. The new password typed earlier
        // stays in its field.
        type(second, R.id.verification_code, textedCode(PHONE, 6));
        second.findViewById(R.id.to_set_login_ac_btn).performClick();
        waitUntil(second::isFinishing);
        assertEquals("new8888", user(PHONE).get("password").getAsString());
        // After the reset, the user is routed to NumIdActivity.
        assertEquals(NumIdActivity.class.getName(), routed().getComponent().getClassName());
    }

    @Test
    public void phoneChecksShowTheirToastsAndSendNothing() {
        VerifyPhoneSafetyActivity first = Robolectric.buildActivity(VerifyPhoneSafetyActivity.class).setup().get();
        // The checks run in order: empty phone, no verify_phone_safety_radiu click, nine digits,
        // then a letter among eleven characters. Each gives its own toast.
        first.findViewById(R.id.to_set_login_password_btn).performClick();
        assertEquals(first.getString(R.string.login_phone_num_please), toast());
        type(first, R.id.verify_phone_safety_edit, PHONE);
        first.findViewById(R.id.to_set_login_password_btn).performClick();
        assertEquals(first.getString(R.string.login_suggest), toast());
        first.findViewById(R.id.verify_phone_safety_radiu).performClick();
        type(first, R.id.verify_phone_safety_edit, "138001380");
        first.findViewById(R.id.to_set_login_password_btn).performClick();
        assertEquals(first.getString(R.string.login_phone_format_error_suggest), toast());
        type(first, R.id.verify_phone_safety_edit, "1380013800a");
        first.findViewById(R.id.to_set_login_password_btn).performClick();
        assertEquals("手机号格式错误", toast());
        // No captcha request reached the server, and the page stays open.
        assertNull(server.last("/user/v1/captcha/send"));
        assertFalse(first.isFinishing());
    }
}
