/*
 * Checks the unread message count on the message tab. For a signed-in user the tab shows the
 * backend's count and reloads it on the refresh_message local broadcast. For a guest the count
 * stays hidden and is never requested. The session is written straight into prefs and the
 * SaaSUtils flag, without a login screen.
 */
package com.norsarix.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.ixtavo.czlx.BackendTest;
import com.norsarix.utils.SaaSUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class MessageFragmentTest extends BackendTest {

    @Test
    public void unreadCountShowsAndReloadsOnTheRefreshBroadcast() {
        // The prefs hold the session the fragment's request uses, and ISLOGIN is set by hand
        // because no login screen runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit()
                .putString("userId", "10001").putString("userToken", server.signIn("10001")).commit();
        SaaSUtils.ISLOGIN = true;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be found on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageFragment()).commitNow();
        TextView count = activity.findViewById(R.id.transaction_count);
        waitUntil(() -> count.getVisibility() == View.VISIBLE);
        // The seeded data holds two unread messages for this user.
        assertEquals("2", count.getText().toString());

        // Marking one message read on the backend and then sending refresh_message should drop the
        // count from 2 to 1.
        server.data.getAsJsonArray("messages").get(0).getAsJsonObject().addProperty("read", true);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("android.intent.action.CART_BROADCAST").putExtra("data", "refresh_message"));
        waitUntil(() -> "1".equals(count.getText().toString()) && count.getVisibility() == View.VISIBLE);
    }

    @Test
    public void guestSeesNoCount() {
        SaaSUtils.ISLOGIN = false;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageFragment()).commitNow();
        assertEquals(View.GONE, activity.findViewById(R.id.transaction_count).getVisibility());
        // A guest's tab sends no count request to the backend.
        assertEquals(null, server.last("/message/v1/message/unread/count"));
    }
}
