/*
 * Stand-in for JPush's UPS result (see JPushUPSManager): the return code of a turn on/off.
 */
package cn.jpush.android.ups;

public class TokenResult {
    private final int returnCode;

    public TokenResult(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
