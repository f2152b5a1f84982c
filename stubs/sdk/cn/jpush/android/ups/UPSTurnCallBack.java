/*
 * Stand-in for JPush's UPS callback (see JPushUPSManager).
 */
package cn.jpush.android.ups;

public interface UPSTurnCallBack {
    void onResult(TokenResult tokenResult);
}
