package com.norsarix.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in the prefs file "data". The Application hands over its context at
 * start (init), so callers need none.
 */
public class SharedPreferencesUtils {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    private static SharedPreferences preferences() {
        return context.getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    public static String sharedPreferencesGetString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void sharedPreferencesPutString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static boolean sharedPreferencesGetBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static void sharedPreferencesPutBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
