/*
 * Drives ShopActivity's cart against the test server. Cart lines for user 10001 are put straight
 * into the server's data. The first test checks that ticking a line, raising a count and settling
 * change both the shown total and the server's lines, and that settling opens the confirm screen.
 * The second test checks that a guest sees the login prompt, which opens the login screen, and
 * that after sign-in a cart broadcast loads the cart.
 */
package com.norsarix.shop;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixtavo.czlx.BackendTest;
import com.norsarix.shop.view.activity.ShopActivity;
import com.norsarix.utils.SaaSUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ShopFragmentTest extends BackendTest {

    /**
     * Same sign-in as PayTestBase.signIn, but without the topicColor preference.
     */
    private void signIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit()
                .putBoolean("islogin", true).putString("userId", "10001")
                .putString("userToken", server.signIn("10001")).commit();
        SaaSUtils.ISLOGIN = true;
    }

    private void addLine(String spuId, String skuId, int count, boolean checked) {
        // The line is added to the server's data directly, with no request, so the app sees it on
        // its next cart load.
        server.data.getAsJsonArray("carts").add(JsonParser.parseString("{\"userId\":\"10001\",\"spuId\":\"" + spuId + "\",\"skuId\":\"" + skuId
                + "\",\"merchantId\":\"3001\",\"count\":" + count + ",\"checked\":" + checked + "}"));
    }

    private JsonObject line(int index) {
        // Reads the server's own copy of the line, so the asserts check what the app's requests
        // changed, not what the screen shows. Indexes follow the order addLine was called in.
        return server.data.getAsJsonArray("carts").get(index).getAsJsonObject();
    }

    @Test
    public void cartListsChecksCountsAndSettlesTheCheckedLines() {
        signIn();
        addLine("2001", "20011", 2, true);
        addLine("2002", "20021", 1, false);
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.content);
        TextView total = activity.findViewById(R.id.car_total_price_text);
        // The three totals fit a unit price of 59 for 2001 and 99 for 2002. Two of 2001 give 118;
        // ticking 2002 adds 99 for 217; a third 2001 gives 3×59+99=276. This is because only
        // checked lines count.
        waitUntil(() -> "¥118.00".equals(total.getText().toString()));
        // Unspecified measure specs, then a 4000-high layout, give both rows views. getChildAt(i)
        // then matches adapter position i, since nothing has scrolled.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("不锈钢保温杯", ((TextView) list.getChildAt(1).findViewById(R.id.car_goods_item_name)).getText().toString());

        list.getChildAt(1).findViewById(R.id.car_check).performClick();
        waitUntil(() -> "¥217.00".equals(total.getText().toString()));
        assertEquals(true, line(1).get("checked").getAsBoolean());

        list.getChildAt(0).findViewById(R.id.car_increase).performClick();
        waitUntil(() -> "¥276.00".equals(total.getText().toString()));
        assertEquals(3, line(0).get("count").getAsInt());

        activity.findViewById(R.id.clearing_text).performClick();
        // Read at once with no waiting, unlike PayTestBase.routed, so the click must start the
        // confirm screen before it returns.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.norsarix.shop.view.activity.ConfirmOrderActivity", next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
    }

    @Test
    public void guestSeesTheLoginPromptAndALoginBroadcastLoadsTheCart() {
        // Set false before the activity is built, so it opens in the guest state with the login
        // prompt.
        SaaSUtils.ISLOGIN = false;
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rela_gone).getVisibility());
        activity.findViewById(R.id.from_shop_to_login).performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.norsarix.login.view.VerifyLoginActivity", login.getComponent().getClassName());
        assertEquals(true, login.getBooleanExtra("from_shop", false));

        // Sign-in and seeding happen after the activity exists, so only the "refresh_shop"
        // broadcast can make it load the cart. ¥239.00 is the single checked 2003 line at count 1.
        signIn();
        addLine("2003", "20031", 1, true);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("android.intent.action.CART_BROADCAST").putExtra("data", "refresh_shop"));
        TextView total = activity.findViewById(R.id.car_total_price_text);
        waitUntil(() -> "¥239.00".equals(total.getText().toString()));
        assertEquals(View.GONE, activity.findViewById(R.id.rela_gone).getVisibility());
    }
}
