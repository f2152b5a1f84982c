/*
 * Stand-in for JPush's client SDK (cn.jpush.android.api), which no registry here serves: the
 * registry's io.github.jpush:jiguang-sdk is the server-side API and holds no client classes.
 * It gives the device one registration id, made on first use and kept in the app's own
 * preferences file "jpush", as the push service would.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("jpush", Context.MODE_PRIVATE);
        String id = prefs.getString("registrationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registrationId", id).apply();
        }
        return id;
    }
}
