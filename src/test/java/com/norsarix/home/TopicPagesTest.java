/*
 * Robolectric tests for the three marketing topic pages, each opened with a topic id and a colour
 * name in its intent. They check the first topic's fixed slots, its paged goods list and its retry
 * after a failed page. They also check the second topic's end date and list, and that ended topics
 * or topics with too few goods close the page.
 */
package com.norsarix.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.view.activity.McMarketStyleOneActivity;
import com.norsarix.home.view.activity.McMarketStyleThreeActivity;
import com.norsarix.home.view.activity.McMarketStyleTwoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The marketing topic pages, opened as the marketing component and the sphere home open them.
 */
public class TopicPagesTest extends HomeTestSupport {

    /**
     * Puts the topic id in mcMarketingStyleId and the colour name in color_2. The tests pass null
     * for the second and third pages.
     */
    private static <T extends Activity> T open(Class<T> page, String id, String color) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page).putExtra("mcMarketingStyleId", id).putExtra("color_2", color);
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    @Test
    public void topicOneShowsFourSlotsThenPagesTheRest() {
        McMarketStyleOneActivity page = open(McMarketStyleOneActivity.class, "701", "天空蓝");
        RecyclerView grid = page.findViewById(R.id.mcMarketStyleOne_goods_rv);
        waitUntil(() -> grid.getAdapter() != null && text(page.getWindow().getDecorView(), R.id.mcMarketStyleOne_name).length() > 0);
        assertEquals("夏日清凉专场", text(page.getWindow().getDecorView(), R.id.mcMarketStyleOne_name));
        assertEquals("59.00", text(page.getWindow().getDecorView(), R.id.mcMarketStyleOne_goods_price1));
        assertEquals("纯棉袜子", text(page.getWindow().getDecorView(), R.id.mcMarketStyleOne_goods_name4));
        // Checks the first slot's background colour for the colour name passed in.
        assertEquals(0xFFB3C3F2, ((ColorDrawable) page.findViewById(R.id.mcMarketStyleOne_goods_color1).getBackground()).getColor());
        // After the four slots the grid holds six goods, and one load-more brings it to eight. A
        // second load-more finds nothing: a third search request is made, the footer shows its
        // no-more text, and the count stays at eight.
        assertEquals(6, grid.getAdapter().getItemCount());
        SmartRefreshLayout more = page.findViewById(R.id.mcMarketStyleOne_goods_sm);
        more.autoLoadMore();
        waitUntil(() -> grid.getAdapter().getItemCount() == 8);
        more.autoLoadMore();
        waitUntil(() -> requests("/search/v1/uni02/commodity/page") == 3);
        // The footer text is found by scanning every TextView under the refresh layout.
        waitUntil(() -> all(more, android.widget.TextView.class).stream().anyMatch(t -> t.getText().toString().equals("没有更多数据了")));
        assertEquals(8, grid.getAdapter().getItemCount());
        // The first slot opens goods 2001.
        page.findViewById(R.id.mcMarketStyleOne_goods_rl1).performClick();
        assertEquals("2001", started(page).getStringExtra("id"));
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() {
        McMarketStyleOneActivity page = open(McMarketStyleOneActivity.class, "701", "天空蓝");
        RecyclerView grid = page.findViewById(R.id.mcMarketStyleOne_goods_rv);
        waitUntil(() -> grid.getAdapter() != null);
        // without its goods list the stand-in drops the next page's connection
        com.google.gson.JsonObject promotion = server.data.getAsJsonArray("promotions").get(0).getAsJsonObject();
        // Removing goodsIds makes the next page request fail, so a toast appears. After putting it
        // back, loading again must request page 2 again.
        com.google.gson.JsonElement goods = promotion.remove("goodsIds");
        SmartRefreshLayout more = page.findViewById(R.id.mcMarketStyleOne_goods_sm);
        more.autoLoadMore();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        promotion.add("goodsIds", goods);
        more.autoLoadMore();
        waitUntil(() -> grid.getAdapter().getItemCount() == 8);
        assertEquals("2", server.last("/search/v1/uni02/commodity/page").query("pageNum"));
    }

    @Test
    public void topicTwoShowsItsEndDateAndList() {
        McMarketStyleTwoActivity page = open(McMarketStyleTwoActivity.class, "702", null);
        RecyclerView list = page.findViewById(R.id.mcMarketStyleTwo_goods_rv);
        waitUntil(() -> list.getAdapter() != null && text(page.getWindow().getDecorView(), R.id.mcMarketStyleTwo_goods_year).length() > 0);
        String shown = text(page.getWindow().getDecorView(), R.id.mcMarketStyleTwo_goods_year) + "-" + text(page.getWindow().getDecorView(), R.id.mcMarketStyleTwo_goods_month)
                + "-" + text(page.getWindow().getDecorView(), R.id.mcMarketStyleTwo_goods_day);
        // The expected date is the same fixed instant formatted in the JVM's default time zone. It
        // is compared with the year, month and day views joined by dashes.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1798732800000L)), shown);
        assertEquals(2, list.getAdapter().getItemCount());
        // The goods list request carries the topic id as promotionsId.
        assertEquals("702", server.last("/search/v1/uni02/commodity/page").query("promotionsId"));
    }

    @Test
    public void endedTopicSaysSoAndCloses() {
        McMarketStyleThreeActivity page = open(McMarketStyleThreeActivity.class, "703", null);
        // The ended dialog appears asynchronously, and its yes button must finish the page.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog ended = ShadowDialog.getLatestDialog();
        assertEquals("活动结束，敬请期待!!", text(ended.getWindow().getDecorView(), com.norsarix.utils.R.id.message));
        ended.findViewById(com.norsarix.utils.R.id.yes).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void topicsWithTooFewGoodsClose() {
        // Topic 704 has too few goods for either page. Style one closes with a toast naming four
        // goods, and style three with one naming three.
        McMarketStyleOneActivity one = open(McMarketStyleOneActivity.class, "704", "柠檬黄");
        waitUntil(one::isFinishing);
        assertEquals("专题详情至少添加4个商品", ShadowToast.getTextOfLatestToast());
        McMarketStyleThreeActivity three = open(McMarketStyleThreeActivity.class, "704", null);
        waitUntil(three::isFinishing);
        assertEquals("专题详情至少添加3个商品", ShadowToast.getTextOfLatestToast());
    }
}
