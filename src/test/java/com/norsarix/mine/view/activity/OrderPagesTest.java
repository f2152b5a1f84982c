/*
 * Exercises three order screens that each take an order number extra: details, logistics tracks
 * and cancel success. Each test builds the activity from an intent, waits for the asynchronous
 * load where there is one, then checks shown text, row bindings and the intent a tap starts.
 */
package com.norsarix.mine.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.mine.OrderTestBase;
import com.norsarix.mine.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderPagesTest extends OrderTestBase {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowTheOrderAndOpenItsGoods() {
        UserOrderDetailActivity activity = Robolectric.buildActivity(UserOrderDetailActivity.class,
                new Intent().putExtra("orderNo", "2025121700004")).setup().get();
        // The order id text fills only after the detail request returns, so it marks the load as
        // done.
        waitUntil(() -> text(activity, R.id.order_detail_order_id_text).equals("2025121700004"));
        assertEquals("待发货", text(activity, R.id.status_text));
        assertEquals("张三", text(activity, R.id.order_detail_user_name));
        assertEquals("￥263.00", text(activity, R.id.order_detail_actual_payment_text));
        // The goods list has no id of its own; it is the first child of the order_details_recycler
        // container.
        RecyclerView goods = (RecyclerView) ((LinearLayout) activity.findViewById(R.id.order_details_recycler)).getChildAt(0);
        assertEquals(2, goods.getAdapter().getItemCount());
        // Tapping goods row 1 starts the goods detail screen with the goods id "2002" as a string
        // extra. The target is compared by class-name string.
        tapRow(goods, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.norsarix.home.view.activity.GoodsDetailsActivity", started.getComponent().getClassName());
        assertEquals("2002", started.getStringExtra("id"));
    }

    @Test
    public void logisticsShowTheTracksNewestFirst() {
        LogisticsActivity activity = Robolectric.buildActivity(LogisticsActivity.class,
                new Intent().putExtra("orderNo", "2025121700005")).setup().get();
        RecyclerView tracks = activity.findViewById(R.id.logistics_recycler);
        // The adapter is set only once the tracks have loaded, so its presence is the signal to
        // proceed.
        waitUntil(() -> tracks.getAdapter() != null);
        assertEquals(3, tracks.getAdapter().getItemCount());
        tapRow(tracks, 0);
        // Row 0 holds the newest track, the signed-for status, and is the only one with
        // item_status_gone visible.
        View first = tracks.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((TextView) first.findViewById(R.id.item_status)).getText().toString().startsWith("您的快件已签收"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_status_gone).getVisibility());
        // The first row's holder, recycled for a middle row, shows a middle row.
        tracks.getAdapter().bindViewHolder(tracks.findViewHolderForAdapterPosition(0), 1);
        // Rebinding the same holder to position 1 hides item_status_gone, shows line_visible and
        // hides line_gone. Binding therefore sets each visibility per position instead of keeping
        // row 0's state.
        assertEquals(View.GONE, first.findViewById(R.id.item_status_gone).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.line_visible).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.line_gone).getVisibility());
    }

    @Test
    public void cancelSuccessLeadsBackToTheList() {
        OrderCancelSuccessActivity activity = Robolectric.buildActivity(OrderCancelSuccessActivity.class,
                new Intent().putExtra("orderNo", "2025121700001")).setup().get();
        // Checking the order opens UserOrderActivity and finishes this screen, so back does not
        // return to it.
        activity.findViewById(R.id.order_cancel_check_order).performClick();
        assertEquals(UserOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
