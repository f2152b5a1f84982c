/*
 * Builds Banner carousels. The first getBanner reads a component's attrs: model picks size,
 * margins, corner handling and adapter; indicator and position pick the indicator style and
 * placement; autoplay and loop control cycling. Its clicks route through each item's jump data or,
 * failing that, JumpUtils. The second getBanner builds a fixed-ratio, auto-looping banner inside a
 * centred LinearLayout whose clicks use only JumpUtils. The number indicator stores its TextViews
 * in the two public fields, and its page callbacks then update those fields.
 */
package com.norsarix.home.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norsarix.home.R;
import com.norsarix.home.adapter.BannerAdapter;
import com.norsarix.home.view.activity.Uni02ClassificationActivity;
import com.norsarix.home.view.activity.Uni02ClassificationListActivity;
import com.norsarix.mvp.bean.HomeEntity;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.JumpUtils;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.indicator.Indicator;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no configuration. Each call builds a new Banner, and the instance only carries the
 * number-indicator views.
 */
public class BannerView {
    /**
     * Assigned when a number indicator's view is inflated, so building a second number banner with
     * the same instance repoints both fields at the newer views.
     */
    public TextView banner_num_indicator_nowNum;
    public TextView banner_num_indicator_allNum;

    /**
     * url, type and list are indexed by the clicked position in parallel with imageUrls. model,
     * indicator and position must be non-null, because switching on a null String throws
     * NullPointerException.
     */
    public Banner getBanner(final Context context, ArrayList<String> imageUrls, ArrayList<String> type,
                            ArrayList<String> url, List<HomeEntity.DataBean.PagesBean.ComponentListBean.ListBean> list,
                            HomeEntity.DataBean.PagesBean.ComponentListBean.AttrsBean attrsBean) {
        String model = attrsBean.getModel(); // basis card(=卡片) full(=贴边)
        String indicator = attrsBean.getIndicator(); //dot（=点）rect（=方形）number（数字形式）none（不显示指示点）
        String position = attrsBean.getPosition(); 	//topLeft(=顶部居左) topCenter(=顶部居中) topRight(=顶部居右) bottomLeft(=底部居左) bottomCenter(=底部居中)   bottomRight(=底部居右)

        // The configured height is halved before dp conversion, for example 400 becomes 200 dp.
        int height = attrsBean.getHeight() / 2;
        int cmpRadius = attrsBean.getCmpRadius();
        int effect3dMargin = attrsBean.getEffect3dMargin(); // model=card 时有效 间隔


        boolean autoplay = attrsBean.isAutoplay(); // true 自动轮播
        boolean loop = attrsBean.isLoop(); // true 无限轮播

        Banner banner = new Banner(context);
        banner.setDatas(imageUrls);

        // Only "basis", "card" and "full" set layout params and an adapter.
        switch (model) {
            case "basis":
                // Width is the screen minus 24 px, leaving the 12 px side margins, so a 1080 px
                // screen gives 1056 px. Margins are raw pixels while the height is in dp.
                LinearLayout.LayoutParams basis = new LinearLayout.LayoutParams((context.getResources().getDisplayMetrics().widthPixels - 24), DisplayUtils.dp2px(context, height));
                basis.setMargins(12, 12, 12, 12);
                banner.setLayoutParams(basis);
                banner.setAdapter(new BannerAdapter(context, imageUrls, 0, model), loop);
                banner.setBannerRound(DisplayUtils.dp2px(context, cmpRadius));
                break;
            case "card":
                LinearLayout.LayoutParams card = new LinearLayout.LayoutParams((context.getResources().getDisplayMetrics().widthPixels - 24), DisplayUtils.dp2px(context, height));
                card.setMargins(12, 12, 12, 12);
                banner.setLayoutParams(card);
                // Card mode passes the radius to the adapter instead of calling setBannerRound,
                // and sets a gallery layout with half the configured margin (20 gives 10) and a
                // 0.8 scale.
                banner.setAdapter(new BannerAdapter(context, imageUrls, cmpRadius, model), loop);
                banner.setBannerGalleryMZ(effect3dMargin / 2, 0.8f);
                break;
            case "full":
                // Full mode spans the whole screen width with vertical margins only.
                LinearLayout.LayoutParams full = new LinearLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, DisplayUtils.dp2px(context, height));
                full.setMargins(0, 12, 0, 12);
                banner.setLayoutParams(full);
                banner.setAdapter(new BannerAdapter(context, imageUrls, 0, model), loop);
                banner.setBannerRound(DisplayUtils.dp2px(context, cmpRadius));
                break;
        }
        // 设置指示器的样式和位置（重力：0 居左，1 居中，2 居右）
        switch (indicator) {
            case "dot":
                banner.setIndicator(new CircleIndicator(banner.getContext()));
                switch (position) {
                    case "topLeft":
                        banner.setIndicatorGravity(IndicatorConfig.Direction.LEFT);
                        // Margins are left, top, right, bottom. Top positions use a bottom margin
                        // of height minus 10 dp to lift the indicator near the top edge, so a
                        // height of 200 gives 190 dp.
                        banner.setIndicatorMargins(new IndicatorConfig.Margins(DisplayUtils.dp2px(context, 15), 0, 0, DisplayUtils.dp2px(context, (height - 10))));
                        break;
                    case "topCenter":
                        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, DisplayUtils.dp2px(context, (height - 10))));
                        break;
                    case "topRight":
                        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, DisplayUtils.dp2px(context, 15), DisplayUtils.dp2px(context, height - 10)));
                        break;
                    case "bottomLeft":
                        banner.setIndicatorGravity(IndicatorConfig.Direction.LEFT);
                        // Bottom positions keep the indicator 10 dp above the bottom edge, and the
                        // left and right cases add a 15 dp inset on their own side.
                        banner.setIndicatorMargins(new IndicatorConfig.Margins(DisplayUtils.dp2px(context, 15), 0, 0, DisplayUtils.dp2px(context, (10))));
                        break;
                    case "bottomCenter":
                        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, DisplayUtils.dp2px(context, 10)));
                        break;
                    case "bottomRight":
                        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, DisplayUtils.dp2px(context, 15), DisplayUtils.dp2px(context, 10)));
                        break;
                    // An unknown position leaves the library's default placement.
                    default:
                        break;
                }
                break;
            case "none":
                banner.setIndicator(new BaseIndicator(banner.getContext()));
                break;
            case "rect":
                banner.setIndicator(new RectangleIndicator(banner.getContext()));
                // Both width arguments are 10 dp and the height is 5 dp. Placement then follows
                // the same position table as the dot style.
                banner.setIndicatorWidth(DisplayUtils.dp2px(context, 10), DisplayUtils.dp2px(context, 10));
                banner.setIndicatorHeight(DisplayUtils.dp2px(context, 5));
                switch (position) {
                    case "topLeft":
                        banner.setIndicatorGravity(IndicatorConfig.Direction.LEFT);
                        banner.setIndicatorMargins(new IndicatorConfig.Margins(DisplayUtils.dp2px(context, 15), 0, 0, DisplayUtils.dp2px(context, (height - 10))));
                        break;
                    case "topCenter":
                        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, DisplayUtils.dp2px(context, (height - 10))));
                        break;
                    case "topRight":
                        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, DisplayUtils.dp2px(context, 15), DisplayUtils.dp2px(context, height - 10)));
                        break;
                    case "bottomLeft":
                        banner.setIndicatorGravity(IndicatorConfig.Direction.LEFT);
                        banner.setIndicatorMargins(new IndicatorConfig.Margins(DisplayUtils.dp2px(context, 15), 0, 0, DisplayUtils.dp2px(context, (10))));
                        break;
                    case "bottomCenter":
                        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, DisplayUtils.dp2px(context, 10)));
                        break;
                    case "bottomRight":
                        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, DisplayUtils.dp2px(context, 15), DisplayUtils.dp2px(context, 10)));
                        break;
                    default:
                        break;
                }
                break;
            case "number":
                // The number indicator ignores gravity. It places a 50×25 dp view purely by left
                // and top margins measured from the banner's top-left corner.
                banner.setIndicator(new Indicator() {
                    @Override
                    public View getIndicatorView() {
                        View indicator = LayoutInflater.from(context).inflate(R.layout.banner_num_indicator, null);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(context, 50), DisplayUtils.dp2px(context, 25));
                        // onPageChanged and onPageSelected write to the views captured here, so
                        // this inflation must happen before those callbacks run.
                        banner_num_indicator_nowNum = indicator.findViewById(R.id.banner_num_indicator_nowNum);
                        banner_num_indicator_allNum = indicator.findViewById(R.id.banner_num_indicator_allNum);
                        // 设置指示器位置
                        switch (position) {
                            case "bottomLeft":
                                // A top margin of height minus 35 dp puts the 25 dp view's bottom
                                // 10 dp above the banner's bottom, so a height of 200 gives a top
                                // of 165 dp and a bottom of 190 dp.
                                layoutParams.setMargins(DisplayUtils.dp2px(context, 5), DisplayUtils.dp2px(context, height - 35), 0, 0);
                                break;
                            case "bottomCenter":
                                // Half the screen width minus half the 50 dp view centres it. At
                                // density 3 on a 1080 px screen, that is 540 − 75 = 465 px.
                                layoutParams.setMargins((context.getResources().getDisplayMetrics().widthPixels / 2) - DisplayUtils.dp2px(context, 25), DisplayUtils.dp2px(context, height - 35), 0, 0);
                                break;
                            case "bottomRight":
                                // Screen width minus 55 dp leaves the 50 dp view plus a 5 dp gap
                                // on the right. The screen width is used, not the banner width.
                                layoutParams.setMargins((context.getResources().getDisplayMetrics().widthPixels) - DisplayUtils.dp2px(context, 55), DisplayUtils.dp2px(context, height - 35), 0, 0);
                                break;
                            case "topRight":
                                layoutParams.setMargins((context.getResources().getDisplayMetrics().widthPixels) - DisplayUtils.dp2px(context, 55), DisplayUtils.dp2px(context, 5), 0, 0);
                                break;
                            case "topCenter":
                                layoutParams.setMargins((context.getResources().getDisplayMetrics().widthPixels / 2) - DisplayUtils.dp2px(context, 25), DisplayUtils.dp2px(context, 5), 0, 0);
                                break;
                            case "topLeft":
                                layoutParams.setMargins(DisplayUtils.dp2px(context, 5), DisplayUtils.dp2px(context, 5), 0, 0);
                                break;
                            default:
                                break;
                        }
                        indicator.setLayoutParams(layoutParams);

                        return indicator;
                    }

                    @Override
                    public IndicatorConfig getIndicatorConfig() {
                        // A default config is returned because this view is positioned by its own
                        // margins.
                        return new IndicatorConfig();
                    }

                    @Override
                    public void onPageChanged(int count, int position) {
                        // position is zero-based and shown one-based, and count fills in the
                        // total.
                        banner_num_indicator_nowNum.setText(String.valueOf(position + 1));
                        banner_num_indicator_allNum.setText(String.valueOf(count));
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                        Log.i("onPageChanged", "position: " + (position + 1));
                        // Selection updates only the current number, and the total comes from
                        // onPageChanged.
                        banner_num_indicator_nowNum.setText(String.valueOf(position + 1));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Indicator values other than the four cases set no indicator.
                break;
        }


        // Each page stays 3000 ms before advancing when autoplay is on.
        banner.setLoopTime(3000);
        //设置是否自动轮播
        banner.isAutoLoop(autoplay);
        Log.i("getBanner", "getBanner: " + type.size());
        // The click listener is attached only when both lists are non-empty, so otherwise taps do
        // nothing.
        if (url.size() > 0 && type.size() > 0) {
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object object, int position) {
                    Log.i("OnBannerClick", "OnBannerClick: " + url.get(position));
                    Log.i("OnBannerClick", "OnBannerClick: " + type.get(position));

                    // list must hold an entry with non-null jump data at every clickable position.
                    HomeEntity.DataBean.PagesBean.ComponentListBean.ListBean.JumpBean jump = list.get(position).getJump();
                    if (jump.getIds() != null && !jump.getIds().isEmpty() && jump.getType().equals("catalog")) {
                        // Up to two ids open the classification page with the first id, so [10,
                        // 20] opens it with 10.
                        if (jump.getIds().size() <= 2) {
                            // The target is named by class string with the VIEW action, and it is
                            // the same activity as the single-id branch below.
                            ComponentName comp = new ComponentName(context, "com.norsarix.home.view.activity.Uni02ClassificationActivity");
                            Intent intent = new Intent();
                            intent.putExtra("id", jump.getIds().get(0));
                            intent.setComponent(comp);
                            intent.setAction("android.intent.action.VIEW");
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, Uni02ClassificationListActivity.class);
                            if (jump.getName() != null) {
                                intent.putExtra("name", jump.getName());
                            }
                            // Three or more ids open the list page with the third id, so [10, 20,
                            // 30] gives catalogId 30. The name is added only when present.
                            intent.putExtra("catalogId", jump.getIds().get(2));
                            context.startActivity(intent);
                        }
                        return;
                    } else if (jump.getType().equals("catalog") && jump.getId() != null) {
                        Intent intent = new Intent(context, Uni02ClassificationActivity.class);
                        intent.putExtra("id", jump.getId());
                        context.startActivity(intent);
                        return;
                    }

                    // Every other case goes to JumpUtils with this position's type and url, or
                    // shows the empty-path toast when either is null or empty.
                    if (url.get(position) != null && type.get(position) != null && !TextUtils.isEmpty(url.get(position)) && !TextUtils.isEmpty(type.get(position))) {
                        JumpUtils.toJump(context, type.get(position), url.get(position));
                    } else {
                        Toast.makeText(context, "路径为空,请设置正确跳转路径", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // Called after all configuration, the listener included. The caller adds the returned
        // banner to a parent.
        banner.start();
        return banner;
    }

    /**
     * Ignores any attrs and uses fixed ratios, a rectangle-then-circle indicator and
     * JumpUtils-only clicks.
     */
    public LinearLayout getBanner(final Context context, ArrayList<String> imageUrls, ArrayList<String> type, ArrayList<String> url) {
        int allWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The outer height is 170/375 of the screen width, with truncating integer division, so
        // 1080 px gives 489 px.
        int allHeight = allWidth * 170 / 375;

        int width = (context.getResources().getDisplayMetrics().widthPixels - 24);
        // The inner banner is 158/351 of its width, so 1056 px gives 475 px, and the outer gravity
        // centres it in the taller wrapper.
        int height = width * 158 / 351;
        //总布局
        LinearLayout linear_main = new LinearLayout(context);
        linear_main.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params_main = new LinearLayout.LayoutParams(allWidth, allHeight);
        params_main.setMargins(0, 12, 0, 12);
        linear_main.setLayoutParams(params_main);

        //banner
        Banner banner = new Banner(context);
        LinearLayout.LayoutParams params_banner = new LinearLayout.LayoutParams(width, height);
        // The radius is 24 px, not dp.
        banner.setBannerRound(24.0f);
        banner.setLayoutParams(params_banner);

        // No model and zero radius are passed, and no loop flag is given, so the library default
        // applies.
        banner.setAdapter(new BannerAdapter(context, imageUrls, 0, ""));
        banner.setLoopTime(3000);

        //设置是否自动轮播
        banner.isAutoLoop(true);
        //设置指示器
        banner.setIndicator(new RectangleIndicator(context));
        // These sizes are raw pixels, not dp.
        banner.setIndicatorHeight(5);
        banner.setIndicatorWidth(5, 5);
        // This replaces the rectangle indicator set two lines earlier, so a centred circle
        // indicator is what gets attached.
        banner.setIndicator(new CircleIndicator(context));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        Log.i("getBanner", "getBanner: " + type.size());
        if (url.size() > 0 && type.size() > 0) {
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object object, int position) {
                    Log.i("OnBannerClick", "OnBannerClick: " + url.get(position));
                    Log.i("OnBannerClick", "OnBannerClick: " + type.get(position));
                    // This overload has no jump data, so only the type and url lists decide the
                    // target.
                    if (url.get(position) != null && type.get(position) != null && !TextUtils.isEmpty(url.get(position)) && !TextUtils.isEmpty(type.get(position))) {
                        JumpUtils.toJump(context, type.get(position), url.get(position));
                    } else {
                        Toast.makeText(context, "路径为空,请设置正确跳转路径", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
        banner.start();
        // The banner goes inside the wrapper, and callers receive the wrapper, not the Banner.
        linear_main.addView(banner);

        return linear_main;
    }
}
