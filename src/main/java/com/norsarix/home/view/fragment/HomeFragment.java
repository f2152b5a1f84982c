/*
 * Builds the app's home screen from a server page description and drives its refresh, search hint,
 * scanning and update prompts. initData creates the presenter and asks for the page and a version
 * check, and the presenter answers through onHomeSuccess, onHomeGoodsSuccess, refreshHome and
 * onHomeCheckSuccess. onHomeSuccess either swaps in a rotating sphere layout (config type 2) or
 * walks the component list. In that walk it builds one view per component and places it through
 * addViewEstimate into one of two containers chosen by hasGoodsTab. A goods-tab component loads
 * its tabs one request at a time, and the per-tab lists smartList, pageIndexList, dataBeanList and
 * goodsWaterFallNormalAdapterList stay aligned by position. Pull-to-refresh clears that shared
 * state before asking for the page again.
 */
package com.norsarix.home.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norsarix.home.R;
import com.norsarix.home.adapter.GoodsWaterFallNormalAdapter;
import com.norsarix.home.adapter.HomeBottomRecyclerNormalAdapter;
import com.norsarix.home.adapter.TestAdapter;
import com.norsarix.home.adapter.ViewPageAdapter;
import com.norsarix.home.contract.HomeContract;
import com.norsarix.home.model.HomeModel;
import com.norsarix.home.presenter.HomePresenter;
import com.norsarix.home.service.UpdateManager;
import com.norsarix.home.view.BannerView;
import com.norsarix.home.view.ClassificationGoodsList;
import com.norsarix.home.view.DividingDashedLineView;
import com.norsarix.home.view.DividingLineView;
import com.norsarix.home.view.GetRubikCube;
import com.norsarix.home.view.GoodsListView;
import com.norsarix.home.view.McMarkingView;
import com.norsarix.home.view.NoticeView;
import com.norsarix.home.view.TeletextNavigationView;
import com.norsarix.home.view.activity.GoodsSearchActivity;
import com.norsarix.home.view.activity.Uni02ClassificationActivity;
import com.norsarix.home.view.activity.Uni02ClassificationListActivity;
import com.norsarix.home.view.details.DisplayUtil;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.CheckEntity;
import com.norsarix.mvp.bean.HomeEntity;
import com.norsarix.mvp.bean.HomeGoodsEntity;
import com.norsarix.mvp.bean.IntegerEntity;
import com.norsarix.mvp.view.BaseMvpFragment;
import com.norsarix.soulplanet.view.SoulPlanetsView;
import com.norsarix.utils.APKVersionCodeUtils;
import com.norsarix.utils.ColorUtils;
import com.norsarix.utils.DialogUtils;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.JumpUtils;
import com.norsarix.utils.LoadNetWorkImg;
import com.norsarix.utils.SaaSUtils;
import com.norsarix.utils.SharedPreferencesUtils;
import com.norsarix.utils.VpSwipeRefreshLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.youth.banner.Banner;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Implements the HomeView callbacks the presenter calls with results; most fields hold the latest
 * parsed component data or the views built from it, and are overwritten each time a page response
 * is rendered.
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.HomeView {
    /**
     * Created in initData; every page, goods, load-more and version request in this fragment goes
     * through it, including the one made by the pull-to-refresh listener installed in
     * onHomeSuccess.
     */
    HomePresenter homePresenter;
    /**
     * Camera-permission hint shown by showPopupWindow on the first scan tap and dismissed by
     * dismissPopupWindow when the permission result arrives.
     */
    PopupWindow popupWindow;
    /**
     * Holds the last cube layout built by setRubikCube; each matching model overwrites it before
     * it is added.
     */
    LinearLayout linearLayout;
    NoticeView noticeView;
    /**
     * Fallback hint shown by the flipping runnable when searchDiscovery is null or empty;
     * onHomeSuccess takes it from the first component's value text or sets a fixed default.
     */
    String text;
    /**
     * Position in searchDiscovery of the next hint to show; reset to 0 whenever an McSearch
     * component is built and wrapped back to 0 once it reaches the list size.
     */
    private int index = 0;
    /**
     * Page-level pull-to-refresh; turned off for the sphere layout and, in the component layout on
     * API 23 and above, enabled only while the content sits at its top.
     */
    private VpSwipeRefreshLayout swipeRefreshLayout;
    List<HomeEntity.DataBean.PagesBean.ComponentListBean.TabListBean> tabList;
    HomeEntity.DataBean.PagesBean.ComponentListBean.AttrsBean tabAttrs, bannerAttrs;
    HomeEntity.DataBean.PagesBean.ComponentListBean.StylesBean styles, tabStyles, searchBoxStyles, emptyStyles;
    List<HomeEntity.DataBean.PagesBean.ComponentListBean.ListBean> bannerList;
    HomeEntity.DataBean.PagesBean.ComponentListBean.NoticeContentBean noticeContent;
    HomeEntity.DataBean.PagesBean.ComponentListBean.NoticeStylesBean noticeStyles;
    private ImageView scanImg;
    private ImageView logoImg;
    private LinearLayout home_search;
    private TextSwitcher textSwitcher;
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed it; it
     * carries the two-second hint rotation.
     */
    private Handler handler = new Handler();
    /**
     * Gate read by runnable at the start of each run; stopFlipping clears it so a run already
     * queued returns without rescheduling.
     */
    private boolean isFlipping = false;
    HomeEntity.DataBean.PagesBean.ComponentListBean.ValueBean searchBoxValue;
    // hot words rolled through the search box
    List<String> searchDiscovery;
    /**
     * componentArrayList records each component name in page order and is only logged; banImg
     * holds the image URLs of the most recent banner built.
     */
    ArrayList<String> componentArrayList, banImg;
    /**
     * Theme color read from preferences, defaulting to #002FA7, used when the page config gives
     * neither a background image nor a background color.
     */
    String mTopicColor;
    HomeEntity.DataBean.PagesBean.ComponentListBean.ImageStyleBean imageStyle;
    HomeEntity.DataBean.PagesBean.ComponentListBean.ImageValueBean imageValue;
    // true when the page has a goods tab component, so views go into the collapsing layout
    private boolean hasGoodsTab = false;
    /**
     * One page per goods tab, index i being the ViewPager page for tab i; setTabsList fills it
     * with placeholders and setTabGoodsList replaces their contents in order.
     */
    private List<LinearLayout> linearLayoutList = new ArrayList<>();
    /**
     * Last McTabsGoods component met while walking the component list.
     */
    private HomeEntity.DataBean.PagesBean.ComponentListBean mComponentListBean;
    /**
     * Page index in linearLayoutList that the next first-page goods response fills; advanced once
     * per response and reset to 0 by pull-to-refresh.
     */
    private int goodsTabPosition = 0;
    /**
     * Index of the next tab whose first page is requested; starts at 1 because setTabsList
     * requests tab 0 itself, and is reset to 1 on refresh.
     */
    private int tabIndex = 1;
    /**
     * Tab that refreshHome applies load-more pages to; onTabSelected writes the tab position here.
     */
    private int selectedTabIndex = 1;
    /**
     * Per-tab goods gathered so far; load-more pages are appended to the entry for
     * selectedTabIndex and handed back to that tab's adapter.
     */
    private List<List<HomeGoodsEntity.DataBean>> dataBeanList = new ArrayList<>();
    private RelativeLayout homeView;
    private RelativeLayout toolBackground;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Per-tab refresh layouts, in the order first-page responses arrive; that order matches tab
     * order because each next request is sent only after the previous response is handled.
     */
    private List<SmartRefreshLayout> smartList = new ArrayList<>();
    /**
     * Per-tab adapters; a tab whose first page came back empty still gets an unattached adapter so
     * indices line up with the other per-tab lists.
     */
    private List<GoodsWaterFallNormalAdapter> goodsWaterFallNormalAdapterList = new ArrayList<>();
    private LinearLayout homeAllView;
    private LinearLayout homeAllViewSecond;
    private ScrollView homeScrollview;
    private ScrollView homeScrollViewSecond;
    private AppBarLayout appLayout;
    private SmartRefreshLayout smartRefreshLayout;
    private List<HomeGoodsEntity.DataBean> mDetailsData;
    /**
     * Per-tab next page number for load-more; each entry starts at 2 because page 1 comes from the
     * first request, and refreshHome raises it only when a page brings goods.
     */
    private List<IntegerEntity> pageIndexList = new ArrayList<>();
    private ImageView qrCodeImg;
    private RelativeLayout toolRl;
    /**
     * Goods tab descriptors of the current McTabsGoods component; each supplies a tab label and
     * the value sent as the goods query.
     */
    private List<HomeEntity.DataBean.PagesBean.ComponentListBean.TabsBeanX.TabselectBean.TabsBean> tabselect;

    /**
     * Renders a whole page response. Order matters: header icons first, then either the sphere
     * layout with an early return, or clearing both containers and settling hasGoodsTab before any
     * component view is built, so addViewEstimate routes every view to the right container.
     */
    @Override
    public void onHomeSuccess(HomeEntity data) {
        // A response without data shows a toast and leaves whatever is on screen untouched.
        if (data.getData() == null) {
            Toast.makeText(getActivity(), "\u9996\u9875\u6570\u636e\u4e3anull", Toast.LENGTH_SHORT).show();
            return;
        }
        // showHeader "1" shows the toolbar; iconType "1" loads the dark scan and QR icons, while
        // null or any other value loads the light ones.
        if (data.getData().getConfig().getShowHeader().equals("1")) {
            toolRl.setVisibility(View.VISIBLE);
            if (data.getData().getConfig().getIconType() == null) {
                GlideLoadUtils.loadImage(getContext(), "https://assets.example/miniProgram" +
                        "/web/mermp/static/Android/sweep_white.png", scanImg);
                GlideLoadUtils.loadImage(getContext(), "https://assets.example/miniProgram" +
                        "/web/mermp/static/Android/qr_code_white.png", qrCodeImg);
            } else if (data.getData().getConfig().getIconType().equals("1")) {
                GlideLoadUtils.loadImage(getContext(), "https://assets.example/miniProgram" +
                        "/web/mermp/static/Android/sweep_black.png", scanImg);
                GlideLoadUtils.loadImage(getContext(), "https://assets.example/miniProgram" +
                        "/web/mermp/static/Android/qr_code_black.png", qrCodeImg);
            } else {
                GlideLoadUtils.loadImage(getContext(), "https://assets.example/miniProgram" +
                        "/web/mermp/static/Android/sweep_white.png", scanImg);
                GlideLoadUtils.loadImage(getContext(), "https://assets.example/miniProgram" +
                        "/web/mermp/static/Android/qr_code_white.png", qrCodeImg);
            }
        } else {
            toolRl.setVisibility(View.GONE);
        }
        // Config type 2 replaces the whole home view with a sphere layout built from the first
        // component, skipping the component walk, refresh listener and scroll wiring further down.
        if (data.getData().getConfig().getType() == 2) {
            // Pull-to-refresh stays off on this path; the refresh listener below is not installed
            // here.
            swipeRefreshLayout.setEnabled(false);

            homeView.removeAllViews();
            // The sphere adapter takes the first component's sphere list and its background color
            // string.
            TestAdapter testAdapter = new TestAdapter(data.getData().getPages().getComponentList().get(0).getSphereList(), getContext(), data.getData().getPages().getComponentList().get(0).getStyles().getCmpBackground());
            RelativeLayout homeNewLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.home_new_layout, null, false);
            SoulPlanetsView soulPlanetsView = homeNewLayout.findViewById(R.id.soulPlanetView);
            ImageView imageView = homeNewLayout.findViewById(R.id.imageBg);
            ImageView new_search_img = homeNewLayout.findViewById(R.id.new_search_img);
            ImageView new_qr_code_img = homeNewLayout.findViewById(R.id.new_qr_code_img);
            ImageView new_classify_img = homeNewLayout.findViewById(R.id.new_classify_img);
            ImageView home_logo = homeNewLayout.findViewById(R.id.home_logo);

            // A null or empty logo hides the logo view instead of loading an empty path.
            if (data.getData().getConfig().getLogo() == null || TextUtils.isEmpty(data.getData().getConfig().getLogo())) {
                home_logo.setVisibility(View.GONE);
            } else {
                GlideLoadUtils.loadImageFitCenter(getContext(), data.getData().getConfig().getLogo(), home_logo);
            }
            // Tapping a tag resolves its jump in order: catalog with ids, catalog with a single
            // id, special marketing page, then JumpUtils with the uri when present, else the id. A
            // jump with a null type shows a toast; a null sphere list or jump does nothing.
            soulPlanetsView.setOnTagClickListener(new SoulPlanetsView.OnTagClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, int position) {
                    if (data.getData().getPages().getComponentList().get(0).getSphereList() != null && data.getData().getPages().getComponentList().get(0).getSphereList().get(position).getJump() != null) {
                        if (data.getData().getPages().getComponentList().get(0).getSphereList().get(position).getJump().getType() != null) {

                            HomeEntity.DataBean.PagesBean.ComponentListBean.SphereListBean.JumpBean jumpBean = data.getData().getPages().getComponentList().get(0).getSphereList().get(position).getJump();

                            // A catalog jump with ids opens by depth: one or two ids open the
                            // classification screen with the first id; three or more open the list
                            // screen with the third, e.g. ids [a, b, c] send catalogId c.
                            if (jumpBean.getIds() != null && !jumpBean.getIds().isEmpty() && jumpBean.getType().equals("catalog")) {
                                if (jumpBean.getIds().size() <= 2) {
                                    // The classification screen is addressed by class name through
                                    // a ComponentName with a VIEW action rather than by class
                                    // reference.
                                    ComponentName componentName = new ComponentName(getContext(), "com.norsarix.home.view.activity.Uni02ClassificationActivity");
                                    Intent intent = new Intent();
                                    intent.putExtra("id", jumpBean.getIds().get(0));
                                    intent.setComponent(componentName);
                                    intent.setAction("android.intent.action.VIEW");
                                    getContext().startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getContext(), Uni02ClassificationListActivity.class);
                                    if (jumpBean.getName() != null) {
                                        intent.putExtra("name", jumpBean.getName());
                                    }
                                    intent.putExtra("catalogId", jumpBean.getIds().get(2));
                                    getContext().startActivity(intent);
                                }
                                return;
                            }

                            if (jumpBean.getType().equals("catalog") && jumpBean.getId() != null) {
                                Intent intent = new Intent(getContext(), Uni02ClassificationActivity.class);
                                intent.putExtra("id", jumpBean.getId());
                                getContext().startActivity(intent);
                                return;
                            }
                            // A special jump navigates the marketing route, passing the jump id as
                            // mcMarketingStyleId along with a fixed color extra.
                            if (jumpBean.getType().equals("special")) {
                                ARouter.getInstance().build("/home/McMarketStyleOneActivity")
                                        .withString("color_2", "\u5929\u7a7a\u84dd")
                                        .withString("mcMarketingStyleId",
                                                data.getData().getPages().getComponentList().get(0).getSphereList().get(position).getJump().getId())
                                        .navigation();
                                return;
                            }

                            // Generic jumps pass the uri as the target when one exists, otherwise
                            // the id; JumpUtils receives the type to choose the destination.
                            if (data.getData().getPages().getComponentList().get(0).getSphereList().get(position).getJump().getUri() == null) {
                                JumpUtils.toJump(getContext(), data.getData().getPages().getComponentList().get(0).getSphereList().get(position).getJump().getType(), data.getData().getPages().getComponentList().get(0).getSphereList().get(position).getJump().getId());
                            } else {
                                JumpUtils.toJump(getContext(), data.getData().getPages().getComponentList().get(0).getSphereList().get(position).getJump().getType(), data.getData().getPages().getComponentList().get(0).getSphereList().get(position).getJump().getUri());
                            }
                        } else {
                            Toast.makeText(getContext(), "\u8def\u5f84\u4e3a\u7a7a,\u8bf7\u8bbe\u7f6e\u6b63\u786e\u8df3\u8f6c\u8def\u5f84", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            new_search_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), GoodsSearchActivity.class);
                    getContext().startActivity(intent);
                }
            });
            // The QR code screen needs a signed-in user according to SaaSUtils.ISLOGIN; otherwise
            // the login route opens.
            new_qr_code_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SaaSUtils.ISLOGIN) {
                        ARouter.getInstance().build("/home/QrCodeActivity").navigation();
                    } else {
                        ARouter.getInstance().build("/Login/VerifyLoginActivity").navigation();
                    }
                }
            });
            // Opens the ZXing capture screen with bottom bar, beep, vibration, album and
            // flashlight enabled; the decoded result returns through onActivityResult under
            // request code 101.
            new_classify_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    ZxingConfig zxingConfig = new ZxingConfig();
                    zxingConfig.setShowbottomLayout(true);
                    zxingConfig.setPlayBeep(true);
                    zxingConfig.setShake(true);
                    zxingConfig.setShowAlbum(true);
                    zxingConfig.setShowFlashLight(true);
                    intent.putExtra("zxingConfig", zxingConfig);
                    startActivityForResult(intent, 101);
                }
            });

            // The config background image fills the layout behind the sphere view.
            GlideLoadUtils.loadImage(getContext(), data.getData().getConfig().getBackgroundImage(), imageView);
            soulPlanetsView.setAdapter(testAdapter);
            homeView.addView(homeNewLayout);
            return;
        }
        // Both containers are emptied so a refreshed response replaces the earlier components
        // instead of appending after them.
        homeAllView.removeAllViews();
        homeAllViewSecond.removeAllViews();
        // The spinner stops as soon as a page response with data is being rendered.
        swipeRefreshLayout.setRefreshing(false);
        // hasGoodsTab must be settled before any component is built, because addViewEstimate reads
        // it; it only turns true here, and the refresh listener resets it to false.
        if (data.getData().getPages().isHome()) {
            if (data.getData().getPages().getComponentList() != null) {
                for (int i = 0; i < data.getData().getPages().getComponentList().size(); i++) {
                    // Only a McTabsGoods component with at least one tab counts; an empty tab list
                    // leaves the page in the plain scroll layout.
                    if (data.getData().getPages().getComponentList().get(i).getComponent().equals("McTabsGoods")
                            && data.getData().getPages().getComponentList().get(i).getTabs().getTabselect().getTabs() != null
                            && data.getData().getPages().getComponentList().get(i).getTabs().getTabselect().getTabs().size() > 0) {
                        hasGoodsTab = true;
                    }
                }
            }
        }
        // With the header hidden, the top margin of whichever container will hold the content is
        // set to 0 so the content starts at the top.
        if (data.getData().getConfig().getShowHeader().equals("0")) {
            if (hasGoodsTab) {
                CoordinatorLayout coordinatorLayout = findViewById(R.id.coor_view);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coordinatorLayout.getLayoutParams();
                layoutParams.topMargin = 0;
                coordinatorLayout.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) homeScrollViewSecond.getLayoutParams();
                layoutParams.topMargin = 0;
                homeScrollViewSecond.setLayoutParams(layoutParams);
            }
        }
        // Without goods tabs the second scroll view, which receives every component, is made
        // visible.
        if (!hasGoodsTab) {
            homeScrollViewSecond.setVisibility(View.VISIBLE);
        }
        // The hint fallback comes from the first component whatever its type; a null value there
        // uses the fixed default.
        if (data.getData().getPages().getComponentList().get(0).getValue() != null) {
            text = data.getData().getPages().getComponentList().get(0).getValue().getText();
        } else {
            text = "\u8bf7\u641c\u7d22\u9700\u8981\u7684\u5546\u54c1";
        }
        componentArrayList = new ArrayList<String>();
        String logoIm = data.getData().getConfig().getLogo();
        // The config name is written to preferences under CloudWarehouseName on every page
        // response.
        SharedPreferencesUtils.sharedPreferencesPutString("CloudWarehouseName", data.getData().getConfig().getName());
        if (logoIm == null || logoIm.equals("")) {
            logoImg.setVisibility(View.GONE);
        } else {
            GlideLoadUtils.loadImage(getContext(), logoIm, logoImg);
        }
        // Background priority: image first, then the config color, then the stored theme color.
        String pageBg = data.getData().getConfig().getBackgroundImage();
        if (pageBg == null || TextUtils.isEmpty(pageBg)) {
            if (data.getData().getConfig() != null && data.getData().getConfig().getBackgroundColor() != null && !TextUtils.isEmpty(data.getData().getConfig().getBackgroundColor())) {
                String bgColor = data.getData().getConfig().getBackgroundColor();
                // rgba strings go through ColorUtils.getIntArgb, whose four values feed Color.argb
                // as alpha, red, green and blue; a string with '#' goes to Color.parseColor; any
                // other non-empty string leaves the background as it was.
                if (bgColor != null && bgColor.contains("rgba")) {
                    int[] intArgb = ColorUtils.getIntArgb(bgColor);
                    toolBackground.setBackgroundColor(Color.argb(intArgb[0], intArgb[1], intArgb[2], intArgb[3]));
                } else {
                    if (bgColor != null && bgColor.contains("#")) {
                        toolBackground.setBackgroundColor(Color.parseColor(bgColor));
                    }
                }
            } else {
                mTopicColor = SharedPreferencesUtils.sharedPreferencesGetString("topicColor", "#002FA7");
                toolBackground.setBackgroundColor(Color.parseColor(mTopicColor));
            }
        } else {
            // the header background image is downloaded off the main thread
            Executors.newCachedThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    // The drawable is fetched on a pool thread; a null drawable or a fragment no
                    // longer attached to an activity skips the update.
                    Drawable drawable = LoadNetWorkImg.loadImageFromNetworkPng(pageBg);
                    Activity activity = getActivity();
                    if (drawable == null || activity == null) {
                        return;
                    }
                    drawable.setBounds(0, 0, 60, 60);
                    // View changes must happen on the UI thread, so the drawable is handed back
                    // through runOnUiThread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toolBackground.setBackground(drawable);
                        }
                    });
                }
            });
        }
        // Each component name selects its builder, and list order is the order views are added.
        // Names without a case are recorded and logged but build nothing.
        if (data.getData().getPages().isHome()) {
            for (int i = 0; i < data.getData().getPages().getComponentList().size(); i++) {
                componentArrayList.add(data.getData().getPages().getComponentList().get(i).getComponent());
                Log.i("componentArrayList", "--------ArrayList------: " + data.getData().getPages().getComponentList().get(i).getComponent());
                switch (data.getData().getPages().getComponentList().get(i).getComponent()) {
                    case "McSearch":
                        // The hot words and index are set before setSearch so the next flip starts
                        // from the first word.
                        searchDiscovery = data.getData().getPages().getComponentList().get(i).getSearchDiscovery();
                        index = 0;
                        setSearch(data);
                        break;
                    case "McSwiper":
                        setBanner(data.getData().getPages().getComponentList().get(i));
                        break;
                    case "McTabsGoods":
                        mComponentListBean = data.getData().getPages().getComponentList().get(i);
                        // The tab count is checked again here so setTabsList is reached only with
                        // at least one tab.
                        if (mComponentListBean.getTabs().getTabselect().getTabs() != null && mComponentListBean.getTabs().getTabselect().getTabs().size() > 0) {
                            setTabsList(mComponentListBean);
                        }
                        break;
                    case "McCapCube":
                        setRubikCube(data.getData().getPages().getComponentList().get(i));
                        break;
                    case "McTab":
                        setClassify(data.getData().getPages().getComponentList().get(i));
                        break;
                    case "McEmpty":
                        setDividingLine(data.getData().getPages().getComponentList().get(i));
                        break;
                    case "McNotice":
                        setNotice(data.getData().getPages().getComponentList().get(i));
                        break;
                    case "McMarketing":
                        setMcMarketing(data.getData().getPages().getComponentList().get(i));
                        break;
                    case "McGoods":
                        setGoods(data.getData().getPages().getComponentList().get(i));
                        break;
                    case "McTitle":
                        setTitleView(data.getData().getPages().getComponentList().get(i));
                        break;
                    case "McImg":
                        setPictureComponent(data.getData().getPages().getComponentList().get(i));
                        break;
                }
            }
        }
        // Qrcode attaches the toolbar QR handler after data arrives; RefreshData has an empty
        // body.
        Qrcode();
        RefreshData();
        // A pull resets every per-tab list and counter so the goods tabs rebuild from index 0 when
        // the new response arrives, then requests the page again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                hasGoodsTab = false;
                goodsTabPosition = 0;
                tabIndex = 1;
                pageIndexList.clear();
                dataBeanList.clear();
                goodsWaterFallNormalAdapterList.clear();
                smartList.clear();
                homePresenter.HomeContractPresenter(ApiAppId.AppId);
            }
        });
        String topicColor = SharedPreferencesUtils.sharedPreferencesGetString("topicColor", "#002FA7");
        // The spinner uses the stored theme color, defaulting to #002FA7.
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor(topicColor));
        // Three seconds later, a spinner still running is treated as a failed refresh: a toast
        // shows and the spinner stops.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshLayout.isRefreshing()) {
                    Toast.makeText(getContext(), "\u5237\u65b0\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }, 3000);
        // View.setOnScrollChangeListener needs API 23. Pull-to-refresh is enabled only while the
        // app bar is fully expanded (offset 0) or the scroll view is at its top, so scrolling back
        // up inside the content does not start a page refresh.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasGoodsTab) {
                appLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        int scrollY = Math.abs(verticalOffset);
                        swipeRefreshLayout.setEnabled(scrollY == 0 ? true : false);
                    }
                });
            } else {
                homeScrollViewSecond.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        swipeRefreshLayout.setEnabled(v.getScrollY() == 0 ? true : false);
                    }
                });
            }
        }
    }

    @Override
    public void onHomeGoodsSuccess(HomeGoodsEntity homeGoodsEntity) {
        // Each goods response is the first page of the next tab in sequence; setTabGoodsList
        // places it and requests the tab after it.
        mDetailsData = homeGoodsEntity.getData();
        setTabGoodsList(mDetailsData);
    }

    /**
     * Shows an update dialog when the version check returns data; a null payload means no update,
     * so it only logs and returns.
     */
    @Override
    public void onHomeCheckSuccess(CheckEntity checkEntity) {
        CheckEntity.DataDTO versionEntity = checkEntity.getData();
        if (versionEntity == null) {
            Log.i("prompt", "\u5df2\u7ecf\u662f\u6700\u65b0\u7248\uff0c\u65e0\u9700\u66f4\u65b0");
            return;
        } else {
            UpdateManager mUpdateApp = new UpdateManager(getContext());
            DialogUtils myDialog = new DialogUtils(getContext());
            // FORCE offers only the update button and consumes the first back-key press so the
            // dialog stays; TIPS offers update and cancel. show() runs after the switch whatever
            // the mode.
            switch (versionEntity.getUpgradeMode()) {
                case "FORCE":
                    myDialog.setTitle(versionEntity.getUpgradeTitle());
                    myDialog.setMessage(versionEntity.getUpgradeDesc());
                    myDialog.setYesOnclickListener("\u7acb\u5373\u66f4\u65b0", new DialogUtils.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // The forced path passes true to checkUpdateInfo and the optional path
                            // false; both dismiss the dialog right after starting the update
                            // check.
                            mUpdateApp.checkUpdateInfo(true);
                            myDialog.dismiss();
                        }
                    });
                    myDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // a forced update cannot be dismissed with the back key
                            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                                return true;
                            }
                            return false;
                        }
                    });
                    break;
                case "TIPS":
                    myDialog.setTitle(versionEntity.getUpgradeTitle());
                    myDialog.setMessage(versionEntity.getUpgradeDesc());
                    myDialog.setYesOnclickListener("\u7acb\u5373\u66f4\u65b0", new DialogUtils.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            mUpdateApp.checkUpdateInfo(false);
                            myDialog.dismiss();
                        }
                    });
                    myDialog.setNoOnclickListener("\u53d6\u6d88", new DialogUtils.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            myDialog.dismiss();
                        }
                    });
                    break;
            }
            myDialog.show();
        }
    }

    /**
     * Binds views from the fragment layout; onHomeSuccess uses these fields without null checks,
     * so this must run first. The QR icon's visibility comes from SaaSUtils.HIDDEN.
     */
    @Override
    protected void initView() {
        scanImg = findViewById(R.id.scan_img);
        qrCodeImg = findViewById(R.id.qr_code_img);
        qrCodeImg.setVisibility(SaaSUtils.HIDDEN);
        logoImg = findViewById(R.id.logo_im);
        homeView = findViewById(R.id.home_view);
        homeAllView = findViewById(R.id.home_all_view);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        toolBackground = findViewById(R.id.toolBackground);
        homeScrollViewSecond = findViewById(R.id.home_scrollview_second);
        homeAllViewSecond = findViewById(R.id.home_all_view_second);
        swipeRefreshLayout = findViewById(R.id.home_swipe_refresh);
        toolRl = findViewById(R.id.tool_rl);
        appLayout = findViewById(R.id.app_layout);
        // Only the scan handler is attached here; the QR handler is attached after page data
        // arrives.
        Sweep();
    }

    /**
     * Sets slide animations and a view factory; ViewSwitcher.setFactory creates its two child
     * TextViews at once, and each setText from the runnable animates to the other child.
     */
    private void setTextSwitcher() {
        textSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom));
        textSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top));
        textSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setSingleLine();
                textView.setTextSize(14);
                textView.setTextColor(Color.parseColor("#999999"));
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setSingleLine();
                textView.setGravity(Gravity.CENTER);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                textView.setLayoutParams(layoutParams);
                return textView;

            }
        });
    }

    /**
     * Removes any pending callback first, so repeated calls from onResume and from runnable itself
     * keep a single pending flip two seconds out.
     */
    private void startFlipping() {
        handler.removeCallbacks(runnable);
        isFlipping = true;
        handler.postDelayed(runnable, 2000);
    }

    /**
     * Called from onStop; clearing isFlipping also stops a run that is already queued from showing
     * text or rescheduling.
     */
    public void stopFlipping() {
        isFlipping = false;
        handler.removeCallbacks(runnable);
    }

    // shows the next search hint every two seconds
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isFlipping) {
                return;
            }
            // The switcher exists only after an McSearch component was built; before that the loop
            // stops here until startFlipping is called again.
            if (textSwitcher == null) {
                return;
            }
            // Example with three hot words: indices 0, 1 and 2 are shown, index then reaches 3 and
            // wraps to 0. With no hot words the fixed text is set on each run.
            if (searchDiscovery != null && searchDiscovery.size() > 0) {
                textSwitcher.setText(searchDiscovery.get(index));
            } else {
                textSwitcher.setText(text);
            }
            index++;
            if (searchDiscovery != null && index == searchDiscovery.size()) {
                index = 0;
            }
            // Rescheduling two seconds later forms the rotation loop.
            startFlipping();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Hint rotation runs between onResume and onStop.
        startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopFlipping();
    }

    /**
     * On API 23 and above, a scan tap shows the permission hint only the first time, as recorded
     * by CAMERA_FIRST_INTO in preferences, then requests permissions under code 101; the scanner
     * itself opens from onRequestPermissionsResult. Below API 23 the tap does nothing.
     */
    private void Sweep() {
        scanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean firstInto = SharedPreferencesUtils.sharedPreferencesGetBoolean("CAMERA_FIRST_INTO", true);
                    if (firstInto) {
                        showPopupWindow();
                        SharedPreferencesUtils.sharedPreferencesPutBoolean("CAMERA_FIRST_INTO", false);
                    }
                    // The array mixes manifest permissions with hardware feature strings; only the
                    // CAMERA result is inspected later.
                    requestPermissions(new String[]{Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.FLASHLIGHT,
                            "android.hardware.camera", "android.hardware.camera.autofocus"}, 101);
                }
            }
        });
    }

    /**
     * Signed-in users open the QR route; others are sent to the login route.
     */
    private void Qrcode() {
        qrCodeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SaaSUtils.ISLOGIN) {
                    ARouter.getInstance().build("/home/QrCodeActivity").navigation();
                } else {
                    ARouter.getInstance().build("/Login/VerifyLoginActivity").navigation();
                }
            }
        });
    }

    /**
     * Creates the presenter, then requests the page and a version check carrying the installed
     * versionCode; the two answers arrive independently through onHomeSuccess and
     * onHomeCheckSuccess.
     */
    @Override
    protected void initData() {
        homePresenter = new HomePresenter(new HomeModel(), this);
        homePresenter.HomeContractPresenter(ApiAppId.AppId);
        homePresenter.HomeCheckPresenter(ApiAppId.AppId, String.valueOf(APKVersionCodeUtils.getVersionCode(getContext())));
    }

    /**
     * A failed request does not stop the spinner at once; after three seconds a spinner still
     * running shows a toast and stops.
     */
    @Override
    public void onHomeFail(Throwable throwable, String code, String message) {
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshLayout.isRefreshing()) {
                    Toast.makeText(getContext(), "\u5237\u65b0\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }, 3000);
    }

    @Override
    public void failHome(Throwable e) {

    }

    /**
     * Builds an McEmpty spacer: model line with type basis draws a solid line, with type dashed a
     * dashed line, and model basis adds a blank block. Other combinations add nothing. The height
     * string goes through Integer.parseInt, so a non-numeric height throws NumberFormatException.
     */
    private void setDividingLine(HomeEntity.DataBean.PagesBean.ComponentListBean componentListBean) {
        emptyStyles = componentListBean.getStyles();
        if (emptyStyles.getModel().equals("line")) {
            if (emptyStyles.getType().equals("basis")) {
                DividingLineView dividingLineView = new DividingLineView(getContext());
                dividingLineView.lineColor = emptyStyles.getLineColor();
                // Width is screen width minus 24 px, e.g. a 1080 px screen gives 1056 px, shared
                // by the line length and its layout width.
                dividingLineView.lineWidth = getContext().getResources().getDisplayMetrics().widthPixels - 24;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels - 24, Integer.parseInt(emptyStyles.getHeight()));
                layoutParams.gravity = Gravity.CENTER;

                dividingLineView.setLayoutParams(layoutParams);
                addViewEstimate(dividingLineView);
            } else if (emptyStyles.getType().equals("dashed")) {
                DividingDashedLineView dividingDashedLineView = new DividingDashedLineView(getContext());
                dividingDashedLineView.lineColor = emptyStyles.getLineColor();
                dividingDashedLineView.lineWidth = getContext().getResources().getDisplayMetrics().widthPixels - 24;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels - 24, Integer.parseInt(emptyStyles.getHeight()));
                layoutParams.gravity = Gravity.CENTER;
                dividingDashedLineView.setLayoutParams(layoutParams);
                addViewEstimate(dividingDashedLineView);
            }
        } else if (emptyStyles.getModel().equals("basis")) {
            LinearLayout emptyLinearLayout = new LinearLayout(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels - 24, Integer.parseInt(emptyStyles.getHeight()));
            emptyLinearLayout.setLayoutParams(layoutParams);
            addViewEstimate(emptyLinearLayout);
        }
    }


    /**
     * NoticeView builds the notice strip from the content and styles; the result is added like any
     * other component.
     */
    private void setNotice(HomeEntity.DataBean.PagesBean.ComponentListBean listBean) {
        noticeContent = listBean.getNoticeContent();
        noticeStyles = listBean.getNoticeStyles();
        noticeView = new NoticeView();
        View noticeView1 = noticeView.getNoticeView(getContext(), noticeContent, noticeStyles);
        addViewEstimate(noticeView1);
    }

    /**
     * Chooses the icon navigation layout from the attrs model; an unknown model adds nothing and
     * shows a toast.
     */
    private void setClassify(HomeEntity.DataBean.PagesBean.ComponentListBean listBean) {
        tabList = listBean.getTabList();
        tabAttrs = listBean.getAttrs();
        tabStyles = listBean.getStyles();
        TeletextNavigationView teletextNavigationView = new TeletextNavigationView();
        switch (tabAttrs.getModel()) {
            case "fixed":
                View fixed = teletextNavigationView.getFixed(getContext(), listBean);
                addViewEstimate(fixed);
                break;
            case "scroll":
                // up to two rows of items are still shown as a fixed grid
                if (listBean.getTabList().size() <= Integer.parseInt(listBean.getAttrs().getMax()) * 2) {
                    View fixed1 = teletextNavigationView.getFixed(getContext(), listBean);
                    addViewEstimate(fixed1);
                } else {
                    // With max "4", up to 8 items stay in the fixed grid and a 9th switches to the
                    // scrolling layout; a non-numeric max makes Integer.parseInt throw.
                    View scroll = teletextNavigationView.getScroll(getContext(), listBean);
                    addViewEstimate(scroll);
                }
                break;
            default:
                Toast.makeText(getContext(), "\u8bf7\u9009\u62e9\u6b63\u786e\u6a21\u578b", Toast.LENGTH_SHORT).show();
                break;

        }
    }

    /**
     * Maps cube models capcub1 to capcub6 onto the matching GetRubikCube builders; capcub7 adds no
     * view and any other model shows a toast.
     */
    private void setRubikCube(HomeEntity.DataBean.PagesBean.ComponentListBean cube) {
        GetRubikCube getRubikCube = new GetRubikCube();
        switch (cube.getCube().getModel()) {
            case "capcub1":
                linearLayout = getRubikCube.capCub1(getContext(), cube);
                addViewEstimate(linearLayout);
                break;
            case "capcub2":
                linearLayout = getRubikCube.capCub2(getContext(), cube);
                addViewEstimate(linearLayout);
                break;
            case "capcub3":
                linearLayout = getRubikCube.capCub3(getContext(), cube);
                addViewEstimate(linearLayout);
                break;
            case "capcub4":
                linearLayout = getRubikCube.capCub4(getContext(), cube);
                addViewEstimate(linearLayout);
                break;
            case "capcub5":
                linearLayout = getRubikCube.capCub5(getContext(), cube);
                addViewEstimate(linearLayout);
                break;
            case "capcub6":
                linearLayout = getRubikCube.capCub6(getContext(), cube);
                addViewEstimate(linearLayout);
                break;
            case "capcub7":
                break;
            default:
                Toast.makeText(getContext(), "\u8bf7\u9009\u62e9\u6b63\u786e\u6a21\u578b", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Sizes the image to screen width minus 24 px at a 351:106 ratio, e.g. 1056 px wide gives 1056
     * * 106 / 351 = 318 px high after integer division, with a 12 px bottom margin.
     */
    private void setPictureComponent(HomeEntity.DataBean.PagesBean.ComponentListBean listBean) {
        imageStyle = listBean.getImageStyle();
        imageValue = listBean.getImageValue();
        int cmpRadius = imageStyle.getCmpRadius();
        String imagePath = imageValue.getImagePath();
        int width = getContext().getResources().getDisplayMetrics().widthPixels - 24;
        int height = width * 106 / 351;
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(0, 0, 0, 12);
        imageView.setLayoutParams(layoutParams);
        GlideLoadUtils.loadRoundCircleImage(getContext(), imagePath, imageView, cmpRadius);
        HomeEntity.DataBean.PagesBean.ComponentListBean.ImageValueBean.JumpPathBean jumpPaths = listBean.getImageValue().getJumpPath();
        // A click handler is attached only when the jump has a non-empty id and type; otherwise
        // the image shows without one.
        if (jumpPaths != null && jumpPaths.getId() != null && jumpPaths.getType() != null && !TextUtils.isEmpty(jumpPaths.getId()) && !TextUtils.isEmpty(jumpPaths.getType())) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same catalog rule as the sphere tags: one or two ids open the classification
                    // screen with the first id, three or more open the list with the third; every
                    // other jump goes to JumpUtils with type and id.
                    if (jumpPaths.getIds() != null && !jumpPaths.getIds().isEmpty() && jumpPaths.getType().equals("catalog")) {
                        if (jumpPaths.getIds().size() <= 2) {
                            ComponentName componentName = new ComponentName(getContext(), "com.norsarix.home.view.activity.Uni02ClassificationActivity");
                            Intent intent = new Intent();
                            intent.putExtra("id", jumpPaths.getIds().get(0));
                            intent.setComponent(componentName);
                            intent.setAction("android.intent.action.VIEW");
                            getContext().startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), Uni02ClassificationListActivity.class);
                            if (jumpPaths.getName() != null) {
                                intent.putExtra("name", jumpPaths.getName());
                            }
                            intent.putExtra("catalogId", jumpPaths.getIds().get(2));
                            getContext().startActivity(intent);
                        }
                        return;
                    }
                    JumpUtils.toJump(getContext(), jumpPaths.getType(), jumpPaths.getId());
                }
            });
        }
        addViewEstimate(imageView);
    }

    /**
     * Inflates the search bar and stores its TextSwitcher in the field the flipping runnable
     * reads, so a later McSearch replaces the earlier switcher.
     */
    private void setSearch(HomeEntity data) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_search_layout, null, false);
        LinearLayout home_search = view.findViewById(R.id.home_search);
        textSwitcher = view.findViewById(R.id.text_switcher);
        // Width is screen width minus 12 dp with 6 dp margins on every side, so the bar spans the
        // screen; height is 35 dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels - DisplayUtil.dp2px(getContext(), 12.0F), DisplayUtil.dp2px(getContext(), 35.0F));
        layoutParams.setMargins(DisplayUtil.dp2px(getContext(), 6.0F), DisplayUtil.dp2px(getContext(), 6.0F), DisplayUtil.dp2px(getContext(), 6.0F), DisplayUtil.dp2px(getContext(), 6.0F));
        // The background comes from the first component's styles, which need not be this McSearch;
        // rgba or '#' values tint the rounded drawable, other values use it untinted, and a
        // missing color keeps the layout's own background.
        if (data.getData().getPages().getComponentList().get(0).getStyles() != null && data.getData().getPages().getComponentList().get(0).getStyles().getCmpBackground() != null && !TextUtils.isEmpty(data.getData().getPages().getComponentList().get(0).getStyles().getCmpBackground())) {
            String background = data.getData().getPages().getComponentList().get(0).getStyles().getCmpBackground();
            if (background.contains("rgba")) {
                int[] intArgb = ColorUtils.getIntArgb(background);
                Drawable searchBoxBackground = getContext().getResources().getDrawable(R.drawable.omyo_round_20dp);
                searchBoxBackground.setTint(Color.argb(intArgb[0], intArgb[1], intArgb[2], intArgb[3]));
                home_search.setBackground(searchBoxBackground);
            } else if (background.contains("#")) {
                Drawable searchBoxBackground = getContext().getResources().getDrawable(R.drawable.omyo_round_20dp);
                searchBoxBackground.setTint(Color.parseColor(background));
                home_search.setBackground(searchBoxBackground);
            } else {
                Drawable searchBoxBackground = getContext().getResources().getDrawable(R.drawable.omyo_round_20dp);
                home_search.setBackground(searchBoxBackground);
            }
        }
        home_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GoodsSearchActivity.class);
                getContext().startActivity(intent);
            }
        });
        // Factory and animations are set before the view is added so the runnable's setText has
        // children to switch between.
        setTextSwitcher();
        view.setLayoutParams(layoutParams);
        addViewEstimate(view);
    }

    /**
     * Collects banner images plus parallel lists of jump types and targets; items without a jump
     * are left out of the jump lists only, so those lists can be shorter than the image list.
     */
    private void setBanner(HomeEntity.DataBean.PagesBean.ComponentListBean swiper) {
        bannerList = swiper.getList();
        bannerAttrs = swiper.getAttrs();
        styles = swiper.getStyles();
        banImg = new ArrayList<>();
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<String> arrayListId = new ArrayList<>();
        List<HomeEntity.DataBean.PagesBean.ComponentListBean.ListBean> list = swiper.getList();
        HomeEntity.DataBean.PagesBean.ComponentListBean.AttrsBean attrsBean = swiper.getAttrs();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getJump() != null) {
                arrayList.add(list.get(i).getJump().getType());
                // the jump target is the uri when there is one, else the id
                if (list.get(i).getJump().getUri() == null) {
                    arrayListId.add(list.get(i).getJump().getId());
                } else {
                    arrayListId.add(list.get(i).getJump().getUri());
                }
            }
        }
        for (int i = 0; i < bannerList.size(); i++) {
            banImg.add(bannerList.get(i).getImage());
        }
        BannerView bannerView = new BannerView();
        Banner banner = bannerView.getBanner(getContext(), banImg, arrayList, arrayListId, list, attrsBean);
        // The banner is added only when at least one image exists; an empty list adds nothing.
        if (banImg.size() > 0 && banImg != null) {
            addViewEstimate(banner);
        }
    }


    /**
     * The marketing view is added in every case and then hidden unless the activity info state
     * equals 2.
     */
    private void setMcMarketing(HomeEntity.DataBean.PagesBean.ComponentListBean listBean) {
        McMarkingView mcMarkingView = new McMarkingView(getContext(), listBean);
        mcMarkingView.initData();
        addViewEstimate(mcMarkingView);
        if (listBean.getData().getInfo().getState() != 2) {
            mcMarkingView.setVisibility(View.GONE);
        } else {
            mcMarkingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a title row: title text aligned left or centered by the attrs model, plus a
     * right-aligned more text and arrow shown only when showMore is set.
     */
    private void setTitleView(HomeEntity.DataBean.PagesBean.ComponentListBean listBean) {
        HomeEntity.DataBean.PagesBean.ComponentListBean.StylesBean styles = listBean.getStyles();
        String text = listBean.getValue().getTitle();
        String moreText = listBean.getValue().getMore();
        int width = getContext().getResources().getDisplayMetrics().widthPixels - 24;
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams
                (width, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(12, 12, 12, 12);
        relativeLayout.setLayoutParams(layoutParams1);
        int padding = 12;
        TextView textView = new TextView(getContext());
        textView.setPadding(padding, padding, 0, padding);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (listBean.getAttrs().getModel().equals("left")) {
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (listBean.getAttrs().getModel().equals("center")) {
            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        textView.setLayoutParams(layoutParams2);
        textView.setText(text);
        // long values are rgba(...) strings, short ones #hex colors
        if (styles.getTitleColor() != null && styles.getTitleColor().length() > 10) {
            int[] intArgb = ColorUtils.getIntArgb(styles.getTitleColor());
            textView.setTextColor(Color.argb(intArgb[0], intArgb[1], intArgb[2], intArgb[3]));
        } else if (styles.getTitleColor() != null && styles.getTitleColor().length() < 10) {
            textView.setTextColor(Color.parseColor(styles.getTitleColor()));
        } else {
            textView.setTextColor(Color.BLACK);
        }
        textView.setTextSize(styles.getTitleSize());
        TextView moreTextView = new TextView(getContext());
        // Top padding of 25 px (12 * 2 + 1) and right padding of 45 px leave room for the arrow
        // image aligned to the right edge.
        moreTextView.setPadding(0, padding * 2 + 1, 45, padding);
        moreTextView.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        moreTextView.setLayoutParams(layoutParams3);
        moreTextView.setText(moreText);
        // A null more color keeps the default text size and uses black; only a set color also
        // applies moreSize.
        if (styles.getMoreColor() != null) {
            if (styles.getMoreColor() != null && styles.getMoreColor().length() > 10) {
                int[] intArgb = ColorUtils.getIntArgb(styles.getMoreColor());
                moreTextView.setTextColor(Color.argb(intArgb[0], intArgb[1], intArgb[2], intArgb[3]));
            } else if (styles.getMoreColor() != null && styles.getMoreColor().length() < 10) {
                moreTextView.setTextColor(Color.parseColor(styles.getMoreColor()));
            } else {
                moreTextView.setTextColor(Color.BLACK);
            }
            moreTextView.setTextSize(styles.getMoreSize());
        } else {
            moreTextView.setTextColor(Color.BLACK);
        }
        ImageView imageView = new ImageView(getContext());
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams
                (DisplayUtils.dp2px(getContext(), 5), DisplayUtils.dp2px(getContext(), 8));
        layoutParams4.setMargins(0, 40, 10, 0);
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageView.setImageResource(com.norsarix.widget.R.mipmap.more);
        imageView.setLayoutParams(layoutParams4);
        relativeLayout.addView(imageView);
        relativeLayout.addView(textView);
        relativeLayout.addView(moreTextView);
        moreTextView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        // With showMore off the row is added with no click handler; with showMore on and no jump
        // it is also added without one and the method returns early.
        if (!listBean.getAttrs().isShowMore()) {
            moreTextView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        } else {
            HomeEntity.DataBean.PagesBean.ComponentListBean.AttrsBean.JumpDTO jumps = listBean.getAttrs().getJump();
            if (jumps == null) {
                addViewEstimate(relativeLayout);
                return;
            }
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jumps.getIds() != null && !jumps.getIds().isEmpty() && jumps.getType().equals("catalog")) {
                        if (jumps.getIds().size() <= 2) {
                            ComponentName componentName = new ComponentName(getContext(), "com.norsarix.home.view.activity.Uni02ClassificationActivity");
                            Intent intent = new Intent();
                            intent.putExtra("id", jumps.getIds().get(0));
                            intent.setComponent(componentName);
                            intent.setAction("android.intent.action.VIEW");
                            getContext().startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), Uni02ClassificationListActivity.class);
                            if (jumps.getName() != null) {
                                intent.putExtra("name", jumps.getName());
                            }
                            intent.putExtra("catalogId", jumps.getIds().get(2));
                            getContext().startActivity(intent);
                        }
                        return;
                    }
                    if (jumps.getType().equals("catalog") && jumps.getId() != null) {
                        Intent intent = new Intent(getContext(), Uni02ClassificationActivity.class);
                        intent.putExtra("id", jumps.getId());
                        getContext().startActivity(intent);
                        return;
                    }

                    // By Java precedence this reads (type and uri both set) or id set; the uri
                    // wins over the id when present, and a jump meeting neither shows a toast.
                    if (jumps.getType() != null && jumps.getUri() != null || jumps.getId() != null) {
                        if (jumps.getUri() == null) {
                            JumpUtils.toJump(getContext(), jumps.getType(), jumps.getId());
                        } else {
                            JumpUtils.toJump(getContext(), jumps.getType(), jumps.getUri());
                        }
                    } else {
                        Toast.makeText(getContext(), "\u8def\u5f84\u4e3a\u7a7a,\u8bf7\u8bbe\u7f6e\u6b63\u786e\u8df3\u8f6c\u8def\u5f84", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        addViewEstimate(relativeLayout);
    }

    /**
     * Builds one placeholder page per tab, sets tab colors, links TabLayout to the ViewPager and
     * requests page 1 of tab 0 with page size 10; the remaining tabs are chained from
     * setTabGoodsList.
     */
    private void setTabsList(HomeEntity.DataBean.PagesBean.ComponentListBean componentListBean) {
        tabselect = componentListBean.getTabs().getTabselect().getTabs();
        LinearLayout linearLayout;
        List<String> labelList = new ArrayList<>();
        if (componentListBean.getTabs().getTabselect() == null) {
            return;
        }
        // Cleared so a refreshed page does not keep the previous tabs' pages.
        if (linearLayoutList != null) {
            linearLayoutList.clear();
        }
        // one placeholder page per tab; the goods list replaces it once loaded
        for (int i = 0; i < tabselect.size(); i++) {
            linearLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.goods_null_linears, null);
            RecyclerView mBottomRecyclerView = linearLayout.findViewById(R.id.bottom_normal_recycler);
            // The placeholder list starts with null data and stays on the page until a goods list
            // replaces it.
            mBottomRecyclerView.setAdapter(new HomeBottomRecyclerNormalAdapter(getContext(), null));
            mBottomRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            });
            linearLayoutList.add(linearLayout);
            labelList.add(tabselect.get(i).getLabel());
        }
        String colorTitleSelected = componentListBean.getStyles().getColor_title_selected();
        String colorTitle = componentListBean.getStyles().getColor_title();
        String colorTag_selected = componentListBean.getStyles().getColor_tag_selected();
        ViewPageAdapter viewPageAdapter = new ViewPageAdapter(linearLayoutList, labelList);

        viewPager.setAdapter(viewPageAdapter);
        linearLayoutList.get(0).setSelected(true);
        // The selected tab gets a custom 16 sp TextView in the selected color; unselecting removes
        // it so the tab falls back to the colors set by setTabTextColors below. The position is
        // recorded for refreshHome.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTabIndex = tab.getPosition();
                tab.setCustomView(null);
                RelativeLayout mTab = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.textview_layout, null);
                TextView textView = mTab.findViewById(R.id.text_view_tab);
                if(colorTitleSelected != null && !TextUtils.isEmpty(colorTitleSelected)) {
                    if (colorTitleSelected.length() < 10) {
                        textView.setTextColor(Color.parseColor(colorTitleSelected));

                    } else {
                        int[] intColor;
                        intColor = ColorUtils.getIntArgb(colorTitleSelected);
                        textView.setTextColor(Color.argb(intColor[0], intColor[1], intColor[2], intColor[3]));
                    }
                }
                textView.setTextSize(16);
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first branch needs the normal color, a selected color and a non-empty indicator
        // color; there the normal color's length decides hex or rgba parsing for both. With only
        // one title color, the other comes from app color resources; with neither, the TabLayout
        // keeps its defaults.
        if (colorTitle != null && colorTitleSelected != null && !TextUtils.isEmpty(colorTag_selected) && !TextUtils.isEmpty(colorTitle)) {
            if (colorTitle.length() < 10) {
                tabLayout.setTabTextColors(Color.parseColor(colorTitle), Color.parseColor(colorTitleSelected));
            } else {
                int[] intColorN = ColorUtils.getIntArgb(colorTitle);
                int[] intColorS = ColorUtils.getIntArgb(colorTitleSelected);
                tabLayout.setTabTextColors(Color.argb(intColorN[0], intColorN[1], intColorN[2], intColorN[3]), Color.argb(intColorS[0], intColorS[1], intColorS[2], intColorS[3]));
            }
        } else if (colorTitle != null && !TextUtils.isEmpty(colorTitle)) {
            if (colorTitle.length() < 10) {
                tabLayout.setTabTextColors(Color.parseColor(colorTitle), getResources().getColor(R.color.home_tabs_selected));
            } else {
                int[] intColorN = ColorUtils.getIntArgb(colorTitle);
                tabLayout.setTabTextColors(Color.argb(intColorN[0], intColorN[1], intColorN[2], intColorN[3]), getResources().getColor(R.color.home_tabs_selected));
            }
        } else if (colorTitleSelected != null && !TextUtils.isEmpty(colorTitleSelected)) {
            if (colorTitleSelected.length() < 10) {
                tabLayout.setTabTextColors(getResources().getColor(R.color.gome_tabs_normal), Color.parseColor(colorTitleSelected));
            } else {
                int[] intColorS = ColorUtils.getIntArgb(colorTitleSelected);
                tabLayout.setTabTextColors(getResources().getColor(R.color.gome_tabs_normal), Color.argb(intColorS[0], intColorS[1], intColorS[2], intColorS[3]));
            }
        }
        // The indicator color follows the same rule: under 10 characters is hex, longer is rgba.
        if (colorTag_selected != null && !TextUtils.isEmpty(colorTag_selected)) {
            if (colorTag_selected.length() < 10) {
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor(colorTag_selected));
            } else {
                int[] intColorN = ColorUtils.getIntArgb(colorTag_selected);
                tabLayout.setSelectedTabIndicatorColor(Color.argb(intColorN[0], intColorN[1], intColorN[2], intColorN[3]));
            }
        }
        // Tabs and pages are linked only after the adapter and listeners are in place.
        tabLayout.setupWithViewPager(viewPager);
        // Only tab 0's first page is requested here; each goods response triggers the next
        // request.
        homePresenter.HomeDetailsContractPresenter(ApiAppId.AppId, tabselect.get(0).getValue(), 1, 10);
    }

    /**
     * Handles one first-page goods response: wraps it in a load-more layout, records per-tab state
     * at the same index, places it on page goodsTabPosition, then requests the next tab. With
     * three tabs: tab 0 fills page 0 and requests tab 1, tab 1 fills page 1 and requests tab 2,
     * tab 2 fills page 2 and, as tabIndex 3 equals the size, load-more listeners go onto all three
     * layouts.
     */
    private void setTabGoodsList(List<HomeGoodsEntity.DataBean> goods_list) {
        ClassificationGoodsList classificationGoodsList = new ClassificationGoodsList();
        RelativeLayout goodsListLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.tab_goods_list_smart, null, false);
        SmartRefreshLayout smartRefreshLayout = goodsListLayout.findViewById(R.id.smart);
        smartList.add(smartRefreshLayout);
        // Every tab's next load-more page starts at 2.
        pageIndexList.add(new IntegerEntity(2));
        if (goods_list != null && goods_list.size() > 0) {
            dataBeanList.add(goods_list);
            RecyclerView recyclerView = classificationGoodsList.getWaterFall(getContext(), goods_list, "");
            goodsWaterFallNormalAdapterList.add((GoodsWaterFallNormalAdapter) recyclerView.getAdapter());
            // Pull-refresh inside the tab is off; only load-more with the classic footer is used.
            smartRefreshLayout.setEnableRefresh(false);
            smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
            // The page is filled only when it exists; the placeholder is removed first so the
            // goods list is the page's only child.
            if (linearLayoutList != null && linearLayoutList.size() > goodsTabPosition) {
                smartRefreshLayout.addView(recyclerView);
                linearLayoutList.get(goodsTabPosition).removeAllViews();
                linearLayoutList.get(goodsTabPosition).addView(goodsListLayout);
            }
        } else {
            // A null or empty first page keeps the placeholder but still adds an empty list and an
            // unattached adapter so this tab's index stays aligned with the others.
            dataBeanList.add(new ArrayList<>());
            goodsWaterFallNormalAdapterList.add(new GoodsWaterFallNormalAdapter(getContext(), new ArrayList<>(), ""));
        }

        goodsTabPosition++;
        // request the next tab's goods; after the last tab, enable load-more on every tab
        if (tabIndex < tabselect.size()) {
            homePresenter.HomeDetailsContractPresenter(ApiAppId.AppId, tabselect.get(tabIndex).getValue(), 1, 10);
        } else {
            for (int i = 0; i < smartList.size(); i++) {
                // listIndex is copied into an effectively final local so each listener keeps its
                // own tab index.
                int listIndex = i;
                smartList.get(listIndex).setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        // Requests the stored next page for that tab with page size 10; the answer
                        // arrives in refreshHome, which applies it to selectedTabIndex.
                        homePresenter.HomeBottomDetailsPresenter(ApiAppId.AppId, tabselect.get(listIndex).getValue(), pageIndexList.get(listIndex).getIndex(), 10);
                    }
                });
            }
        }
        tabIndex++;
    }

    /**
     * Picks the goods list layout by listModel: oneCols, towCols, bigPicture or waterfall; a null
     * list returns early and an unknown model adds nothing.
     */
    private void setGoods(HomeEntity.DataBean.PagesBean.ComponentListBean componentListBean) {
        List<HomeEntity.DataBean.PagesBean.ComponentListBean.GoodsDataBean.ListBeanX> list = componentListBean.getGoodsData().getList();
        HomeEntity.DataBean.PagesBean.ComponentListBean.StylesBean styles = componentListBean.getStyles();
        String buyText = componentListBean.getAttrs().getBuyText();
        String listModel = componentListBean.getAttrs().getListModel();
        if (list == null) {
            return;
        }
        GoodsListView goodsListView = new GoodsListView();
        switch (listModel) {
            case "oneCols":
                View oneCols = goodsListView.getOneCols(getContext(), list, buyText, styles);
                addViewEstimate(oneCols);
                break;
            case "towCols":
                View twoCols = goodsListView.getTwoCols(getContext(), list, buyText, styles);
                addViewEstimate(twoCols);
                break;
            case "bigPicture":
                View bigPicture = goodsListView.getBigCols(getContext(), list, buyText, styles);
                addViewEstimate(bigPicture);
                break;
            case "waterfall":
                View waterfall = goodsListView.getWaterFall(getContext(), list, buyText, styles);
                addViewEstimate(waterfall);
                break;
        }
    }

    private void RefreshData() {
    }

    @Override
    public void refreshHome(HomeGoodsEntity homeGoodsEntity) {
        // Only code "200" is handled. A non-empty page advances the selected tab's page number,
        // appends its goods and hands the list to the adapter; the footer is finished whether or
        // not goods came, but not for other codes.
        if (TextUtils.equals("200", homeGoodsEntity.getCode())) {
            if (homeGoodsEntity.getData() != null && !homeGoodsEntity.getData().isEmpty()) {
                pageIndexList.get(selectedTabIndex).setIndex(pageIndexList.get(selectedTabIndex).getIndex() + 1);
                dataBeanList.get(selectedTabIndex).addAll(homeGoodsEntity.getData());
                goodsWaterFallNormalAdapterList.get(selectedTabIndex).setData(dataBeanList.get(selectedTabIndex));
                // The notified range starts at the list's new size times (page index minus one)
                // and spans 10 items.
                goodsWaterFallNormalAdapterList.get(selectedTabIndex).notifyItemRangeChanged(dataBeanList.get(selectedTabIndex).size() * (pageIndexList.get(selectedTabIndex).getIndex() - 1), 10);
            }
            smartList.get(selectedTabIndex).finishLoadMore();
        }
    }

    @Override
    public void onNetError() {
        super.onNetError();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // components go into the tabbed layout when the page has goods tabs, else into the plain scroll view
    private void addViewEstimate(View view) {
        if (hasGoodsTab) {
            homeAllView.addView(view);
        } else {
            homeAllViewSecond.addView(view);
        }
    }

    /**
     * Shows the camera-permission hint over the activity's decor view, horizontally centered with
     * a y offset of -850 px; getActivity() must be non-null when the scan button is tapped.
     */
    private void showPopupWindow() {
        popupWindow = new PopupWindow(getContext());
        View inflate = LayoutInflater.from(getContext()).inflate(com.norsarix.utils.R.layout.camera_permission_popupview, null);
        popupWindow.setContentView(inflate);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, -850);
    }

    /**
     * Request code 101 comes from the scan tap. The hint popup is dismissed whatever the result;
     * the scanner opens only if CAMERA appears in the returned permissions and was granted, since
     * indexOf gives -1 when it is absent.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                dismissPopupWindow();
                // The scanner opens only once the camera is granted.
                int camera = Arrays.asList(permissions).indexOf(Manifest.permission.CAMERA);
                if (camera < 0 || grantResults[camera] != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                ZxingConfig zxingConfig = new ZxingConfig();
                zxingConfig.setShowbottomLayout(true);
                zxingConfig.setPlayBeep(true);
                zxingConfig.setShake(true);
                zxingConfig.setShowAlbum(true);
                zxingConfig.setShowFlashLight(true);
                intent.putExtra("zxingConfig", zxingConfig);
                startActivityForResult(intent, 101);
                break;
        }
    }

    /**
     * Scanner results under code 101 with RESULT_OK open the scanned text in the web route, with
     * payFlag true when the text contains "pay"; a cancelled scan or a null intent does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            String codeContent = data.getStringExtra("codedContent");
            Log.i("onActivityResult", "onActivityResult: " + codeContent);
            ARouter.getInstance().build("/web/WebActivity")
                    .withString("url", codeContent)
                    .withBoolean("payFlag", codeContent.contains("pay"))
                    .withString("name", "Demo\u4e70\u5355")
                    .navigation();
        }
    }

    /**
     * Does nothing when the hint was never created, e.g. when permissions are requested after the
     * first scan tap.
     */
    private void dismissPopupWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
