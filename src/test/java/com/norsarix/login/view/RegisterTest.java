/*
 * Walks registration across two screens. The first checks phone, texted code and agreement, then
 * starts the password screen with an smsId taken from the code request's answer. The second
 * compares the two passwords, registers with the backend and routes back to password login.
 * Results are read from toasts, started intents and the backend's user records. A third case hands
 * the second screen an already registered phone directly.
 */
package com.norsarix.login.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.norsarix.login.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends LoginFlowTest {
    /**
     * Registration succeeds for this phone, so the seeded data must not hold it yet.
     */
    private static final String PHONE = "13900139000";

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void next(Activity activity) {
        activity.findViewById(R.id.register_next_btn).performClick();
    }

    @Test
    public void phoneCodeThenPasswordRegistersTheUser() {
        PreconditionRegisterActivity first = Robolectric.buildActivity(PreconditionRegisterActivity.class).setup().get();
        type(first, R.id.edit_phone_register, PHONE);
        first.findViewById(R.id.acquire_register_num_btn).performClick();
        // Template 4 is the register code, and textedCode waits until the backend has recorded the
        // text.
        type(first, R.id.edit_verification_code_register, textedCode(PHONE, 4));
        first.findViewById(R.id.verify_register_radio_btn).performClick();
        // A one-slot array lets the lambda hand the last started intent out.
        Intent[] step2 = new Intent[1];
        // A tap made before the code request's answer can start the next screen with an empty
        // smsId. Such an intent is dropped and next is tapped again until the smsId is filled.
        waitUntil(() -> {
            next(first);
            step2[0] = shadowOf(first).getNextStartedActivity();
            return step2[0] != null && !step2[0].getStringExtra("smsId").isEmpty();
        });
        assertEquals(VerifyRegisterActivity.class.getName(), step2[0].getComponent().getClassName());

        VerifyRegisterActivity second = Robolectric.buildActivity(VerifyRegisterActivity.class, step2[0]).setup().get();
        type(second, R.id.set_login_password_edit, "pass5678");
        // The confirmation is one character short on purpose, so the local check refuses before
        // any request is sent.
        type(second, R.id.confirm_password, "pass567");
        second.findViewById(R.id.finish_to_numid_btn).performClick();
        assertEquals(second.getString(R.string.confirm_password_please), toast());
        type(second, R.id.confirm_password, "pass5678");
        second.findViewById(R.id.finish_to_numid_btn).performClick();
        // The screen finishing means the register call has returned.
        waitUntil(second::isFinishing);
        assertEquals("注册成功", toast());
        // The backend keeps the password as it was typed, so the typed text can be compared
        // directly.
        assertEquals("pass5678", user(PHONE).get("password").getAsString());
        assertEquals(NumIdActivity.class.getName(), routed().getComponent().getClassName());
    }

    @Test
    public void stepOneChecksPhoneCodeAndAgreementInTurn() {
        PreconditionRegisterActivity first = Robolectric.buildActivity(PreconditionRegisterActivity.class).setup().get();
        first.findViewById(R.id.acquire_register_num_btn).performClick();
        // An empty phone is refused through the custom toast layout, not through a plain toast.
        assertEquals("请输入手机号码", customToast());
        // Ten digits, one short of a mobile number, fails the format check.
        type(first, R.id.edit_phone_register, "1390013900");
        next(first);
        assertEquals(first.getString(R.string.login_phone_format_error_suggest), toast());
        type(first, R.id.edit_phone_register, PHONE);
        type(first, R.id.edit_verification_code_register, "12345");
        next(first);
        assertEquals(first.getString(R.string.login_verify_fail), toast());
        type(first, R.id.edit_verification_code_register, "123456");
        next(first);
        assertEquals(first.getString(R.string.login_suggest), toast());
        // None of the refusals started the next screen.
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void aPhoneAlreadyRegisteredIsRefused() {
        // Skips step one by building the intent by hand. The seeded phone is enough to get the
        // already registered answer, even with a dummy smsId.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VerifyRegisterActivity.class)
                .putExtra("userName", "13800138000").putExtra("phoneCode", "123456").putExtra("smsId", "none");
        VerifyRegisterActivity second = Robolectric.buildActivity(VerifyRegisterActivity.class, intent).setup().get();
        type(second, R.id.set_login_password_edit, "x1");
        type(second, R.id.confirm_password, "x1");
        second.findViewById(R.id.finish_to_numid_btn).performClick();
        waitUntil(() -> "该手机号已注册".equals(toast()));
        assertTrue(!second.isFinishing());
        // The refused attempt leaves the existing account's password unchanged.
        assertEquals("abc12345", user("13800138000").get("password").getAsString());
    }
}
