/*
 * Robolectric tests for the cashier screen and the pay-success screen after it. `addOrder` puts
 * one pending order in the server store with a creation time pushed into the past, which drives
 * the countdown. `open` starts the cashier through its route, as the confirmation screen does, and
 * waits for the pay-way list. The tests pay through each way: the web quick-pay channel, the bound
 * card with its code dialog, and the app link. They also cover the countdown running out, the back
 * dialog, pay success and its buttons, and failed requests. Each outcome is checked against the
 * started intents and the server's order and payment records.
 */
package com.norsarix.shop;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norsarix.mine.view.InputEditDialog;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.shop.model.PayModel;
import com.norsarix.shop.presenter.PayPresenter;
import com.norsarix.shop.view.activity.ChoosePayActivity;
import com.norsarix.shop.view.activity.PaySuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChoosePayActivityTest extends PayTestBase {
    private static final String ORDER_NO = "20261217000901";

    /** An order to be paid, made secondsAgo seconds before now. */
    private JsonObject addOrder(long secondsAgo) {
        // `status` 0 is the unpaid state the cashier acts on. `createTime` is now minus
        // `secondsAgo`, so the time left on screen comes from the order's age rather than only
        // from the route's `orderPayTime`.
        JsonObject order = JsonParser.parseString("{\"orderNo\":\"" + ORDER_NO + "\",\"userId\":\"10001\",\"merchantId\":3001,"
                + "\"merchantName\":\"智选自营店\",\"status\":0,\"payAmount\":204.0,\"freight\":6,\"items\":[]}").getAsJsonObject();
        order.addProperty("createTime", System.currentTimeMillis() - secondsAgo * 1000);
        server.list("orders").add(order);
        return order;
    }

    /** Opens the cashier the way the confirmation does: through its route. */
    private ActivityController<ChoosePayActivity> open() {
        // The route carries the amount as a preformatted string and 1800 seconds (30 minutes) as
        // the time allowed to pay. `routed()` supplies the intent that navigation produced, so the
        // activity is built from it.
        ARouter.getInstance().build("/ChoosePay/ChoosePayActivity").withString("payAmount", "204.00")
                .withString("orderNo", ORDER_NO).withInt("orderPayTime", 1800).navigation();
        ActivityController<ChoosePayActivity> controller = Robolectric.buildActivity(ChoosePayActivity.class, routed()).setup();
        RecyclerView ways = controller.get().findViewById(R.id.pay_rv);
        waitUntil(() -> ways.getAdapter() != null);
        return controller;
    }

    private String text(ChoosePayActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void pay(ChoosePayActivity activity, int list, int row) {
        tapRow(activity.findViewById(list), row);
        activity.findViewById(R.id.choosePay_btn).performClick();
    }

    /**
     * The newest payment record on the server, i.e. the one the last pay tap created; it fails if
     * none exists.
     */
    private JsonObject payment() {
        JsonArray payments = server.list("payments");
        return payments.get(payments.size() - 1).getAsJsonObject();
    }

    /** Pays by the bound card: the code dialog opens, the code sent is typed and confirmed. */
    private void payByCard(ChoosePayActivity activity, boolean paidByTest) {
        // The card list's only row opens the code dialog, whose number line reads "验证码已发送".
        // Setting the payment's `paid` flag before confirming decides whether the server reports
        // the payment as done. The code is copied from the server's `captcha` for that payment,
        // and the wait ends when the dialog closes.
        pay(activity, R.id.pay_rv_bottom_two, 0);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof InputEditDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("验证码已发送", ((TextView) dialog.findViewById(com.norsarix.mine.R.id.dialog_phone_num)).getText().toString());
        payment().addProperty("paid", paidByTest);
        ((TextView) dialog.findViewById(com.norsarix.mine.R.id.phone_code2)).setText(payment().get("captcha").getAsString());
        dialog.findViewById(com.norsarix.mine.R.id.confrim_btn).performClick();
        waitUntil(() -> !dialog.isShowing());
    }

    @Test
    public void cashierListsTheWaysAndTheTimeLeftAndNoWayPaysTheOrder() {
        signIn();
        // The order is 65 s old with 1800 s allowed, leaving 1735 s = 28 min 55 s. So `pay_second`
        // shows the 28 whole minutes and `pay_time` a two-character value.
        JsonObject order = addOrder(65);
        ActivityController<ChoosePayActivity> controller = open();
        ChoosePayActivity activity = controller.get();
        assertEquals("204.00", text(activity, R.id.pay_num));
        waitUntil(() -> "28".equals(text(activity, R.id.pay_second)));
        assertEquals(2, text(activity, R.id.pay_time).length());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.pay_rv)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.pay_rv_bottom)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.pay_rv_bottom_two)).getAdapter().getItemCount());

        // The first row of the middle list records a payment on channel FASTPAY and routes to the
        // web screen.
        pay(activity, R.id.pay_rv_bottom, 0);
        waitUntil(() -> server.list("payments").size() == 1);
        assertEquals("FASTPAY", payment().get("channel").getAsString());
        assertEquals("com.norsarix.home.view.activity.WebActivity", routed().getComponent().getClassName());

        // An unpaid card result keeps the cashier open with a toast, so the order can still be
        // paid another way.
        payByCard(activity, false);
        waitUntil(() -> "支付未完成，订单仍待付款".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // The second top row starts an ACTION_VIEW intent with the `alipays` scheme, handing off
        // to another app.
        pay(activity, R.id.pay_rv, 1);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent alipay = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, alipay.getAction());
        assertEquals("alipays", alipay.getData().getScheme());
        // Returning from that app brings up a dialog. Its `car_dialog_delete_button` opens the
        // order detail marked `from_pay` and closes the cashier.
        controller.pause().stop().restart().start().resume();
        ShadowDialog.getLatestDialog().findViewById(R.id.car_dialog_delete_button).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.norsarix.mine.view.activity.UserOrderDetailActivity", detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("from_pay", false));
        assertTrue(activity.isFinishing());

        // A new cashier for the same order: the first top row finishes it at once, and the order
        // stays at status 0, unpaid.
        ChoosePayActivity again = open().get();
        pay(again, R.id.pay_rv, 0);
        assertTrue(again.isFinishing());
        assertEquals(0, order.get("status").getAsInt());
    }

    @Test
    public void theCountdownAtZeroOpensTheCancelScreenOnceEvenAfterAReturn() throws Exception {
        signIn();
        // The order starts brand new (29 whole minutes left) and is then aged to 30×60−5 = 1795 s,
        // leaving 5 s. The restart makes the screen read the time left again.
        JsonObject order = addOrder(0);
        ActivityController<ChoosePayActivity> controller = open();
        waitUntil(() -> "29".equals(text(controller.get(), R.id.pay_second)));
        order.addProperty("createTime", System.currentTimeMillis() - (30 * 60 - 5) * 1000L);
        controller.pause().stop().restart().start().resume();
        waitUntil(() -> controller.get().isFinishing());
        // After the screen finishes, the sleep and the no-op wait give any second timer or restart
        // path time to start another screen. Draining every started intent then proves the
        // cancel-success screen opened exactly once.
        Thread.sleep(2500);
        waitUntil(() -> true);
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(controller.get()).getNextStartedActivity()) != null; ) {
            started.add(next);
        }
        assertEquals(1, started.size());
        assertEquals("com.norsarix.mine.view.activity.OrderCancelSuccessActivity", started.get(0).getComponent().getClassName());
        assertEquals(ORDER_NO, started.get(0).getStringExtra("orderNo"));
    }

    @Test
    public void backAsksFirstThenLeavesForTheOrders() {
        signIn();
        addOrder(0);
        ChoosePayActivity activity = open().get();
        // The first back press shows the dialog, and `car_dialog_delete_button` only closes it, so
        // the cashier stays. On the second back press, `car_dialog_cancel_button` opens the order
        // list and finishes the cashier.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.car_dialog_delete_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.car_dialog_cancel_button).performClick();
        assertEquals("com.norsarix.mine.view.activity.UserOrderActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCardPaymentPaidByTheTestOpensPaySuccessWhoseButtonsGoHomeAndToTheOrder() {
        signIn();
        JsonObject order = addOrder(0);
        ChoosePayActivity activity = open().get();
        // With `paid` set true, confirming the code moves the order to status 1, routes to pay
        // success with the order number, and finishes the cashier.
        payByCard(activity, true);
        Intent success = routed();
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(ORDER_NO, success.getStringExtra("orderNo"));
        assertTrue(activity.isFinishing());

        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        assertEquals("204.00", ((TextView) done.findViewById(R.id.paySuccess_num)).getText().toString());
        done.findViewById(R.id.paySuccess_check).performClick();
        Intent detail = shadowOf(done).getNextStartedActivity();
        assertEquals("com.norsarix.mine.view.activity.UserOrderDetailActivity", detail.getComponent().getClassName());
        assertEquals(ORDER_NO, detail.getStringExtra("orderNo"));

        List<String> broadcasts = new ArrayList<>();
        // The receiver is registered before the two buttons are tapped so it catches their local
        // broadcasts. The back button also starts the app's main screen. The two taps together
        // yield two "from_pay_refresh_shop" cart broadcasts, and the screen finishes.
        LocalBroadcastManager.getInstance(done).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getStringExtra("data"));
            }
        }, new IntentFilter("android.intent.action.CART_BROADCAST"));
        done.findViewById(R.id.paySuccess_back).performClick();
        assertEquals("com.ixtavo.czlx.MainActivity", shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        done.findViewById(R.id.paySuccess_backHome).performClick();
        waitUntil(() -> broadcasts.size() == 2);
        assertEquals(List.of("from_pay_refresh_shop", "from_pay_refresh_shop"), broadcasts);
        assertTrue(done.isFinishing());
    }

    @Test
    public void aFailedPayOrChannelListRequestIsShown() {
        signIn();
        addOrder(0);
        ChoosePayActivity activity = open().get();
        // Both gateway paths now throw on the server. The presenter is driven directly, with the
        // cashier as its view. Each failed call must add exactly one toast, counted from the
        // number already shown. `ApiAppId.AppId` must parse as an int.
        server.on("POST", "/payment/v1/pay", call -> { throw new IllegalStateException(); });
        server.on("GET", "/payment/v1/pay/channel", call -> { throw new IllegalStateException(); });
        PayPresenter presenter = new PayPresenter(new PayModel(), activity);
        int shown = ShadowToast.shownToastCount();
        presenter.PayPresenter(Integer.parseInt(ApiAppId.AppId), "ALIPAY", ORDER_NO);
        waitUntil(() -> ShadowToast.shownToastCount() == shown + 1);
        presenter.ChannelListPresenter(Integer.parseInt(ApiAppId.AppId));
        waitUntil(() -> ShadowToast.shownToastCount() == shown + 2);
    }
}
