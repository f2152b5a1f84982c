/*
 * Stand-in for Umeng's UMConfigure (analytics). The registry's com.umeng.umsdk:common AAR does not
 * load on the JVM (its classes fail bytecode verification), so this keeps what init was given:
 * the app key, channel and device type of the last init.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static String appKey;
    public static String channel;
    public static int deviceType;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        UMConfigure.deviceType = deviceType;
    }
}
