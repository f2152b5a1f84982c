/*
 * Stand-in for the vivo push SDK's receiver base class, which no registry here serves: a push
 * service is not rebuilt. It receives the push client's broadcasts and logs them; there is no
 * vivo push server to send any.
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("vivo push", "received " + intent.getAction());
    }
}
