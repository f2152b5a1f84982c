/*
 * Holds app-wide settings as public static fields that any code can read or change. It also
 * restores a login flag from preferences and provides a shared click throttle.
 */
package com.norsarix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * desc : 全局变量
 */
public class SaaSUtils {


    public static boolean IS_PAY = false;


    public static String ORDER_NO = "";
    public static int SDK_APPID = 1400813132;
    public static String UNI07_MAIN_COLOR = "#00CC74";
    public static int ORDER_TYPE = 2;
    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    public static int HIDDEN = 0;

    public static boolean ISLOGIN = false;

    public static boolean ISSHOPBACK = false;

    public static boolean ON_LINE = false;


    //启动初始化
    public static void initData(Context context) {
        // Reads the 'islogin' flag from the private 'data' preferences, defaulting to false. Call
        // this at startup, before any code relies on ISLOGIN.
        SharedPreferences sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        ISLOGIN = sharedPreferences.getBoolean("islogin", false);
        Log.e("vup data",ISLOGIN+"");
    }




    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Returns true only when at least 1000 ms have passed since the previous call. Every call,
     * allowed or not, resets the timer, and the state is static, so all callers share one
     * throttle. For example, calls at 5000, 5400, 5900 and 7000 ms return true, false, false,
     * true.
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) < MIN_CLICK_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }


}
