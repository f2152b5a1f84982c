/*
 * Stand-in for Tencent's TUICore, which no registry here serves: it has no chat screens, so it
 * records the screen and the parameters it was asked to open.
 */
package com.tencent.qcloud.tuicore;

import android.os.Bundle;

public class TUICore {
    public static String lastActivity;
    public static Bundle lastParams;

    public static void startActivity(String activityName, Bundle param) {
        lastActivity = activityName;
        lastParams = param;
    }
}
