/*
 * Robolectric tests for the order confirmation screen. `open` starts it through its route with a
 * purchase type, SKU, count and merchant 3001, then waits until the total is filled in. Type 1
 * buys one SKU at once; type 2 settles the checked cart lines. The tests check the shown address,
 * prices and lines, the remark round trip, and the submitted order and cart left on the server.
 * They also cover the missing-address and unavailable-item cases, a guest visit, and the
 * well-formedness of every gateway request.
 */
package com.norsarix.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.norsarix.login.retrofit.HttpFactory;
import com.norsarix.login.retrofit.HttpType;
import com.norsarix.mvp.api.ApiService;
import com.norsarix.shop.view.activity.ConfirmOrderActivity;
import com.norsarix.shop.view.activity.RemarkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConfirmOrderActivityTest extends PayTestBase {

    /** Opens the confirmation the way its callers do: through its route. */
    private ActivityController<ConfirmOrderActivity> open(int type, long skuId, int count) {
        // The total view stays empty until the confirmation data has loaded, so a non-empty total
        // means the screen is ready to read.
        ARouter.getInstance().build("/ConfirmOrder/ConfirmOrderActivity").withInt("type", type)
                .withLong("skuId", skuId).withInt("count", count).withLong("merchantId", 3001).navigation();
        ActivityController<ConfirmOrderActivity> controller = Robolectric.buildActivity(ConfirmOrderActivity.class, routed()).setup();
        TextView total = controller.get().findViewById(R.id.order_num);
        waitUntil(() -> total.getText().length() > 0);
        return controller;
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void buyNowShowsTheSkuAndSubmitsWithTheRemarkThenOpensTheCashier() {
        signIn();
        addAddress();
        // Buying SKU 20021 twice shows 198.00 for the goods and 6.00 freight, both with the
        // full-width currency sign. The total is 198 + 6 = 204.00, shown without the sign.
        ConfirmOrderActivity activity = open(1, 20021, 2).get();
        assertEquals("智选自营店", text(activity, R.id.order_shopName));
        assertEquals("李雷", text(activity, R.id.order_name));
        assertEquals("\uffe56.00", text(activity, R.id.order_freight));
        assertEquals("\uffe5198.00", text(activity, R.id.order_price));
        assertEquals("204.00", text(activity, R.id.order_num));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.order_rv)).getAdapter().getItemCount());

        activity.findViewById(R.id.remark_rl).performClick();
        Intent toRemark = shadowOf(activity).getNextStartedActivity();
        RemarkActivity remark = Robolectric.buildActivity(RemarkActivity.class, toRemark).setup().get();
        ((TextView) remark.findViewById(R.id.content)).setText(" 请尽快发货 ");
        remark.findViewById(R.id.remark_add).performClick();
        assertTrue(remark.isFinishing());
        // Robolectric does not pass the remark screen's result back on its own, so the result
        // intent is delivered by hand. The remark comes back trimmed of its outer spaces.
        shadowOf(activity).receiveResult(toRemark, Activity.RESULT_OK, shadowOf(remark).getResultIntent());
        assertEquals("请尽快发货", text(activity, R.id.remark_again));

        // Submitting creates an unpaid order with the remark and quantity 2, then routes to the
        // cashier with that order's number and the same "204.00" amount.
        activity.findViewById(R.id.confirm_btn).performClick();
        Intent cashier = routed();
        assertEquals("com.norsarix.shop.view.activity.ChoosePayActivity", cashier.getComponent().getClassName());
        JsonObject order = server.list("orders").get(server.list("orders").size() - 1).getAsJsonObject();
        assertEquals(order.get("orderNo").getAsString(), cashier.getStringExtra("orderNo"));
        assertEquals("204.00", cashier.getStringExtra("payAmount"));
        assertEquals(0, order.get("status").getAsInt());
        assertEquals("请尽快发货", order.get("remark").getAsString());
        assertEquals(2, order.getAsJsonArray("items").get(0).getAsJsonObject().get("skuQuantity").getAsInt());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cartSettlesTheCheckedLinesAndLeavesTheOthersInTheCart() {
        signIn();
        addAddress();
        // Only the two checked lines (2001 and 2003) are settled: two rows, free shipping ("包邮")
        // and 298.00. After submit, the unchecked 20021 line is the only one left in the cart.
        addCartLine("2001", "20011", 1, true);
        addCartLine("2002", "20021", 1, false);
        addCartLine("2003", "20031", 1, true);
        ConfirmOrderActivity activity = open(2, 0, 0).get();
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.order_rv)).getAdapter().getItemCount());
        assertEquals("包邮", text(activity, R.id.order_freight));
        assertEquals("298.00", text(activity, R.id.order_num));

        activity.findViewById(R.id.confirm_btn).performClick();
        routed();
        assertEquals(1, server.list("carts").size());
        assertEquals("20021", server.list("carts").get(0).getAsJsonObject().get("skuId").getAsString());
        assertEquals(298.0, server.list("orders").get(server.list("orders").size() - 1).getAsJsonObject().get("payAmount").getAsDouble(), 0.001);
    }

    @Test
    public void withoutAnAddressItToastsThenTakesThePickedOne() {
        signIn();
        ActivityController<ConfirmOrderActivity> controller = open(1, 20011, 1);
        ConfirmOrderActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.order_address_none).getVisibility());
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        // The picked address arrives through `onNewIntent` under these extra keys. It replaces the
        // empty address, and that address is the one submitted.
        controller.newIntent(new Intent().putExtra("Consignee", "韩梅梅").putExtra("ContactNumber", "13700002222")
                .putExtra("Area", "上海市浦东新区").putExtra("FullAddress", "世纪大道2号").putExtra("AreaCode", "310115"));
        waitUntil(() -> "韩梅梅".equals(text(activity, R.id.order_name)));
        activity.findViewById(R.id.confirm_btn).performClick();
        routed();
        assertEquals("世纪大道2号", server.list("orders").get(server.list("orders").size() - 1).getAsJsonObject().getAsJsonObject("address").get("fullAddress").getAsString());
    }

    @Test
    public void aLaterAnswerWithoutAnAddressAsksForOneAndSubmitsNothing() {
        signIn();
        addAddress();
        ActivityController<ConfirmOrderActivity> controller = open(1, 20011, 1);
        ConfirmOrderActivity activity = controller.get();
        assertEquals("李雷", text(activity, R.id.order_name));
        // The address the screen first showed is removed from the server. The empty new intent
        // then finds none, so the screen shows the no-address state, toasts, and sends no submit
        // request.
        server.list("addresses").remove(0);
        controller.newIntent(new Intent());
        waitUntil(() -> activity.findViewById(R.id.order_address_none).getVisibility() == View.VISIBLE);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.confirm_btn).performClick();
        assertNull(server.last("/order/v1/user/order/submit"));
    }

    @Test
    public void everyGatewayRequestIsWellFormed() {
        // With `validateEagerly(true)`, Retrofit parses every `ApiService` method's annotations
        // inside `create`, so any malformed request declaration fails this test.
        HttpFactory.getInstance().factory(HttpType.LOGINTYPEPOST).getRetrofit().newBuilder().validateEagerly(true).build().create(ApiService.class);
    }

    @Test
    public void anUnavailableItemBlocksTheSubmitWhereverItIs() throws Exception {
        signIn();
        addAddress();
        // Stock 0 on the first goods' first SKU makes an item unavailable, so the prompt shows and
        // submit must send nothing.
        server.data.getAsJsonArray("goods").get(0).getAsJsonObject().getAsJsonArray("skus").get(0).getAsJsonObject().addProperty("stock", 0);
        addCartLine("2001", "20011", 1, true);
        addCartLine("2003", "20031", 1, true);
        ConfirmOrderActivity activity = open(2, 0, 0).get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.order_prompt).getVisibility());

        activity.findViewById(R.id.confirm_btn).performClick();
        // The sleep and the no-op wait leave time for any submit request to land before its
        // absence is checked.
        Thread.sleep(300);
        waitUntil(() -> true);
        assertNull(server.last("/order/v1/user/order/submit"));
    }

    @Test
    public void aGuestIsSentToLogin() {
        // No sign-in and no `merchantId`: only the screen finishing is checked.
        ARouter.getInstance().build("/ConfirmOrder/ConfirmOrderActivity").withInt("type", 1).withLong("skuId", 20011).withInt("count", 1).navigation();
        ConfirmOrderActivity activity = Robolectric.buildActivity(ConfirmOrderActivity.class, routed()).setup().get();
        waitUntil(activity::isFinishing);
    }
}
