/*
 * Robolectric tests of the home tab, hosted by HomeHostActivity and backed by the fake server and
 * helpers of HomeTestSupport. Most tests open the home through home() and inspect the component
 * views it builds. Others drive pull-to-refresh, banners, the tag sphere and the scanner, or
 * change server.data first to reach other page layouts, failures and the forced-update dialog. A
 * few tests build waterfall adapters, the Rubik cube view and the image helpers directly from
 * Gson-parsed beans, outside any activity. The banner and SwipeRefreshLayout keep their listeners
 * in private fields, so reflection is used to reach them.
 */
package com.norsarix.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norsarix.home.adapter.GoodsWaterFallAdapter;
import com.norsarix.home.adapter.GoodsWaterFallNormalAdapter;
import com.norsarix.home.view.DividingDashedLineView;
import com.norsarix.home.view.DividingLineView;
import com.norsarix.home.view.GetRubikCube;
import com.norsarix.home.view.McMarkingView;
import com.norsarix.home.view.activity.Uni02ClassificationListActivity;
import com.norsarix.mvp.bean.HomeEntity;
import com.norsarix.mvp.bean.HomeGoodsEntity;
import com.norsarix.soulplanet.view.SoulPlanetsView;
import com.norsarix.utils.GlideLoadUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends HomeTestSupport {

    private HomeHostActivity home() {
        HomeHostActivity activity = Robolectric.buildActivity(HomeHostActivity.class).setup().get();
        // A non-empty home_all_view is taken as the sign that the home data has been turned into
        // component views.
        waitUntil(() -> ((LinearLayout) activity.findViewById(R.id.home_all_view)).getChildCount() > 0);
        return activity;
    }

    @Test
    public void homeShowsHeaderAndEveryComponentKind() {
        HomeHostActivity activity = home();
        LinearLayout all = activity.findViewById(R.id.home_all_view);
        // The fake server's page 1013 yields 23 component views, and the refresh test expects the
        // same count afterwards.
        assertEquals(23, all.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tool_rl).getVisibility());
        // The warehouse name from the home response is saved into the preferences that prefs()
        // reads.
        assertEquals("智选云仓", prefs().getString("CloudWarehouseName", null));
        assertEquals(1, all(all, Banner.class).size());
        assertEquals(1, all(all, DividingLineView.class).size());
        assertEquals(1, all(all, DividingDashedLineView.class).size());
        assertEquals(3, all(all, McMarkingView.class).size());
        // The third marketing view is created but hidden.
        assertEquals(View.GONE, all(all, McMarkingView.class).get(2).getVisibility());
        withText(all, "新人下单立减10元，全场满99包邮");
        withText(all, "尚品汇");
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // There are two goods tabs and two pager pages, one per tab.
        assertEquals(2, tabs.getTabCount());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void goodsTabsListTheirCatalogAndLoadMore() {
        HomeHostActivity activity = home();
        // Each goods tab asks for its first page, so two tabs make two page requests before the
        // first list is read.
        waitUntil(() -> requests("/search/v1/uni02/commodity/page") == 2 && all(activity.findViewById(R.id.view_pager), SmartRefreshLayout.class).size() > 0);
        SmartRefreshLayout first = all(activity.findViewById(R.id.view_pager), SmartRefreshLayout.class).get(0);
        RecyclerView list = all(first, RecyclerView.class).get(0);
        assertEquals(10, list.getAdapter().getItemCount());
        waitUntil(first::autoLoadMore); // load more is set up once the last tab's goods are in
        // Load more adds the second page: growing from 10 to 12 items means page 2 of catalog 5
        // brought two goods.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("2", server.last("/search/v1/uni02/commodity/page").query("pageNum"));
        assertEquals("5", server.last("/search/v1/uni02/commodity/page").query("catalogId"));
        // An exact height of 20000 pixels lets the list lay out all 12 items, so position 11, the
        // last one, gets a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 20000);
        assertNotNull(list.findViewHolderForAdapterPosition(11));
    }

    /** Runs the refresh listener the home tab set on its pull-to-refresh layout, as a pull does. */
    private static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        // mListener is the private field where SwipeRefreshLayout keeps the listener given to
        // setOnRefreshListener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void pullToRefreshReloadsTheHome() throws Exception {
        HomeHostActivity activity = home();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.home_swipe_refresh);
        pullToRefresh(swipe);
        // A second home request shows the page was fetched again. The count must settle back to
        // 23, so the refresh replaces the old components instead of appending to them.
        waitUntil(() -> requests("/ahp/v1/home") == 2);
        waitUntil(() -> ((LinearLayout) activity.findViewById(R.id.home_all_view)).getChildCount() == 23);
    }

    @Test
    public void failedPullToRefreshStopsAndSaysSo() throws Exception {
        HomeHostActivity activity = home();
        // The start's own three-second check runs first, so only the failure can end this refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // From here on, every home request throws on the fake server, so the refresh can only
        // fail.
        server.on("GET", "/ahp/v1/home", call -> { throw new IllegalStateException(); });
        SwipeRefreshLayout swipe = activity.findViewById(R.id.home_swipe_refresh);
        // The spinner is turned on by hand, as a real pull would do, so the test can see it being
        // turned off.
        swipe.setRefreshing(true);
        pullToRefresh(swipe);
        // Each poll advances the main looper by three seconds so that delayed main-thread work
        // runs, and the loop ends once the indicator is off.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            return !swipe.isRefreshing();
        });
        assertEquals("刷新失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshWithFewerSearchHintsGoesOnFlipping() throws Exception {
        HomeHostActivity activity = home();
        LinearLayout all = activity.findViewById(R.id.home_all_view);
        TextSwitcher shown = all(all, TextSwitcher.class).get(0);
        // The first switcher is given 4.1 seconds of main-thread time before the page changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        // The third search hint is removed from the first component, so the refreshed page has one
        // hint fewer than the old switcher had.
        server.data.getAsJsonObject("homePages").getAsJsonObject("1013").getAsJsonObject("pages").getAsJsonArray("componentList")
                .get(0).getAsJsonObject().getAsJsonArray("searchDiscovery").remove(2);
        pullToRefresh(activity.findViewById(R.id.home_swipe_refresh));
        // The wait ends when the rebuilt page holds exactly one switcher and it is a new instance,
        // not the one from before the refresh.
        waitUntil(() -> all(all, TextSwitcher.class).size() == 1 && all(all, TextSwitcher.class).get(0) != shown);
        // After 2.1 more seconds the new switcher is expected to show the hint checked below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        TextSwitcher hints = all(all, TextSwitcher.class).get(0);
        assertEquals("T恤", ((TextView) hints.getCurrentView()).getText().toString());
    }

    @Test
    public void headerPictureThatCannotBeHadLeavesTheHomeRunning() {
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions from any thread are recorded instead of ending the run. The previous
        // handler is put back in finally so later tests keep their normal behaviour.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        // The example domain is reserved by standard and does not resolve, so downloading this
        // background picture cannot succeed.
        server.data.getAsJsonObject("homePages").getAsJsonObject("1013").getAsJsonObject("config").addProperty("backgroundImage", "https://img.shop.example/home-bg.png");
        try {
            home();
            // the download's thread either dies of an uncaught exception or waits for more work
            waitUntil(() -> crash.get() != null || Thread.getAllStackTraces().entrySet().stream().anyMatch(e -> !before.contains(e.getKey())
                    && e.getKey().getName().startsWith("pool-") && Arrays.stream(e.getValue()).anyMatch(f -> f.getMethodName().equals("getTask"))));
            // The test passes only if no exception reached the recording handler.
            assertNull(crash.get());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void sphereHomeRoutesItsTags() {
        // Page 1013 is replaced with the sphere page, so the home shows a tag sphere instead of
        // the component list.
        server.data.getAsJsonObject("homePages").add("1013", server.data.getAsJsonObject("homePages").get("sphere"));
        HomeHostActivity activity = Robolectric.buildActivity(HomeHostActivity.class).setup().get();
        // This test waits on home_view rather than through home(), because home() waits for
        // children in home_all_view.
        waitUntil(() -> all(activity.findViewById(R.id.home_view), SoulPlanetsView.class).size() == 1);
        SoulPlanetsView planet = all(activity.findViewById(R.id.home_view), SoulPlanetsView.class).get(0);
        assertEquals(7, planet.getChildCount());
        // Tags 0, 3 and 6 are expected to open a catalog list, open a marketing page with its
        // colour, and show a toast for a tag without a path.
        planet.getChildAt(0).performClick();
        Intent list = started(activity);
        assertEquals(Uni02ClassificationListActivity.class.getName(), target(list));
        assertEquals("501", list.getStringExtra("catalogId"));
        planet.getChildAt(3).performClick();
        Intent topic = started(activity);
        assertTrue(target(topic).endsWith("McMarketStyleOneActivity"));
        assertEquals("701", topic.getStringExtra("mcMarketingStyleId"));
        assertEquals("天空蓝", topic.getStringExtra("color_2"));
        planet.getChildAt(6).performClick();
        assertToast("路径为空,请设置正确跳转路径");
    }

    @Test
    public void updateCheckOffersTheUpdate() {
        JsonObject upgrade = server.data.getAsJsonObject("appUpgrade").getAsJsonObject("1013");
        // A latest version of 2 with FORCE mode is expected to bring up an update dialog as soon
        // as the home opens.
        upgrade.addProperty("latestVersion", 2);
        upgrade.addProperty("upgradeMode", "FORCE");
        home();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog force = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", text(force.getWindow().getDecorView(), com.norsarix.utils.R.id.title));
        // In forced mode, back is dispatched and the dialog must stay showing, and its no button
        // is hidden.
        force.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(force.isShowing());
        assertEquals(View.GONE, force.findViewById(com.norsarix.utils.R.id.no).getVisibility());
        force.findViewById(com.norsarix.utils.R.id.yes).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("软件版本更新", text(confirm.getWindow().getDecorView(), com.norsarix.utils.R.id.title));
        // no external storage here, so the download stops before it connects anywhere
        assertFalse(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()));
        // Confirming the second dialog is expected to show an alert dialog that holds a progress
        // view.
        confirm.findViewById(com.norsarix.utils.R.id.yes).performClick();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.progress));
    }

    @Test
    public void scanResultOpensTheWebPage() {
        HomeHostActivity activity = home();
        activity.findViewById(R.id.scan_img).performClick();
        // Clicking scan records that the camera has been asked for, so CAMERA_FIRST_INTO becomes
        // false.
        assertFalse(prefs().getBoolean("CAMERA_FIRST_INTO", true));
        // The queue is cleared so that only launches caused by the permission results below are
        // seen.
        shadowOf(activity).clearNextStartedActivities();
        // With request code 101, a result of -1 (PackageManager.PERMISSION_DENIED) starts nothing,
        // and a result of 0 (PERMISSION_GRANTED) opens the capture screen for a result.
        activity.fragment.onRequestPermissionsResult(101, new String[]{android.Manifest.permission.CAMERA}, new int[]{-1});
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        activity.fragment.onRequestPermissionsResult(101, new String[]{android.Manifest.permission.CAMERA}, new int[]{0});
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), target(scan));
        // The scanned text comes back under codedContent, and a URL on the fake server is expected
        // to open WebActivity with payFlag set.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", server.url() + "/h5/pay?order=1"));
        Intent web = started(activity);
        assertTrue(target(web).endsWith("WebActivity"));
        assertEquals(server.url() + "/h5/pay?order=1", web.getStringExtra("url"));
        assertTrue(web.getBooleanExtra("payFlag", false));
    }

    @Test
    public void aCatalogBannerOpensOneCatalogPage() throws Exception {
        HomeHostActivity activity = home();
        Banner banner = all(activity.findViewById(R.id.home_all_view), Banner.class).get(0);
        // The banner listener is reached through the same private BannerAdapter field as on the
        // details screen, then clicked at position 1.
        Field listener = com.youth.banner.adapter.BannerAdapter.class.getDeclaredField("mOnBannerListener");
        listener.setAccessible(true);
        ((com.youth.banner.listener.OnBannerListener) listener.get(banner.getAdapter())).OnBannerClick(null, 1);
        Intent catalog = started(activity);
        assertEquals(com.norsarix.home.view.activity.Uni02ClassificationActivity.class.getName(), target(catalog));
        assertEquals("5", catalog.getStringExtra("id"));
        // The click must start exactly one activity, so a second read of the queue returns null.
        assertEquals(null, started(activity));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aGoodsCardBoundAgainShowsTheNextGoodsBadgeAndImageSize() {
        Context context = RuntimeEnvironment.getApplication();
        // The first goods has an image name with _400_600 and the new flag, and the second has
        // neither. Gson's fromJson on a string parses leniently, so the single quotes are
        // accepted.
        String goods = "[{'img':'" + server.url() + "/img/new_in/a_400_600.png','isNew':true},{'img':'" + server.url() + "/img/new_in/b.png'}]";
        List<HomeGoodsEntity.DataBean> tabGoods = new Gson().fromJson(goods, new TypeToken<List<HomeGoodsEntity.DataBean>>() {}.getType());
        List<HomeEntity.DataBean.PagesBean.ComponentListBean.GoodsDataBean.ListBeanX> homeGoods = new Gson().fromJson(goods,
                new TypeToken<List<HomeEntity.DataBean.PagesBean.ComponentListBean.GoodsDataBean.ListBeanX>>() {}.getType());
        HomeEntity.DataBean.PagesBean.ComponentListBean.StylesBean styles = new Gson().fromJson("{'cmpRadius':8,'border':'basis'}",
                HomeEntity.DataBean.PagesBean.ComponentListBean.StylesBean.class);
        // The same bind checks run for the tab waterfall adapter and the home waterfall adapter.
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[]{new GoodsWaterFallNormalAdapter(context, tabGoods, ""), new GoodsWaterFallAdapter(context, homeGoods, "", styles)}) {
            RecyclerView.ViewHolder card = adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(card, 0);
            int tall = card.itemView.findViewById(R.id.waterfall_img).getLayoutParams().height;
            adapter.onBindViewHolder(card, 1);
            assertEquals(View.GONE, card.itemView.findViewById(R.id.show_new).getVisibility());
            // Rebinding the holder to the second goods must clear the new badge. The first image,
            // sized 400 by 600, must be 1.5 times the second's height; for example, if the second
            // binds at 200, the first was 300.
            assertEquals(tall, (int) (1.5 * card.itemView.findViewById(R.id.waterfall_img).getLayoutParams().height));
        }
    }

    @Test
    public void sixStyleCubeKeepsItsImagesInside() {
        // Component 10 of page 1013 is the six-image cube, as the next assertion checks.
        JsonObject component = server.data.getAsJsonObject("homePages").getAsJsonObject("1013").getAsJsonObject("pages").getAsJsonArray("componentList").get(10).getAsJsonObject();
        assertEquals("capcub6", component.getAsJsonObject("cube").get("model").getAsString());
        LinearLayout cube = new GetRubikCube().capCub6(RuntimeEnvironment.getApplication(), new Gson().fromJson(component, HomeEntity.DataBean.PagesBean.ComponentListBean.class));
        // capCub6 sets the cube's own layout params, and those give the exact size it is measured
        // and laid out at.
        ViewGroup.LayoutParams size = cube.getLayoutParams();
        cube.measure(View.MeasureSpec.makeMeasureSpec(size.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size.height, View.MeasureSpec.EXACTLY));
        cube.layout(0, 0, size.width, size.height);
        for (ImageView image : all(cube, ImageView.class)) {
            Rect bounds = new Rect(0, 0, image.getWidth(), image.getHeight());
            // Each image's bounds are mapped into the cube's coordinates, so nested images are
            // also checked against the cube's height.
            cube.offsetDescendantRectToMyCoords(image, bounds);
            assertTrue(bounds.bottom + " > " + size.height, bounds.bottom <= size.height);
        }
    }

    @Test
    public void imageHelpersCropToTheirViewWithTheirOptions() {
        Context context = RuntimeEnvironment.getApplication();
        List<ImageView> views = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            views.add(new ImageView(context));
            views.get(i).setLayoutParams(new ViewGroup.LayoutParams(40, 20));
        }
        String picture = server.url() + "/img/goods-2001_400_400.png";
        // The explicit 30 by 10 size wins over the view's 40 by 20, while the other helpers below
        // crop to the view's own size.
        GlideLoadUtils.loadImageSize(context, picture, views.get(0), 30, 10, 4);
        GlideLoadUtils.loadCircleImageDp8(context, picture, views.get(1));
        GlideLoadUtils.loadRoundCircleImage(context, picture, views.get(2), 4);
        GlideLoadUtils.loadCustRoundCircleImage(context, picture, views.get(3), 4);
        GlideLoadUtils.loadBlurImage(context, picture, views.get(4), 4);
        GlideLoadUtils.loadBlackImage(context, picture, views.get(5));
        // With a null URL, the seventh view is expected to end up with a ColorDrawable.
        GlideLoadUtils.loadCircleImageDp8(context, null, views.get(6));
        LinearLayout row = new LinearLayout(context);
        View background = new View(context);
        row.addView(background);
        GlideLoadUtils.setGlideImage(context, background, picture);
        // The null-URL view is left out of the wait, and the background view must also receive a
        // drawable.
        waitUntil(() -> views.subList(0, 6).stream().allMatch(view -> view.getDrawable() != null) && background.getBackground() != null);
        assertEquals("30x10", views.get(0).getDrawable().getIntrinsicWidth() + "x" + views.get(0).getDrawable().getIntrinsicHeight());
        for (ImageView view : views.subList(1, 6)) {
            assertEquals("40x20", view.getDrawable().getIntrinsicWidth() + "x" + view.getDrawable().getIntrinsicHeight());
        }
        assertTrue(views.get(6).getDrawable() instanceof ColorDrawable);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // setGlideImage is expected to size the background view as a square with the screen's
        // width.
        assertEquals(width + "x" + width, background.getLayoutParams().width + "x" + background.getLayoutParams().height);
    }
}
