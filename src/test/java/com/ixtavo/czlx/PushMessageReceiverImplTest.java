/*
 * Asks the package manager which receivers in the app's package answer the push client's receive
 * action. Exactly one must match, and it must be PushMessageReceiverImpl. The test then passes
 * that bare intent to its onReceive once, which counts as a pass as long as nothing throws.
 */
package com.ixtavo.czlx;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverImplTest {

    @Test
    public void pushReceiverIsDeclaredForThePushClientsBroadcast() {
        Intent push = new Intent("com.vivo.pushclient.action.RECEIVE").setPackage("com.ixtavo.czlx");
        List<ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(push, 0);
        assertEquals(1, receivers.size());
        assertEquals(PushMessageReceiverImpl.class.getName(), receivers.get(0).activityInfo.name);
        new PushMessageReceiverImpl().onReceive(RuntimeEnvironment.getApplication(), push);
    }
}
