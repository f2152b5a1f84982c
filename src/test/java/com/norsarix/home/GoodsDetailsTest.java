/*
 * Robolectric tests of the goods details screen, run against the fake server and helpers inherited
 * from HomeTestSupport. Most tests open the screen through details, then click views and check the
 * widgets, the intents started or the records left in server.data. The sku helper goes through the
 * SKU sheet the way a user would. Several tests change server.data before opening the screen to
 * reach the off-sale, missing-goods and no-mini-program branches, and signIn decides whether
 * collect and cart reach the server or lead to login.
 */
package com.norsarix.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norsarix.home.view.activity.BannerActivity;
import com.norsarix.home.view.activity.GoodsDetailsActivity;
import com.norsarix.home.view.details.ProductSkuDialog;
import com.tencent.qcloud.tuicore.TUICore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Goods details, opened from a goods tile of the home tab.
 */
public class GoodsDetailsTest extends HomeTestSupport {

    private GoodsDetailsActivity details(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("id", id);
        GoodsDetailsActivity activity = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        RecyclerView recommend = activity.findViewById(R.id.details_recommend_goods_rv);
        // The recommendation list getting its adapter is taken as the sign that the page has
        // loaded before the test clicks anything.
        waitUntil(() -> recommend.getAdapter() != null);
        return activity;
    }

