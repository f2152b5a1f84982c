/*
 * Robolectric tests for the user's order list, built on the `OrderTestBase` order store. `open`
 * starts the list, optionally with a tab index in the "arguments" extra, and waits until at least
 * one order row is shown. Rows are counted by their merchant-name views. The tests cover tab
 * switching, paging with the refresh layout, and each row action (cancel, delete, confirm receipt,
 * address, evaluation, logistics, details). They check both the reloaded list and the changed
 * server order. The last test reaches the screen through its route.
 */
package com.norsarix.mine.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norsarix.mine.OrderTestBase;
import com.norsarix.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserOrderActivityTest extends OrderTestBase {

    /**
     * A null `arguments` leaves the extra out entirely, which is the same intent shape the route
     * produces in `mineRouteOpensTheList`.
     */
    private ActivityController<UserOrderActivity> open(Integer arguments) {
        Intent intent = new Intent();
        if (arguments != null) {
            intent.putExtra("arguments", arguments);
        }
        ActivityController<UserOrderActivity> controller = Robolectric.buildActivity(UserOrderActivity.class, intent).setup();
        waitUntil(() -> rows(controller.get()) > 0);
        return controller;
    }

    /**
     * One merchant-name view per order card, so this count is the number of orders shown.
     */
    private static int rows(UserOrderActivity activity) {
        return all(activity, R.id.order_merchant_name).size();
    }

    private static View row(UserOrderActivity activity, int id, int row) {
        return all(activity, id).get(row);
    }

    /**
     * Finds the refresh layout as the grandparent of the first `null_ll` view. This depends on the
     * layout nesting; if that nesting changes, the cast fails.
     */
    private static SmartRefreshLayout refreshLayout(UserOrderActivity activity) {
        return (SmartRefreshLayout) all(activity, R.id.null_ll).get(0).getParent().getParent();
    }

    /**
     * Reads `pageNum` from the body of the latest list request, so it reflects the page the screen
     * asked for last.
     */
    private int lastPage() {
        return server.last("/order/v1/user/order/list").body.get("pageNum").getAsInt();
    }

    @Test
    public void listShowsTheStatusOfTheTappedTab() {
        // Tab 1 sends status 1 in the list request and shows only "待发货" orders. Tapping title tab
        // 3 reloads the list with "待收货" orders only.
        UserOrderActivity activity = open(1).get();
        assertEquals(List.of("待发货", "待发货"), texts(activity, R.id.order_status));
        assertEquals(1, server.last("/order/v1/user/order/list").body.get("status").getAsInt());
        tapRow((RecyclerView) all(activity, R.id.title_recycler).get(0), 3);
        waitUntil(() -> texts(activity, R.id.order_status).contains("待收货"));
        assertEquals(List.of("待收货", "待收货"), texts(activity, R.id.order_status));
    }

    @Test
    public void pullToRefreshReplacesAndLoadMoreAppends() {
        addOrders("2025121700011", 25);
        ActivityController<UserOrderActivity> controller = open(null);
        UserOrderActivity activity = controller.get();
        // With the 25 added orders the store holds 37 list orders. Page 1 shows 20, and loading
        // more appends page 2's 17 (20 + 17 = 37). A refresh then asks for page 1 again and
        // replaces the list with its 20 rows.
        assertEquals(20, rows(activity));
        refreshLayout(activity).autoLoadMore();
        waitUntil(() -> rows(activity) == 37);
        refreshLayout(activity).autoRefresh();
        waitUntil(() -> lastPage() == 1 && rows(activity) == 20);
        // Idling the main looper for half a second checks that no late page-2 answer gets appended
        // after the refresh.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(20, rows(activity));
        // Coming back to the list reloads page 1; paging goes on appending after that.
        controller.pause().stop().restart().start().resume();
        waitUntil(() -> rows(activity) == 20);
        refreshLayout(activity).autoLoadMore();
        waitUntil(() -> rows(activity) == 37);
        assertEquals(2, lastPage());
    }

    @Test
    public void cancelSendsTheHighlightedReason() {
        UserOrderActivity activity = open(0).get();
        // The first tap opens the reason sheet: reason row 2 is highlighted and the sheet is
        // closed with the left button. The second tap reopens it, and the right button confirms.
        // The reason picked earlier is the one stored ("我不想买了"), the order moves to status 4, and
        // the cancel-success screen opens with that order number.
        row(activity, R.id.text_left, 0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        tapRow(sheet.findViewById(R.id.order_recycler_bottom), 2);
        sheet.findViewById(R.id.dialog_left_btn).performClick();
        row(activity, R.id.text_left, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_btn).performClick();
        waitUntil(activity::isFinishing);
        assertEquals(4, order("2025121700001").get("status").getAsInt());
        assertEquals("我不想买了", order("2025121700001").get("cancelCause").getAsString());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderCancelSuccessActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2025121700001", started.getStringExtra("orderNo"));
    }

    @Test
    public void deleteReloadsTheShownStatus() {
        UserOrderActivity activity = open(4).get();
        assertEquals(2, rows(activity));
        row(activity, R.id.text_left, 0).performClick();
        // Deleting on the status-4 tab removes the order from the server and reloads the same tab,
        // leaving the one remaining "已取消" order.
        waitUntil(() -> "订单删除成功".equals(ShadowToast.getTextOfLatestToast()) && rows(activity) == 1);
        assertNull(order("2025121700009"));
        assertEquals(List.of("已取消"), texts(activity, R.id.order_status));
    }

    @Test
    public void rowActsOnItsOwnOrderWhenAnEarlierOrderHasNoItems() {
        // Emptying the items of order …009 hides it from the list, so the single row shown is
        // order …010. Deleting that row must remove …010 and leave …009 in place, so each row
        // keeps its own order rather than a position in the raw answer.
        order("2025121700009").add("items", new com.google.gson.JsonArray());
        UserOrderActivity activity = open(4).get();
        assertEquals(1, rows(activity));
        row(activity, R.id.text_left, 0).performClick();
        waitUntil(() -> "订单删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(order("2025121700010"));
        assertNotNull(order("2025121700009"));
    }

    @Test
    public void priceShowsInACommaLocale() {
        Locale locale = Locale.getDefault();
        // Under the German locale, where the decimal separator is a comma, the yuan and jiao parts
        // still come out as "177" and ".00". The default locale is restored in `finally` so later
        // tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            UserOrderActivity activity = open(4).get();
            assertEquals(List.of("177", "105"), texts(activity, R.id.order_item_price_yuan));
            assertEquals(List.of(".00", ".00"), texts(activity, R.id.order_item_price_jiao));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void confirmReceiptReloadsTheShownStatus() {
        UserOrderActivity activity = open(2).get();
        // Confirming receipt moves order …005 to status 3 and reloads the status-2 tab, which then
        // shows the one order left there.
        row(activity, R.id.text_right, 0).performClick();
        waitUntil(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()) && rows(activity) == 1);
        assertEquals(3, order("2025121700005").get("status").getAsInt());
        assertEquals(List.of("待收货"), texts(activity, R.id.order_status));
    }

    @Test
    public void rowActionsOpenTheirScreens() {
        UserOrderActivity activity = open(null).get();
        // Row indices count cards over all statuses. Row 2's right button opens the shop module's
        // address editor with that order's merchant, number, consignee and the `fromOrderDetail`
        // flag. Row 6 opens the evaluation center, and row 8 starts a screen for order …009.
        row(activity, R.id.text_right, 2).performClick();
        Intent address = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.norsarix.shop.view.activity.EditAddressActivity", address.getComponent().getClassName());
        assertEquals(3001L, address.getLongExtra("merchantId", 0));
        assertEquals("2025121700003", address.getStringExtra("orderNo"));
        assertTrue(address.getBooleanExtra("fromOrderDetail", false));
        assertEquals("张三", address.getStringExtra("consignee"));

        row(activity, R.id.text_right, 6).performClick();
        assertEquals(EvaluationCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        row(activity, R.id.text_right, 8).performClick();
        assertEquals("2025121700009", shadowOf(activity).getNextStartedActivity().getStringExtra("orderNo"));

        tapRow((RecyclerView) ((android.view.ViewGroup) row(activity, R.id.order_rela, 0)).getChildAt(0), 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserOrderDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2025121700001", details.getStringExtra("orderNo"));

        // Only one card shows the sign view, for order …005, and tapping it opens logistics for
        // that order.
        List<View> signs = all(activity, R.id.is_sign);
        signs.removeIf(v -> v.getVisibility() != View.VISIBLE);
        assertEquals(1, signs.size());
        signs.get(0).performClick();
        Intent logistics = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals("2025121700005", logistics.getStringExtra("orderNo"));

        activity.findViewById(R.id.order_to_search).performClick();
        assertEquals(OrderSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mineRouteOpensTheList() {
        // The route opens the list with no "arguments" extra, which is the same as `open(null)`.
        ARouter.getInstance().build("/mine/UserOrderActivity").navigation();
        Intent started = routed();
        assertEquals(UserOrderActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(started.hasExtra("arguments"));
    }
}
