package com.norsarix.login.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtavo.czlx.BackendTest;
import com.norsarix.utils.SaaSUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the login flows' tests share: the prefs, the code a phone got by text message, toasts, the
 * local broadcasts sent and the screens started through ARouter.
 */
public abstract class LoginFlowTest extends BackendTest {

    /** Signs a user in as a finished login leaves it: session prefs and the login flag. */
    protected void signIn(String userId) {
        prefs().edit().putBoolean("islogin", true).putString("userId", userId)
                .putString("userToken", server.signIn(userId)).commit();
        SaaSUtils.initData(RuntimeEnvironment.getApplication());
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    /** The last code the backend texted to a phone for a template (4 register, 5 login, 6 reset). */
    protected String textedCode(String phone, int templateId) {
        waitUntil(() -> sms(phone, templateId) != null);
        return sms(phone, templateId).get("code").getAsString();
    }

    private JsonObject sms(String phone, int templateId) {
        synchronized (server.data) {
            JsonArray codes = server.data.getAsJsonArray("smsCodes");
            JsonObject last = null;
            for (JsonElement e : codes == null ? new JsonArray() : codes) {
                JsonObject sms = e.getAsJsonObject();
                if (sms.get("mobile").getAsString().equals(phone) && sms.get("templateId").getAsInt() == templateId) {
                    last = sms;
                }
            }
            return last;
        }
    }

    protected JsonObject user(String phone) {
        synchronized (server.data) {
            for (JsonElement e : server.data.getAsJsonArray("users")) {
                if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                    return e.getAsJsonObject();
                }
            }
            return null;
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the latest ToastUtils toast (its own layout). */
    protected static String customToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.norsarix.utils.R.id.toast_tv)).getText().toString();
    }

    /** The "data" of each CART_BROADCAST sent from now on. */
    protected static List<String> broadcasts() {
        List<String> sent = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent.getStringExtra("data"));
            }
        }, new IntentFilter("android.intent.action.CART_BROADCAST"));
        return sent;
    }

    /**
     * Taps a button until it no longer answers with the given toast: the screens keep the smsId
     * of a sent code only once its answer is in, and refuse to go on before.
     */
    protected static void tapUntilAccepted(android.view.View button, String refusal) {
        waitUntil(() -> {
            ShadowToast.reset();
            button.performClick();
            return ShadowToast.getLatestToast() == null || !refusal.equals(toast());
        });
    }

    /** The next screen started from the application context (ARouter), or null. */
    protected static Intent routed() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
