/*
 * Shows one store's page: a header with the store's picture, name, collect count, rating and a
 * collect toggle, followed by a column of page components built from server layout data. initView
 * finds the views and reads userId, merchantId and the theme color from shared preferences.
 * initData then creates the presenter and asks for store details, the page layout and the
 * mini-program user name, and it parses merchantId, so it relies on initView having run first. The
 * presenter answers through the view callbacks here: StoreRecommendSuccess binds the header,
 * StoreRecommendBottomSuccess appends components to storeAll, and getMiniProgramSuccess stores the
 * name the share button needs. A successful collect or cancel, and every onResume, asks for the
 * details again, which rebinds the header.
 */
package com.norsarix.home.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norsarix.home.R;
import com.norsarix.home.contract.StoreRecommendContract;
import com.norsarix.home.model.StoreRecommendModel;
import com.norsarix.home.presenter.StoreRecommendPresenter;
import com.norsarix.home.view.BannerView;
import com.norsarix.home.view.DividingDashedLineView;
import com.norsarix.home.view.DividingLineView;
import com.norsarix.home.view.GetRubikCube;
import com.norsarix.home.view.GoodsListView;
import com.norsarix.home.view.NoticeView;
import com.norsarix.home.view.TeletextNavigationView;
import com.norsarix.home.view.activity.GoodsSearchActivity;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.HomeEntity;
import com.norsarix.mvp.bean.MiniProgramEntity;
import com.norsarix.mvp.bean.StoreRecommendEntity;
import com.norsarix.mvp.view.BaseMvpFragment;
import com.norsarix.utils.ColorUtils;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.JumpUtils;
import com.norsarix.utils.SaaSUtils;
import com.norsarix.utils.ShareUtils;
import com.norsarix.utils.SharedPreferencesUtils;
import com.norsarix.utils.TextUtils;
import com.norsarix.utils.popWindowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter is built in initData with this fragment as its view, so every request result comes
 * back through the contract methods overridden below.
 */
public class StoreRecommendFragment extends BaseMvpFragment<StoreRecommendPresenter> implements StoreRecommendContract.StoreRecommendView {

    private ImageView shopCollectionImg;
    private TextView shopCollectionName;
    private TextView shopCollectionNum;
    private ImageView shopCollectionStar;
    private TextView shopCollectionTv;
    private LinearLayout shopCollectionLl;
    /**
     * Created in initData; onResume, the collect button and the collect and cancel callbacks all
     * call through it.
     */
    StoreRecommendPresenter storeRecommendPresenter;
    /**
     * Both ids are kept as preference strings and parsed at each use (Integer.parseInt for userId,
     * Long.parseLong for merchantId), so they must hold plain digits or those calls throw
     * NumberFormatException.
     */
    String userId,merchantId;
    /**
     * The vertical container that every component builder below appends to, so components appear
     * in the order the server lists them.
     */
    private LinearLayout storeAll;

