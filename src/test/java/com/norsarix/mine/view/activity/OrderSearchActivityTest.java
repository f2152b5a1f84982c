/*
 * Tests the order search screen by typing into its field and clicking the end button. Result rows
 * are counted by merchant-name views, and server.last() shows the keyword the latest page request
 * carried. History is kept in shared preferences under "search_history_order". The tests cover
 * empty input, history reuse, paging reset after a new keyword, price formatting under a comma
 * locale, and the same row actions as the order list.
 */
package com.norsarix.mine.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.mine.OrderTestBase;
import com.norsarix.mine.R;
import com.norsarix.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderSearchActivityTest extends OrderTestBase {

    private static int rows(OrderSearchActivity activity) {
        // Each result row has one merchant-name view, so their count is the row count.
        return all(activity, R.id.order_merchant_name).size();
    }

    private static void search(OrderSearchActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.order_search_edit)).setText(text);
        activity.findViewById(R.id.end).performClick();
    }

    private static String toast() {
        // The toast uses a custom layout, so its text is read from toast_tv rather than through
        // getTextOfLatestToast.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.norsarix.utils.R.id.toast_tv)).getText().toString();
    }

    @Test
    public void emptySearchOnlyToasts() {
        OrderSearchActivity activity = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        search(activity, "");
        assertEquals("请输入搜索内容", toast());
        // Empty input only toasts; no search request reaches the server, so last() is null.
        assertEquals(null, server.last("/search/v1/uni02/order/page"));
    }

    @Test
    public void searchListsMatchesAndKeepsHistory() {
        OrderSearchActivity activity = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        search(activity, "保温杯");
        waitUntil(() -> rows(activity) == 5);
        search(activity, "耳机");
        waitUntil(() -> rows(activity) == 4);
        search(activity, "保温杯");
        waitUntil(() -> rows(activity) == 5);
        // The searches ran A, B, A. History holds each keyword once, newest first, each followed
        // by "!#": repeating a keyword moves it to the front instead of adding a duplicate.
        assertEquals("耳机!#保温杯!#", SharedPreferencesUtils.sharedPreferencesGetString("search_history_order", ""));
        // Clearing the text shows the history; a tag searches again.
        ((EditText) activity.findViewById(R.id.order_search_edit)).setText("");
        RecyclerView history = activity.findViewById(com.norsarix.home.R.id.search_linear_recycler);
        // History tag 0 is the most recent keyword, and tapping it searches again. The result is 4
        // rows, and that keyword is sent.
        tapRow(history, 0);
        waitUntil(() -> rows(activity) == 4);
        assertEquals("耳机", server.last("/search/v1/uni02/order/page").query.get("keyword"));
    }

    @Test
    public void newSearchAfterLoadMoreReplacesTheRows() {
        // After addOrders("2025121700001", 25), the search matches 31 orders. The first page shows
        // 20, and one load-more brings all 31.
        addOrders("2025121700001", 25);
        OrderSearchActivity activity = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        search(activity, "T恤");
        waitUntil(() -> rows(activity) == 20);
        // The refresh layout has no id used here; it is reached two parents above the first
        // null_ll view.
        SmartRefreshLayout list = (SmartRefreshLayout) all(activity, R.id.null_ll).get(0).getParent().getParent();
        list.autoLoadMore();
        waitUntil(() -> rows(activity) == 31);
        // Each pull ends its indicator, so the list can be pulled again.
        assertTrue(list.autoRefresh());
        waitUntil(() -> rows(activity) == 20);
        assertTrue(list.autoLoadMore());
        waitUntil(() -> rows(activity) == 31);
        assertTrue(list.autoRefresh());
        waitUntil(() -> rows(activity) == 20);
        // A new keyword after paging shows only its own 4 rows and sends that keyword, so the page
        // position and old rows are reset.
        search(activity, "耳机");
        waitUntil(() -> "耳机".equals(server.last("/search/v1/uni02/order/page").query.get("keyword")) && rows(activity) == 4);
    }

    @Test
    public void priceShowsInACommaLocale() {
        Locale locale = Locale.getDefault();
        // Germany's default decimal separator is a comma. The price still splits into "263" and
        // ".00", so it is formatted independently of the default locale. The original locale is
        // restored in finally.
        Locale.setDefault(Locale.GERMANY);
        try {
            OrderSearchActivity activity = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
            search(activity, "2025121700004");
            waitUntil(() -> rows(activity) == 1);
            assertEquals(List.of("263"), texts(activity, R.id.order_item_price_yuan));
            assertEquals(List.of(".00"), texts(activity, R.id.order_item_price_jiao));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void resultActionsWorkAsOnTheList() {
        OrderSearchActivity activity = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        search(activity, "耳机");
        waitUntil(() -> rows(activity) == 4);
        // rows: 2025121700002 (待付款), 2025121700005 (待收货, signed), 2025121700007, 2025121700011
        List<View> signs = all(activity, R.id.is_sign);
        // Only visible sign buttons are kept, so index 0 belongs to order 2025121700005.
        signs.removeIf(v -> v.getVisibility() != View.VISIBLE);
        signs.get(0).performClick();
        assertEquals("2025121700005", shadowOf(activity).getNextStartedActivity().getStringExtra("orderNo"));
        // Right button 1 confirms receipt for 2025121700005. The server sets status 3 and the
        // row's status text then updates in place.
        all(activity, R.id.text_right).get(1).performClick();
        waitUntil(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, order("2025121700005").get("status").getAsInt());
        waitUntil(() -> texts(activity, R.id.order_status).contains("已完成"));

        search(activity, "2025121700003");
        waitUntil(() -> rows(activity) == 1);
        // For 2025121700003 the single right button opens EditAddressActivity with merchantId 3001
        // as a long extra.
        all(activity, R.id.text_right).get(0).performClick();
        Intent address = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.norsarix.shop.view.activity.EditAddressActivity", address.getComponent().getClassName());
        assertEquals(3001L, address.getLongExtra("merchantId", 0));
    }
}
