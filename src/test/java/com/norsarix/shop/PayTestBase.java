/*
 * Shared setup for the order and payment tests on top of BackendTest: it writes a signed-in user
 * 10001 into both the app's "data" preferences and the SaaSUtils flag, seeds one address and any
 * number of cart lines into the server's lists, and gives tests two steps for reading what the UI
 * does next: catching the next routed activity and tapping a list row.
 */
package com.norsarix.shop;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ixtavo.czlx.BackendTest;
import com.norsarix.utils.SaaSUtils;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;


import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the order and payment tests: ARouter pointed at this test's application, the stand-in's
 * shared lists, a signed-in user.
 */
public abstract class PayTestBase extends BackendTest {

    void signIn() {
        // commit() writes at once, unlike apply(), so the token that server.signIn returned for
        // 10001 is already stored when the activity under test starts and reads these preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit()
                .putBoolean("islogin", true).putString("userId", "10001").putString("topicColor", "#002FA7")
                .putString("userToken", server.signIn("10001")).commit();
        // The static flag is set separately from the "islogin" preference; both must say signed
        // in.
        SaaSUtils.ISLOGIN = true;
    }

    void addAddress() {
        // One address for user 10001 with id 1 and isDefault true, so there is a default address
        // to find without any add screen.
        server.list("addresses").add(JsonParser.parseString("{\"id\":1,\"userId\":\"10001\",\"consignee\":\"李雷\",\"contactNumber\":\"13900001111\","
                + "\"area\":\"浙江省杭州市西湖区\",\"fullAddress\":\"文三路1号\",\"areaCode\":\"330106\",\"isDefault\":true}"));
    }

    void addCartLine(String spuId, String skuId, int count, boolean checked) {
        // The JSON is built by concatenation: spuId and skuId go in as strings, count as a number
        // and checked as a boolean. Every line belongs to user 10001 and merchant 3001.
        server.list("carts").add(JsonParser.parseString("{\"userId\":\"10001\",\"spuId\":\"" + spuId + "\",\"skuId\":\"" + skuId
                + "\",\"merchantId\":\"3001\",\"count\":" + count + ",\"checked\":" + checked + "}"));
    }

    /** The next activity started from the application (where ARouter starts them). */
    static Intent routed() {
        // peek leaves the intent queued while polling. getNextStartedActivity then removes it, so
        // each started activity is returned once and a second call waits for the next one.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the row at the position of a list. */
    static void tapRow(RecyclerView list, int position) {
        // RecyclerView makes view holders only during layout, so the list is measured 1080 wide
        // and at most 1920 tall and laid out at that height before the lookup. A row that falls
        // below that height gets no holder, and the lookup gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
