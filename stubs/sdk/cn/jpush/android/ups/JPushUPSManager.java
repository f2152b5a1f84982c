/*
 * Stand-in for JPush's UPS manager (cn.jpush.android.ups), which no registry here serves (see
 * JPushInterface). Turning push on or off is kept in the app's preferences file "jpush" (key
 * "pushOn"), and the callback gets return code 0, success.
 */
package cn.jpush.android.ups;

import android.content.Context;

public class JPushUPSManager {

    public static void turnOnPush(Context context, UPSTurnCallBack callBack) {
        turn(context, true, callBack);
    }

    public static void turnOffPush(Context context, UPSTurnCallBack callBack) {
        turn(context, false, callBack);
    }

    private static void turn(Context context, boolean on, UPSTurnCallBack callBack) {
        context.getApplicationContext().getSharedPreferences("jpush", Context.MODE_PRIVATE)
                .edit().putBoolean("pushOn", on).apply();
        if (callBack != null) {
            callBack.onResult(new TokenResult(0));
        }
    }
}
