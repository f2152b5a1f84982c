/*
 * Robolectric tests for the home module's navigation and pages: JumpUtils routing by jump type,
 * the web page and its progress bar, keyword and in-store goods search, and the flow from a
 * catalog to its goods list with price sorting. Each test builds activities against the shared
 * test server from HomeTestSupport and uses waitUntil for results that arrive asynchronously. It
 * then reads views or the next started intent.
 */
package com.norsarix.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.view.activity.GoodsDetailsActivity;
import com.norsarix.home.view.activity.GoodsSearchActivity;
import com.norsarix.home.view.activity.Uni02ClassificationActivity;
import com.norsarix.home.view.activity.Uni02ClassificationListActivity;
import com.norsarix.home.view.activity.WebActivity;
import com.norsarix.utils.JumpUtils;
import com.norsarix.utils.ProgressWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jumps the home page's parts make, and the pages they open: web, search and catalogs.
 */
public class HomePagesTest extends HomeTestSupport {

    /**
     * Measures at exactly 320 px wide and up to 5000 px high, then lays out at the measured
     * height. This makes a RecyclerView create its child views, so getChildAt returns rows that
     * can be clicked.
     */
    private void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 320, view.getMeasuredHeight());
    }

    @Test
    public void jumpsGoWhereTheirTypeSays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each toJump is followed by started, which consumes the intent, so each assertion sees
        // only the jump just made.
        JumpUtils.toJump(activity, "goods", "2001");
        Intent goods = started(activity);
        assertEquals(GoodsDetailsActivity.class.getName(), target(goods));
        assertEquals("2001", goods.getStringExtra("id"));
        JumpUtils.toJump(activity, "catalog", "5");
        assertEquals(Uni02ClassificationActivity.class.getName(), target(started(activity)));
        JumpUtils.toJump(activity, "link", "https://h5.example/a", "活动");
        Intent web = started(activity);
        assertEquals(WebActivity.class.getName(), target(web));
        assertEquals("活动", web.getStringExtra("name"));
        JumpUtils.toJump(activity, "custom", "/home/Uni02Activity");
        assertTrue(target(started(activity)).endsWith("Uni02Activity"));
        // An unrecognised type starts nothing and only shows the type error toast.
        JumpUtils.toJump(activity, "coupon", "1");
        assertNull(started(activity));
        assertToast("Type类型错误");
    }

    @Test
    public void webPageLoadsItsUrlWithProgress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", server.url() + "/h5/sale.html").putExtra("name", "活动");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("活动", text(activity.getWindow().getDecorView(), R.id.webview_name));
        ProgressWebView web = activity.findViewById(R.id.webView);
        assertEquals(server.url() + "/h5/sale.html", shadowOf((WebView) web).getLastLoadedUrl());
        // The progress bar is the web view's first child. Progress 40 sets its value, and progress
        // 100 hides it.
        ProgressBar bar = (ProgressBar) web.getChildAt(0);
        shadowOf((WebView) web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, bar.getProgress());
        shadowOf((WebView) web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    /**
     * Types the keyword and fires IME_ACTION_SEARCH on the field, as the keyboard's search key
     * would. It returns the activity without waiting for results.
     */
    private GoodsSearchActivity search(Intent intent, String keyword) {
        GoodsSearchActivity activity = Robolectric.buildActivity(GoodsSearchActivity.class, intent).setup().get();
        EditText edit = activity.findViewById(R.id.goods_search_edit);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    @Test
    public void searchListsTheGoodsAKeywordFinds() {
        GoodsSearchActivity activity = search(new Intent(RuntimeEnvironment.getApplication(), GoodsSearchActivity.class), "杯");
        RecyclerView list = activity.findViewById(R.id.goods_search_result_recycler);
        // The adapter is set only once the search response arrives, so the count is read after it
        // appears.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        layout(list);
        list.getChildAt(0).performClick();
        // The first result row carries goods id 2002 from the server's data.
        assertEquals("2002", started(activity).getStringExtra("id"));

        // show_store false together with merchantId limits the search to one store. This keyword
        // finds nothing there, so the empty text shows, and the request must carry the merchant
        // id.
        Intent store = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchActivity.class).putExtra("show_store", false).putExtra("merchantId", "3002");
        GoodsSearchActivity inStore = search(store, "杯");
        waitUntil(() -> inStore.findViewById(R.id.no_goods_text).getVisibility() == View.VISIBLE);
        assertEquals("3002", server.last("/search/v1/uni02/commodity/page").query("merchantId"));
    }

    @Test
    public void catalogShowsItsSubCatalogsAndTheirSortedGoods() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Uni02ClassificationActivity.class).putExtra("id", "5");
        Uni02ClassificationActivity catalog = Robolectric.buildActivity(Uni02ClassificationActivity.class, intent).setup().get();
        RecyclerView children = catalog.findViewById(R.id.classification_recycler);
        waitUntil(() -> children.getAdapter() != null);
        assertEquals("精选好物", text(catalog.getWindow().getDecorView(), R.id.clazz_top_name));
        assertEquals(3, children.getAdapter().getItemCount());
        layout(children);
        // The third child is sub-catalog 53, which is passed on as catalogId.
        children.getChildAt(2).performClick();
        Intent listIntent = started(catalog);
        assertEquals("53", listIntent.getStringExtra("catalogId"));

        // The list page is built from the very intent the catalog page started.
        Uni02ClassificationListActivity list = Robolectric.buildActivity(Uni02ClassificationListActivity.class, listIntent).setup().get();
        RecyclerView goods = list.findViewById(R.id.uni02_list_recycler);
        waitUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 5);
        assertEquals("数码", text(list.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView tabs = list.findViewById(R.id.uni02_title_recycler);
        layout(tabs);
        // The third tab sorts by price. The first tap sends sortType 2 and puts 19.00 first. The
        // second tap reverses the order to descending, so 239.00 leads.
        tabs.getChildAt(2).performClick();
        waitUntil(() -> "2".equals(server.last("/search/v1/uni02/commodity/page").query("sortType")) && prices(list).get(0).equals("19.00"));
        // The tabs are laid out again so their rows are current before the second tap.
        layout(tabs);
        tabs.getChildAt(2).performClick();
        waitUntil(() -> prices(list).get(0).equals("239.00"));
        assertEquals(Arrays.asList("239.00", "199.00", "159.00", "89.00", "19.00"), prices(list));
    }

    /**
     * Reads every price by creating a fresh view-type-0 holder for each position and binding it,
     * so rows that are not laid out on screen are included too.
     */
    private static ArrayList<String> prices(Uni02ClassificationListActivity list) {
        RecyclerView goods = list.findViewById(R.id.uni02_list_recycler);
        ArrayList<String> prices = new ArrayList<>();
        for (int i = 0; i < goods.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = goods.getAdapter().createViewHolder(goods, 0);
            goods.getAdapter().bindViewHolder(holder, i);
            prices.add(text(holder.itemView, R.id.uni02_top_price));
        }
        return prices;
    }
}