    private static String shown(View root, int id) {
        // The cast is unchecked, so id must name a TextView under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the SKU sheet from a button and confirms the nth SKU with quantity. */
    private static void sku(GoodsDetailsActivity activity, int button, int option, int quantity, int confirm) {
        activity.findViewById(button).performClick();
        // This assumes the button opened a ProductSkuDialog as the latest dialog, and the cast
        // fails if it did not.
        ProductSkuDialog dialog = (ProductSkuDialog) ShadowDialog.getLatestDialog();
        ViewGroup options = dialog.findViewById(R.id.specification_linear);
        // An option is clicked only when it is not already selected, so an option that is
        // preselected when the sheet opens is left as it is.
        if (!options.getChildAt(option).isSelected()) {
            options.getChildAt(option).performClick();
        }
        // The quantity starts at 1, so quantity n takes n - 1 clicks on plus; quantity 3 gives two
        // clicks.
        for (int i = 1; i < quantity; i++) {
            dialog.findViewById(R.id.btn_sku_quantity_plus).performClick();
        }
        dialog.findViewById(confirm).performClick();
    }

    @Test
    public void homeTileOpensDetailsWithPriceSkuCommentsAndRecommendations() throws Exception {
        HomeHostActivity home = Robolectric.buildActivity(HomeHostActivity.class).setup().get();
        // The goods card list is found by the simple name of its adapter class, polling until that
        // adapter is attached.
        waitUntil(() -> all(home.findViewById(R.id.home_all_view), RecyclerView.class).stream().anyMatch(r -> r.getAdapter() != null && r.getAdapter().getClass().getSimpleName().equals("CardAdapter")));
        RecyclerView oneCols = all(home.findViewById(R.id.home_all_view), RecyclerView.class).stream().filter(r -> r.getAdapter().getClass().getSimpleName().equals("CardAdapter")).findFirst().get();
        // A RecyclerView creates item views only during layout, so the list is measured 320 pixels
        // wide and laid out by hand before its first tile can be clicked.
        oneCols.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        oneCols.layout(0, 0, 320, oneCols.getMeasuredHeight());
        oneCols.getChildAt(0).performClick();
        Intent tile = started(home);
        // The details screen is opened with the exact intent the tile click started, just as the
        // app would open it.
        GoodsDetailsActivity activity = Robolectric.buildActivity(GoodsDetailsActivity.class, tile).setup().get();
        RecyclerView recommend = activity.findViewById(R.id.details_recommend_goods_rv);
        waitUntil(() -> recommend.getAdapter() != null);
        View root = activity.getWindow().getDecorView();
        // The expected price, spec, comment count, freight and shop name all come from the fake
        // server's goods 2001 data.
        assertEquals("59.00", shown(root, R.id.details_price));
        assertEquals("79.00", shown(root, R.id.old_price));
        assertEquals("白色 M", shown(root, R.id.specification_text));
        assertEquals("宝贝评价(3)", shown(root, R.id.baby_comments));
        assertEquals("包邮", shown(root, R.id.details_freight));
        assertEquals("智选自营店", shown(root, R.id.details_shop_name));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.comments_recycler)).getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.store_recommend_recycler)).getAdapter().getItemCount());
        assertEquals(6, recommend.getAdapter().getItemCount());
        // No one is signed in here, and the cart count badge is expected to stay invisible.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.car_num).getVisibility());

        com.youth.banner.Banner banner = activity.findViewById(R.id.banner);
        // The banner offers no click method, so its listener is read from BannerAdapter's private
        // field by reflection and called with position 1, the second picture.
        Field listener = com.youth.banner.adapter.BannerAdapter.class.getDeclaredField("mOnBannerListener");
        listener.setAccessible(true);
        ((com.youth.banner.listener.OnBannerListener) listener.get(banner.getAdapter())).OnBannerClick(null, 1);
        Intent pictures = started(activity);
        assertEquals(BannerActivity.class.getName(), target(pictures));
        assertEquals(2, pictures.getStringArrayListExtra("imgData").size());
        // The picture viewer receives the same position 1 that was passed to the listener, along
        // with both image URLs.
        assertEquals(1, pictures.getIntExtra("clickPosition", -1));
        BannerActivity big = Robolectric.buildActivity(BannerActivity.class, pictures).setup().get();
        assertEquals(2, ((com.youth.banner.Banner) big.findViewById(R.id.banner)).getRealCount());
    }

    @Test
    public void detailsLoadLeavesNoThreadRunning() {
        // This snapshot of live threads lets the wait consider only threads started by the load.
        // The test passes once no new thread with the executor's default pool- name prefix is
        // alive.
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        details("2001");
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> !before.contains(t) && t.getName().startsWith("pool-")));
    }

    @Test
    public void detailsWithoutTheGoodsCloses() {
        // The detail endpoint answers with an empty JSON object, and the screen is expected to
        // finish itself.
        server.on("GET", "/mp/v1/app/uni02/commodity/detail", call -> new JsonObject());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("id", "2001");
        GoodsDetailsActivity activity = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        waitUntil(activity::isFinishing);
    }

    @Test
    public void guestCollectAndCartGoToLogin() {
        GoodsDetailsActivity activity = details("2001");
        activity.findViewById(R.id.details_collection).performClick();
        assertTrue(wentToLogin(activity));
        sku(activity, R.id.add_shopping_trolley, 0, 1, R.id.btn_submit);
        assertTrue(wentToLogin(activity));
        // For a guest, neither action may reach the server, so the two request counts must add up
        // to zero.
        assertEquals(0, requests("/goods/v1/cart/add") + requests("/user/v1/collect/goods/add"));
    }

    @Test
    public void userCollectsAndFillsTheCart() {
        signIn();
        GoodsDetailsActivity activity = details("2001");
        activity.findViewById(R.id.details_collection).performClick();
        // The fake server stores collects under goodsCollects. A second click on the same view is
        // expected to empty that list again, so the one button toggles the collect.
        waitUntil(() -> server.data.has("goodsCollects") && server.data.getAsJsonArray("goodsCollects").size() == 1);
        assertEquals("2001", server.data.getAsJsonArray("goodsCollects").get(0).getAsJsonObject().get("spuId").getAsString());
        activity.findViewById(R.id.details_collection).performClick();
        waitUntil(() -> server.data.getAsJsonArray("goodsCollects").size() == 0);

        // The first add uses SKU 0 with quantity 1 and shows 1 in the badge. The second add uses
        // SKU 1 with quantity 2 from the specification row and brings the total read from
        // details_cart_num_normal to 3.
        sku(activity, R.id.add_shopping_trolley, 0, 1, R.id.btn_submit);
        waitUntil(() -> "1".equals(shown(activity.getWindow().getDecorView(), R.id.details_cart_num)));
        assertEquals("已加入购物车", ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.norsarix.utils.R.id.toast_tv)).getText().toString());
        sku(activity, R.id.details_specification, 1, 2, R.id.btn_submit);
        waitUntil(() -> "3".equals(shown(activity.getWindow().getDecorView(), R.id.details_cart_num_normal)));
        // Confirming SKU 1 also replaces the spec text on the page.
        assertEquals("黑色 L", shown(activity.getWindow().getDecorView(), R.id.specification_text));
        // The fake server keeps one cart record per add, so two adds make two records. The second
        // record holds SKU 20012, count 2 and the signed-in user's id.
        JsonArray carts = server.data.getAsJsonArray("carts");
        assertEquals(2, carts.size());
        JsonObject second = carts.get(1).getAsJsonObject();
        assertEquals("20012", second.get("skuId").getAsString());
        assertEquals(2, second.get("count").getAsInt());
        assertEquals("10001", second.get("userId").getAsString());
    }

    @Test
    public void buyNowConfirmsTheChosenSku() {
        signIn();
        GoodsDetailsActivity activity = details("2001");
        // Buy now with SKU 1 and quantity 3 is expected to finish the details screen and open
        // order confirmation directly, without any cart request.
        sku(activity, R.id.now_buy, 1, 3, R.id.btn_submit);
        assertTrue(activity.isFinishing());
        Intent order = started(activity);
        assertTrue(target(order).endsWith("ConfirmOrderActivity"));
        assertEquals(1, order.getIntExtra("type", 0));
        assertEquals(20012L, order.getLongExtra("skuId", 0));
        assertEquals(3, order.getIntExtra("count", 0));
        assertEquals(3001L, order.getLongExtra("merchantId", 0));
        assertEquals(0, requests("/goods/v1/cart/add"));
    }

    @Test
    public void contactMerchantOpensTheChat() {
        signIn();
        GoodsDetailsActivity activity = details("2001");
        activity.findViewById(R.id.contact_merchants).performClick();
        assertEquals("TUIC2CChatActivity", TUICore.lastActivity);
        assertEquals("m3001", TUICore.lastParams.getString("chatId"));
        assertEquals("2001", TUICore.lastParams.getString("chatGoodsId"));
        assertEquals("白色 M", TUICore.lastParams.getString("chatGoodsSpc"));
    }

    @Test
    public void shareOffersMiniProgramMomentsAndCopy() {
        // Removing the 1013 entry from miniPrograms leaves the shop with no mini program, so
        // sharing to a WeChat friend only shows a toast.
        server.data.getAsJsonObject("miniPrograms").remove("1013");
        GoodsDetailsActivity activity = details("2001");
        activity.findViewById(R.id.to_normal_share).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.share_to_wx_friend).performClick();
        assertEquals("该店铺暂无小程序", ShadowToast.getTextOfLatestToast());
        popup.getContentView().findViewById(R.id.share_to_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must end with the goodsId query parameter 20011.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("goodsId=20011"));
        popup.getContentView().findViewById(R.id.share_cancel).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void goodsOffSaleAreMaskedUntilLeft() {
        // Goods 2002 is marked with state 1 in the fake catalog before it is opened, and the
        // screen is expected to cover itself with a mask popup.
        for (JsonElement g : server.data.getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("id").getAsString().equals("2002")) {
                g.getAsJsonObject().addProperty("state", 1);
            }
        }
        GoodsDetailsActivity activity = details("2002");
        PopupWindow mask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(mask.isShowing());
        // While the mask is showing, a down event at (10, 10) dispatched to the activity must not
        // be handled.
        assertFalse(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        // Leaving through the mask's back button finishes the details screen.
        mask.getContentView().findViewById(com.norsarix.utils.R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
