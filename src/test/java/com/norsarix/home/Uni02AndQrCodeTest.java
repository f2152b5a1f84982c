/*
 * Robolectric tests for the uni02 mall home and the QR code page. The mall test checks its grid,
 * catalog row, paging, banner and goods taps, and its text switcher. A second test trims the
 * server's goods ids so the goods row is hidden. The QR test signs in, waits for the generated
 * image and saves it to the DCIM folder.
 */
package com.norsarix.home;

import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.view.activity.QrCodeActivity;
import com.norsarix.home.view.activity.Uni02Activity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The uni02 mall home and the user's QR code page.
 */
public class Uni02AndQrCodeTest extends HomeTestSupport {

    @Test
    public void uni02MallShowsItsPartsAndPagesItsGoods() throws Exception {
        Uni02Activity mall = Robolectric.buildActivity(Uni02Activity.class).setup().get();
        RecyclerView grid = mall.findViewById(R.id.top_rv);
        // Both lists fill from separate responses, so the test waits for both adapters.
        waitUntil(() -> grid.getAdapter() != null && ((RecyclerView) mall.findViewById(R.id.uni02_cls_rv)).getAdapter() != null);
        assertEquals("已售540件", text(mall.getWindow().getDecorView(), R.id.uni02_row_sale3).replace("已售", "已售"));
        assertEquals(4, ((RecyclerView) mall.findViewById(R.id.uni02_cls_rv)).getAdapter().getItemCount());
        // Ten goods come first, and one load-more adds two to reach twelve.
        assertEquals(10, grid.getAdapter().getItemCount());
        ((SmartRefreshLayout) mall.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil(() -> grid.getAdapter().getItemCount() == 12);

        Banner banner = mall.findViewById(R.id.banner);
        assertEquals(2, banner.getRealCount());
        // The banner adapter keeps its click listener in a private field. The test reads it by
        // reflection and calls it directly with position 1, the second of the two banners, which
        // opens goods 2008.
        Field listener = com.youth.banner.adapter.BannerAdapter.class.getDeclaredField("mOnBannerListener");
        listener.setAccessible(true);
        ((com.youth.banner.listener.OnBannerListener) listener.get(banner.getAdapter())).OnBannerClick(null, 1);
        assertEquals("2008", started(mall).getStringExtra("id"));
        mall.findViewById(R.id.uni02_ll3).performClick();
        assertEquals("2003", started(mall).getStringExtra("id"));

        // Advancing the main looper by 2100 ms runs the switcher's timed change, after which it
        // shows the expected name.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("马克杯", ((TextView) ((TextSwitcher) mall.findViewById(R.id.uni02_text_switcher)).getCurrentView()).getText().toString());
    }

    @Test
    public void uni02MallWithFewerThanFiveGoodsHidesTheirRow() {
        com.google.gson.JsonArray ids = server.data.getAsJsonObject("uni02").getAsJsonObject("1013").getAsJsonArray("commodityIds");
        // Index 4 is removed before index 3 so the first removal does not shift the second. With
        // fewer than five ids, the row is hidden.
        ids.remove(4);
        ids.remove(3);
        Uni02Activity mall = Robolectric.buildActivity(Uni02Activity.class).setup().get();
        waitUntil(() -> ((RecyclerView) mall.findViewById(R.id.uni02_cls_rv)).getAdapter() != null);
        assertEquals(View.GONE, mall.findViewById(R.id.uni02_row_ll).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void qrCodeShowsTheUsersCodeAndSavesIt() {
        signIn();
        // The save needs the DCIM folder to exist, and afterwards the folder must hold exactly one
        // file.
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        QrCodeActivity page = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        ImageView code = page.findViewById(R.id.qr_code_img);
        waitUntil(() -> code.getDrawable() != null);
        assertEquals("10001", text(page.getWindow().getDecorView(), R.id.qr_code_userId));
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
        // The QR request sends appId 1013 in its body.
        assertEquals("1013", server.last("/user/v1/user/qrcode").body.get("appId").getAsString());
        page.findViewById(R.id.to_photoAlbum).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "DCIM").list().length);
        page.findViewById(R.id.to_wechat).performClick();
        page.findViewById(R.id.to_circle_of_friends).performClick();
    }
}
