package com.norsarix.mvp.api;

/**
 * The mall's app id (numeric text), read from the "app_id" pref at start.
 */
public class ApiAppId {
    public static String AppId = "1013";
    public static String navigationId = "1013";
}