    @Override
    public void StoreRecommendSuccess(BaseEntity baseEntity) {
        // This runs once on load, again on every onResume, and again after each collect or cancel.
        // Each run rebinds every listener below to that run's storeData, so the click handlers
        // always see the latest collect state.
        StoreRecommendEntity shopCollectionEntity = (StoreRecommendEntity) baseEntity;
        // The listeners created below capture this local, so each click reads the collect flag and
        // shop name from the most recent details reply.
        StoreRecommendEntity.DataDTO storeData = shopCollectionEntity.getData();
        GlideLoadUtils.loadRoundCircleImage(getContext(),storeData.getShopPic(), shopCollectionImg, 5);
        shopCollectionName.setText(storeData.getShopName());
        shopCollectionNum.setText(storeData.getCollectNum() + "人收藏");
        // The score string is parsed as a float for the stars and shown verbatim as the label; for
        // example "4.5" gives 4.5 stars and "4.5分". It must be numeric text, or parseFloat throws.
        storeRecommendToStar.setRating(Float.parseFloat(storeData.getAllScore()));
        storeRecommendToStarNum.setText(storeData.getAllScore()+"分");
        Log.i("StoreRecommendSuccess: ", "data.getCollectNum()" + storeData.getCollect());

        // Border for the uncollected button: a 1dp stroke in the theme color from preferences.
        GradientDrawable collectBorder = (GradientDrawable) getContext().getDrawable(R.drawable.collection_button_border);
        collectBorder.setStroke(DisplayUtils.dp2px(getContext(), 1), Color.parseColor(mTopicColor));
        // A collect value of 0 means not collected; any other value is drawn as collected.
        if (storeData.getCollect() == 0) {
            shopCollectionStar.setVisibility(View.VISIBLE);
            shopCollectionStar.setColorFilter(Color.parseColor(mTopicColor));
            shopCollectionTv.setText("收藏");
            shopCollectionTv.setTextColor(Color.parseColor(mTopicColor));
            shopCollectionLl.setBackground(collectBorder);
        } else {
            // In the collected state the star is hidden, the text turns grey, and a separate
            // selected-border drawable replaces the themed one.
            shopCollectionStar.setVisibility(View.GONE);
            shopCollectionTv.setText("已收藏");
            shopCollectionTv.setTextColor(Color.parseColor("#A3A3A3"));
            shopCollectionLl.setBackground(this.getResources().getDrawable(R.drawable.collection_button_border_select));
        }

        shopCollectionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Login is checked when the button is clicked, not when it is bound, so logging in
                // elsewhere takes effect without a rebind.
                if (SaaSUtils.ISLOGIN) {
                    if (storeData.getCollect() == 0) {
                        // Whichever request is sent, its success callback asks for the details
                        // again, which reruns this method and flips the button to the other state.
                        storeRecommendPresenter.CollectionContractPresenter(Integer.parseInt(ApiAppId.AppId), 2, Integer.parseInt(userId), Long.parseLong(merchantId));
                    } else {
                        storeRecommendPresenter.CancelContractPresenter(Integer.parseInt(ApiAppId.AppId), 2, Integer.parseInt(userId), Long.parseLong(merchantId));
                    }
                } else {
                    // When not logged in, the login screen is opened and no collect request is
                    // sent.
                    ARouter.getInstance()
                            .build("/Login/VerifyLoginActivity")
                            .navigation();
                }

            }
        });

        //分享弹窗
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.share_popwindow, null);
        // The share popup layout is inflated again on every details reply, so each refresh gets a
        // fresh popup view with its own listeners bound to that reply's data.
        TextView share_cancel = inflate.findViewById(R.id.share_cancel);
        LinearLayout share_to_wx_friend = inflate.findViewById(R.id.share_to_wx_friend);
        LinearLayout share_to_circle_friend = inflate.findViewById(R.id.share_to_circle_friend);
        LinearLayout share_to_copy = inflate.findViewById(R.id.share_to_copy);

        //popWindow标题分享按钮
        storeRecommendToShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is shown from the shared popWindowUtils instance, anchored to
                // storeRecommendRl with zero offsets.
                popWindowUtils.getInstance().makePopupWindow(getContext(), inflate)
                        .showLocationWithAnimation(getContext(), storeRecommendRl, 0, 0, 0);
            }
        });

        //pop取消窗口
        share_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses through the same singleton that showed the popup.
                popWindowUtils.getInstance().OnDissmiss();
            }
        });

        //分享到小程序好友
        share_to_wx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click takes a new screenshot and shrinks it, so the thumbnail shows the
                // header as it looks at click time.
                Bitmap bitmap = screenShot(getActivity());
                Bitmap thumbnail = ImageCropping(bitmap);
                // userName is set only by getMiniProgramSuccess; until that reply arrives, or if
                // it never does, it stays null and a toast is shown instead of sharing.
                if (userName!=null){
                    // The mini-program page path carries appId and merchantId as query parameters
                    // so the shared page opens this store.
                    ShareUtils.getInstance().shareMiniProgram(getContext(), SaaSUtils.WX_APP_ID,
                            userName
                            , "/pages/shop/tabbar/index?appId=" + ApiAppId.AppId+"&merchantId="+merchantId, "这家店铺商品超赞，快来看看吧~", storeData.getShopName(), thumbnail);
                }else {
                    Toast.makeText(getContext(),"该商城暂无小程序",Toast.LENGTH_SHORT).show();
                }

            }
        });

        //分享到朋友圈
        share_to_circle_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bitmap = screenShot(getActivity());
                Bitmap thumbnail = ImageCropping(bitmap);
                // The web share uses a fixed page address plus appId and merchantId and does not
                // need userName, so it works before the mini-program reply arrives.
                ShareUtils.getInstance().shareH5(getContext(), SaaSUtils.WX_APP_ID, "https://h5.store-site.example/#/pages/shop/tabbar/index?appId=" + ApiAppId.AppId+"&merchantId="+merchantId,  "分享一个我喜欢的店铺给你，东西不错，快来看看吧~",storeData.getShopName(), thumbnail);

            }
        });

        //复制连接
        share_to_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast is shown before the text is copied; the copied text is the share
                // sentence followed by the store page address.
                Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                TextUtils.copy(getContext(), "分享一个我喜欢的店铺给你，东西不错，快来看看吧。https://h5.store-site.example/#/pages/shop/tabbar/index?appId=" + ApiAppId.AppId+"&merchantId="+merchantId);
            }
        });


    }

    /**
     * Captures the window's decor view through its drawing cache and crops a band of full screen
     * width starting 91dp from the top, with a height of storeRl's measured height plus 183dp. For
     * example, on a 1080px-wide screen at density 3 with a 300px header, the crop starts at y=273
     * and is 1080 by 849. createBitmap throws IllegalArgumentException if that band runs past the
     * bottom of the captured bitmap.
     */
    public Bitmap screenShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        float[] deviceDisplaySize = getDeviceDisplaySize(activity);
        int width = (int) deviceDisplaySize[0];
        // The measured height is 0 until storeRl has been laid out, so the crop height then falls
        // back to 183dp alone.
        int headerHeight = storeRl.getMeasuredHeight();
        Bitmap myBitmap = Bitmap.createBitmap(bitmap, 0, DisplayUtils.dp2px(activity, 91),
                width, headerHeight + DisplayUtils.dp2px(activity, 183));
        // The cache is destroyed and disabled after cropping so the decor view does not keep a
        // full-window bitmap alive.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return myBitmap;

    }

    /**
     * Scales the bitmap to 20% on both axes with filtering to make the share thumbnail; a 1080 by
     * 849 capture becomes about 216 by 170. The log divides the byte count by 1024 twice with
     * integer division, so any thumbnail under 1 MiB logs 0.
     */
    public Bitmap ImageCropping(Bitmap bitmap) {
        Bitmap thumbnail;
        Matrix matrix = new Matrix();
        matrix.setScale(0.2f, 0.2f);
        thumbnail = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Log.i("wechat", "压缩后图片的大小" + (thumbnail.getByteCount() / 1024) / 1024
                + "M" + "宽度为" + thumbnail.getWidth() + "高度为" + thumbnail.getHeight());
        return thumbnail;
    }

    /**
     * 获得设备屏幕的宽度和高度
     *
     * @param context 上下文
     * @return [0]：宽度 [1]：高度
     */
    public static float[] getDeviceDisplaySize(Context context) {
        // Reads the current resource display metrics, so the values follow the current
        // orientation.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float[] size = new float[2];
        size[0] = dm.widthPixels;
        size[1] = dm.heightPixels;
        return size;
    }

    /**
     * The body is empty, so a failed details request leaves the header as it was last bound.
     */
    @Override
    public void StoreRecommendFail(Throwable throwable) {

    }

    /**
     * The banner, tab, notice, spacer and picture fields are overwritten by each matching
     * component, so after a layout load they hold only the last such component's values.
     */
    List<HomeEntity.DataBean.PagesBean.ComponentListBean.ListBean> bannerList;
    HomeEntity.DataBean.PagesBean.ComponentListBean.AttrsBean bannerAttrs;
    HomeEntity.DataBean.PagesBean.ComponentListBean.StylesBean styles;
    ArrayList<String> banImg;
    List<HomeEntity.DataBean.PagesBean.ComponentListBean.TabListBean> tabList;
    HomeEntity.DataBean.PagesBean.ComponentListBean.AttrsBean tabAttrs;
    HomeEntity.DataBean.PagesBean.ComponentListBean.StylesBean tabStyles;
    HomeEntity.DataBean.PagesBean.ComponentListBean.NoticeContentBean noticeContent;
    HomeEntity.DataBean.PagesBean.ComponentListBean.NoticeStylesBean noticeStyles;
    HomeEntity.DataBean.PagesBean.ComponentListBean.ImageStyleBean imageStyle;
    HomeEntity.DataBean.PagesBean.ComponentListBean.ImageValueBean imageValue;
    NoticeView noticeView;
    HomeEntity.DataBean.PagesBean.ComponentListBean.StylesBean emptyStyles;
    LinearLayout linearLayout;
    /**
     * Rebuilt on each layout reply, it records every component name in server order, including
     * names that render nothing.
     */
    ArrayList<String> componentArrayList;
    HomeEntity.DataBean.PagesBean.ComponentListBean.StylesBean searchBoxStyles;
    HomeEntity.DataBean.PagesBean.ComponentListBean.ValueBean searchBoxValue;
    private List<HomeEntity.DataBean.PagesBean.ComponentListBean.TabsBeanX.TabselectBean.TabsBean> tabselect;
    private HomeEntity.DataBean.PagesBean.ComponentListBean mComponentListBean;
    /**
     * Walks the page's component list in order and sends each entry to its builder by component
     * name; each builder appends to storeAll. Names not in the switch are recorded but add no
     * view. storeAll is never cleared here, and the only request for this reply is in initData.
     */
    @Override
    public void StoreRecommendBottomSuccess(BaseEntity baseEntity) {

        HomeEntity homeEntity = (HomeEntity) baseEntity;
        componentArrayList = new ArrayList<>();
        // A page whose isHome flag is false renders no components at all.
        if (homeEntity.getData().getPages().isHome() == true) {
            for (int i = 0; i < homeEntity.getData().getPages().getComponentList().size(); i++) {
                componentArrayList.add(homeEntity.getData().getPages().getComponentList().get(i).getComponent());
                Log.i("shopComponentArrayList", "--------ArrayList------: " + homeEntity.getData().getPages().getComponentList().get(i).getComponent());
                switch (homeEntity.getData().getPages().getComponentList().get(i).getComponent()) {
                    case "McCapCube":
                        setRubikCube(homeEntity.getData().getPages().getComponentList().get(i));
                        break;
                    case "McEmpty":
                        setDividingLine(homeEntity.getData().getPages().getComponentList().get(i));
                        break;
                    case "McSwiper":
                        setBanner(homeEntity.getData().getPages().getComponentList().get(i));
                        break;
                    case "McNotice":
                        setNotice(homeEntity.getData().getPages().getComponentList().get(i));
                        break;
                    case "McTitle":
                        setTitleView(homeEntity.getData().getPages().getComponentList().get(i));
                        break;
                    case "McGoods":
                        setGoods(homeEntity.getData().getPages().getComponentList().get(i));
                        break;
                    case "McTab":
                        setClassify(homeEntity.getData().getPages().getComponentList().get(i));
                        break;
                    case "McImg":
                        setPictureComponent(homeEntity.getData().getPages().getComponentList().get(i));
                        break;
                }
            }
        }
    }

    /**
     * Picks a GetRubikCube builder by the cube model: capcub1 through capcub6 each append their
     * layout, capcub7 is accepted but adds no view and shows no toast, and any other model shows a
     * toast.
     */
    private void setRubikCube(HomeEntity.DataBean.PagesBean.ComponentListBean componentBean) {
        GetRubikCube rubikCube = new GetRubikCube();
        switch (componentBean.getCube().getModel()) {
            case "capcub1":
                linearLayout = rubikCube.capCub1(getContext(), componentBean);
                storeAll.addView(linearLayout);
                break;
            case "capcub2":
                linearLayout = rubikCube.capCub2(getContext(), componentBean);
                storeAll.addView(linearLayout);
                break;
            case "capcub3":
                linearLayout = rubikCube.capCub3(getContext(), componentBean);
                storeAll.addView(linearLayout);
                break;
            case "capcub4":
                linearLayout = rubikCube.capCub4(getContext(), componentBean);
                storeAll.addView(linearLayout);
                break;
            case "capcub5":
                linearLayout = rubikCube.capCub5(getContext(), componentBean);
                storeAll.addView(linearLayout);
                break;
            case "capcub6":
                linearLayout = rubikCube.capCub6(getContext(), componentBean);
                storeAll.addView(linearLayout);
                break;
            case "capcub7":
                break;
            default:
                Toast.makeText(getContext(), "请选择正确模型", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Handles three spacer forms: model "line" with type "basis" draws a solid line, model "line"
     * with type "dashed" draws a dashed line, and model "basis" adds a blank block. Every form is
     * the screen width minus 24 pixels wide, so a 1080px screen gives 1056, and the server height
     * string is parsed as pixels. Any other model or type adds nothing.
     */
    private void setDividingLine(HomeEntity.DataBean.PagesBean.ComponentListBean componentListBean) {
        emptyStyles = componentListBean.getStyles();
        if (emptyStyles.getModel().equals("line")) {
            if (emptyStyles.getType().equals("basis")) {
                DividingLineView dividingLineView = new DividingLineView(getContext());
                dividingLineView.lineColor = emptyStyles.getLineColor();
                // The view's own lineWidth is set to match its layout width, so the drawn line
                // spans the whole view.
                dividingLineView.lineWidth = getContext().getResources().getDisplayMetrics().widthPixels - 24;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels - 24,
                        Integer.parseInt(emptyStyles.getHeight()));
                layoutParams.gravity = Gravity.CENTER;
                dividingLineView.setLayoutParams(layoutParams);
                storeAll.addView(dividingLineView);
            } else if (emptyStyles.getType().equals("dashed")) {
                DividingDashedLineView dividingDashedLineView = new DividingDashedLineView(getContext());
                dividingDashedLineView.lineColor = emptyStyles.getLineColor();
                dividingDashedLineView.lineWidth = getContext().getResources().getDisplayMetrics().widthPixels - 24;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels - 24,
                        Integer.parseInt(emptyStyles.getHeight()));
                layoutParams.gravity = Gravity.CENTER;
                dividingDashedLineView.setLayoutParams(layoutParams);
                storeAll.addView(dividingDashedLineView);
            }
        } else if (emptyStyles.getModel().equals("basis")) {
            // A bare LinearLayout that only takes up the configured height as blank space.
            LinearLayout emptyLinearLayout = new LinearLayout(getContext());
            emptyLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels - 24,
                    Integer.parseInt(emptyStyles.getHeight())));
            storeAll.addView(emptyLinearLayout);
        }
    }

    /**
     * Builds parallel lists of image, jump type and jump target, one entry per banner item, and
     * hands them to BannerView. The target is the item's uri when present, otherwise its id; for
     * example, items jumping to uri "x" and to id "7" give paths ["x", "7"].
     */
    private void setBanner(HomeEntity.DataBean.PagesBean.ComponentListBean componentListBean) {
        bannerList = componentListBean.getList();
        bannerAttrs = componentListBean.getAttrs();
        styles = componentListBean.getStyles();
        banImg = new ArrayList<>();
        ArrayList<String> skipType = new ArrayList<>();
        ArrayList<String> path = new ArrayList<>();
        List<HomeEntity.DataBean.PagesBean.ComponentListBean.ListBean> skip = componentListBean.getList();
        for (int i = 0; i < skip.size(); i++) {
            if (skip.get(i).getJump() == null) {
                // If any item has no jump, the method returns before adding anything, so the whole
                // banner is left out rather than just that item.
                return;
            }
            skipType.add(skip.get(i).getJump().getType());
            if (skip.get(i).getJump().getUri() == null) {
                path.add(skip.get(i).getJump().getId());
            } else {
                path.add(skip.get(i).getJump().getUri());
            }
        }
        // bannerList and skip both come from getList(), so image index i lines up with skipType
        // and path index i.
        for (int i = 0; i < bannerList.size(); i++) {
            banImg.add(bannerList.get(i).getImage());
        }
        LinearLayout lineLayout = new BannerView().getBanner(getContext(), banImg, skipType, path);
        storeAll.addView(lineLayout);
    }

    /**
     * Passes the notice content and styles unchanged to NoticeView, which builds the row.
     */
    private void setNotice(HomeEntity.DataBean.PagesBean.ComponentListBean componentListBean) {
        noticeContent = componentListBean.getNoticeContent();
        noticeStyles = componentListBean.getNoticeStyles();
        noticeView = new NoticeView();
        LinearLayout noticeLinearLayout = noticeView.getNoticeView(getContext(), noticeContent, noticeStyles);
        storeAll.addView(noticeLinearLayout);
    }

    /**
     * Chooses the tab navigation layout from the attrs model. "fixed" always uses the fixed grid.
     * "scroll" also uses it when the tabs fit in two rows of max; for example, with max "4", 8
     * tabs stay fixed and 9 tabs switch to the scrolling layout. Other models show a toast.
     */
    private void setClassify(HomeEntity.DataBean.PagesBean.ComponentListBean componentListBean) {
        tabList = componentListBean.getTabList();
        tabAttrs = componentListBean.getAttrs();
        tabStyles = componentListBean.getStyles();
        TeletextNavigationView teletextView = new TeletextNavigationView();
        switch (tabAttrs.getModel()) {
            case "scroll":
                if (componentListBean.getTabList().size() <= Integer.parseInt(componentListBean.getAttrs().getMax()) * 2) {
                    LinearLayout scrollLinearLayout = teletextView.getFixed(getContext(), componentListBean);
                    storeAll.addView(scrollLinearLayout);
                } else {
                    RelativeLayout scroll = teletextView.getScroll(getContext(), componentListBean);
                    storeAll.addView(scroll);
                }
                break;
            case "fixed":
                LinearLayout fixedLinearLayout = teletextView.getFixed(getContext(), componentListBean);
                storeAll.addView(fixedLinearLayout);
                break;
            default:
                Toast.makeText(getContext(), "请选择正确模型", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Builds a title row: the title text on the left or center, a "more" label on the right, and
     * an arrow icon on the right. The whole row is clickable when a jump is configured.
     */
    private void setTitleView(HomeEntity.DataBean.PagesBean.ComponentListBean componentListBean) {
        HomeEntity.DataBean.PagesBean.ComponentListBean.StylesBean styles = componentListBean.getStyles();
        String title = componentListBean.getValue().getTitle();
        String more = componentListBean.getValue().getMore();
        // The row is the screen width minus 24 pixels wide, and its 12-pixel margins on each side
        // account for those 24 pixels.
        int allWidth = getContext().getResources().getDisplayMetrics().widthPixels - 24;
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(allWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams.setMargins(12, 12, 12, 12);
        relativeLayout.setLayoutParams(relativeLayoutParams);

        TextView titleView = new TextView(getContext());
        titleView.setPadding(12, 12, 0, 12);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams titleLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Models other than "left" and "center" add no alignment rule, so the title takes
        // RelativeLayout's default top-left position.
        if (componentListBean.getAttrs().getModel().equals("left")) {
            titleLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (componentListBean.getAttrs().getModel().equals("center")) {
            titleLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        titleView.setLayoutParams(titleLayout);
        titleView.setText(title);

        // Color strings longer than 10 characters are split by ColorUtils into four argb parts.
        // Shorter ones go to Color.parseColor, so "#333333" (7 characters) works. A null or
        // exactly 10-character value falls back to black.
        if (styles.getTitleColor() != null && styles.getTitleColor().length() > 10) {
            int[] titleArgb = ColorUtils.getIntArgb(styles.getTitleColor());
            titleView.setTextColor(Color.argb(titleArgb[0], titleArgb[1], titleArgb[2], titleArgb[3]));
        } else if (styles.getTitleColor() != null && styles.getTitleColor().length() < 10) {
            titleView.setTextColor(Color.parseColor(styles.getTitleColor()));
        } else {
            titleView.setTextColor(Color.BLACK);
        }
        // TextView.setTextSize with one argument treats the value as sp.
        titleView.setTextSize(styles.getTitleSize());

        TextView shopMoreView = new TextView(getContext());
        shopMoreView.setPadding(0, 25, 45, 12);
        shopMoreView.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams moreLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        moreLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        shopMoreView.setLayoutParams(moreLayout);
        shopMoreView.setText(more);
        if (styles.getMoreColor() != null && styles.getMoreColor().length() > 10) {
            int[] argb = ColorUtils.getIntArgb(styles.getMoreColor());
            shopMoreView.setTextColor(Color.argb(argb[0], argb[1], argb[2], argb[3]));
        } else if (styles.getMoreColor() != null && styles.getMoreColor().length() < 10) {
            shopMoreView.setTextColor(Color.parseColor(styles.getMoreColor()));
        } else {
            shopMoreView.setTextColor(Color.BLACK);
        }
        shopMoreView.setTextSize(styles.getMoreSize());

        ImageView imageView = new ImageView(getContext());
        RelativeLayout.LayoutParams more_icon = new RelativeLayout.LayoutParams(DisplayUtils.dp2px(getContext(), 5), DisplayUtils.dp2px(getContext(), 8));
        more_icon.setMargins(0, 40, 10, 0);
        more_icon.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The icon is added before the two text views, so they are drawn above it where they
        // overlap.
        imageView.setImageResource(com.norsarix.widget.R.mipmap.more);
        imageView.setLayoutParams(more_icon);
        relativeLayout.addView(imageView);

        relativeLayout.addView(titleView);
        relativeLayout.addView(shopMoreView);

        Log.i("setTitleView", "setTitleView: " + more);
        // Only the "more" text is hidden; the arrow icon stays visible.
        if (componentListBean.getAttrs().isShowMore() == false) {
            shopMoreView.setVisibility(View.GONE);
        }
        HomeEntity.DataBean.PagesBean.ComponentListBean.AttrsBean.JumpDTO jump = componentListBean.getAttrs().getJump();
        // Without a jump the row is added with no click listener.
        if (jump == null) { storeAll.addView(relativeLayout); return; }
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // && binds tighter than ||, so this reads (type and uri set) or id set. When uri
                // is null the id is passed; for example, type "goods", uri null and id "12" jump
                // with "12", and type may be null when only id is set.
                if (jump.getType() != null && jump.getUri() != null || jump.getId() != null) {
                    if (jump.getUri() == null) {
                        JumpUtils.toJump(getContext(), jump.getType(), jump.getId());
                    } else {
                        JumpUtils.toJump(getContext(), jump.getType(), jump.getUri());
                    }
                } else {
                    Toast.makeText(getContext(), "路径为空,请设置正确跳转路径", Toast.LENGTH_SHORT).show();
                }
            }
        });
        storeAll.addView(relativeLayout);
    }

    /**
     * Chooses a GoodsListView layout by listModel: "bigPicture", "oneCols" or "towCols", spelled
     * as the server sends them. Any other value adds nothing. Styles and attrs are read before the
     * null check, and a null goods list adds nothing.
     */
    private void setGoods(HomeEntity.DataBean.PagesBean.ComponentListBean componentListBean) {
        List<HomeEntity.DataBean.PagesBean.ComponentListBean.GoodsDataBean.ListBeanX> goodsList = componentListBean.getGoodsData().getList();
        HomeEntity.DataBean.PagesBean.ComponentListBean.StylesBean goodsStyles = componentListBean.getStyles();
        String buyText = componentListBean.getAttrs().getBuyText();
        String listModel = componentListBean.getAttrs().getListModel();
        if (goodsList == null) return;
        GoodsListView goodsListView = new GoodsListView();
        switch (listModel) {
            case "bigPicture":
                RelativeLayout bigCols = goodsListView.getBigCols(getContext(), goodsList, buyText, goodsStyles);
                storeAll.addView(bigCols);
                break;
            case "oneCols":
                RelativeLayout oneCols = goodsListView.getOneCols(getContext(), goodsList, buyText, goodsStyles);
                storeAll.addView(oneCols);
                break;
            case "towCols":
                RelativeLayout twoCols = goodsListView.getTwoCols(getContext(), goodsList, buyText, goodsStyles);
                storeAll.addView(twoCols);
                break;
        }
    }

    /**
     * Adds a full-width picture (screen width minus 24 pixels) with a fixed 351:106 aspect ratio
     * and a 12-pixel bottom margin. Integer math on a 1080px screen gives 1056 wide by
     * 1056*106/351 = 318 high. The corner radius comes from cmpRadius.
     */
    private void setPictureComponent(HomeEntity.DataBean.PagesBean.ComponentListBean imgComponent) {
        imageStyle = imgComponent.getImageStyle();
        imageValue = imgComponent.getImageValue();
        int imgRadius = imageStyle.getCmpRadius();
        String imgPath = imageValue.getImagePath();
        int imgWidth = getContext().getResources().getDisplayMetrics().widthPixels - 24;
        int imgHeight = imgWidth * 106 / 351;
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imgWidth, imgHeight);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(0, 0, 0, 12);
        imageView.setLayoutParams(layoutParams);
        GlideLoadUtils.loadRoundCircleImage(getContext(), imgPath, imageView, imgRadius);
        HomeEntity.DataBean.PagesBean.ComponentListBean.ImageValueBean.JumpPathBean JumpPath = imgComponent.getImageValue().getJumpPath();
        if (JumpPath == null) { storeAll.addView(imageView); return; }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picture jump always passes the id, never a uri.
                JumpUtils.toJump(getContext(), JumpPath.getType(), JumpPath.getId());
            }
        });
        storeAll.addView(imageView);
    }

    @Override
    public void CollectionSuccess(BaseEntity baseEntity) {
        // Asks for the details again so StoreRecommendSuccess redraws the button and count with
        // the new collect state.
        storeRecommendPresenter.StoreRecommendContractPresenter(ApiAppId.AppId, Long.parseLong(merchantId));
    }

    @Override
    public void CancelSuccess(BaseEntity baseEntity) {
        // Same refresh as after collecting, so the button returns to its uncollected look.
        storeRecommendPresenter.StoreRecommendContractPresenter(ApiAppId.AppId, Long.parseLong(merchantId));
    }

    /**
     * Finds the header views, loads userId, merchantId and the theme color from preferences, and
     * binds the listeners that do not depend on server data.
     */
    @Override
    protected void initView() {
        shopCollectionImg = findViewById(R.id.shop_collection_img);
        shopCollectionName = findViewById(R.id.shop_collection_name);
        shopCollectionNum = findViewById(R.id.shop_collection_num);
        shopCollectionLl = findViewById(R.id.shop_collection_ll);
        shopCollectionStar = findViewById(R.id.shop_collection_star);
        shopCollectionTv = findViewById(R.id.shop_collection_tv);
        storeAll = findViewById(R.id.store_all);
        storeRl = findViewById(R.id.store_rl);
        storeRecommendBack = findViewById(R.id.store_recommend_back);
        storeRecommendToShop = findViewById(R.id.store_recommend_to_shop);
        toSearch = findViewById(R.id.store_to_search);
        storeRecommendToStar = findViewById(R.id.store_recommend_to_star);
        storeRecommendToStarNum = findViewById(R.id.store_recommend_to_starNum);
        storeRecommendToShare = findViewById(R.id.store_recommend_to_share);
        storeRecommendRl = findViewById(R.id.store_recommend_rl);
        userId = SharedPreferencesUtils.sharedPreferencesGetString("userId", "");
        merchantId = SharedPreferencesUtils.sharedPreferencesGetString("merchantId", "");
        // The theme color falls back to "#002FA7" and is later passed to Color.parseColor, so any
        // stored value must be a color string it accepts.
        mTopicColor = SharedPreferencesUtils.sharedPreferencesGetString("topicColor", "#002FA7");
        //店铺搜索
        toSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), GoodsSearchActivity.class);
                // The search screen receives the merchantId and a show_store flag of false.
                intent.putExtra("show_store",false);
                intent.putExtra("merchantId",merchantId);
                getContext().startActivity(intent);
            }
        });
      //返回按钮
        storeRecommendBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the hosting activity, not just this fragment.
                getActivity().finish();
            }
        });

        //点击进入全部店铺
        storeRecommendToShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/shop/ShopActivity")
                        .navigation();
            }
        });

        //进入店铺详情
        storeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store detail route gets merchantId as a string extra, the same string read
                // from preferences.
                ARouter.getInstance()
                        .build("/StoreDetail/StoreDetailActivity")
                        .withString("merchantId", merchantId)
                        .navigation();
            }
        });



    }

    private RelativeLayout storeRecommendBack;
    private ImageView storeRecommendToShop,toSearch;
    private RatingBar storeRecommendToStar;
    private TextView storeRecommendToStarNum;
    private ImageView storeRecommendToShare;
    /**
     * Read in initView and used by StoreRecommendSuccess to tint the star, text and border of the
     * uncollected button.
     */
    private String mTopicColor;
    /**
     * Null until getMiniProgramSuccess stores it; the mini-program share checks it at click time.
     */
    String userName;
    private RelativeLayout storeRecommendRl;
    private RelativeLayout storeRl;


    @Override
    public void getMiniProgramSuccess(BaseEntity baseEntity) {
        // Only the user name is kept; it is read later when the mini-program share is clicked.
        MiniProgramEntity mimiProgramEntity = (MiniProgramEntity) baseEntity;
        userName = mimiProgramEntity.getData().getUserName();

    }
    /**
     * Sends three requests back to back: store details, page layout and mini-program name. Each
     * reply goes to its own callback and touches separate fields, except that the share click
     * reads userName when clicked.
     */
    @Override
    protected void initData() {
        //店铺详情
        storeRecommendPresenter = new StoreRecommendPresenter(new StoreRecommendModel(), this);
        storeRecommendPresenter.StoreRecommendContractPresenter(ApiAppId.AppId, Long.parseLong(merchantId));
        //店铺底部
        storeRecommendPresenter.StoreRecommendBottomContractPresenter(ApiAppId.AppId, Long.parseLong(merchantId));

        storeRecommendPresenter.getMiniProgramPresenter(ApiAppId.AppId);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the details again on every resume, so the collect state and count are current
        // after returning from the login screen or another page.
        storeRecommendPresenter.StoreRecommendContractPresenter(ApiAppId.AppId, Long.parseLong(merchantId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_recommend;
    }
}
