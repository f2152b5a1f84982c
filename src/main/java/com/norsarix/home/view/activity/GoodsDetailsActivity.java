/*
 * Drives a product detail screen. initView reads the stored theme color and the product id, binds
 * the views, and asks the presenter for the product details and the mini-program info. It then
 * sets up the header whose opacity follows the scroll position, and the tab strip. The presenter
 * answers through the contract callbacks. onGoodsDetailsSuccess fills in prices, shop info,
 * banner, comments, store picks and detail images, wires the cart, buy, favourite, chat and share
 * actions, and starts the recommendation request. The SKU dialog reports the chosen SKU and
 * quantity back into shared fields such as mQuantity, chatSkuId and skuNormal, and onRestart
 * reloads the details.
 */
package com.norsarix.home.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norsarix.home.R;
import com.norsarix.home.adapter.BannerAdapter;
import com.norsarix.home.adapter.DetailsRecommendAdapter;
import com.norsarix.home.adapter.GoodsDetailsCommentsAdapter;
import com.norsarix.home.adapter.GoodsDetailsTabAdapter;
import com.norsarix.home.adapter.GoodsDetailsThreeAdapter;
import com.norsarix.home.contract.GoodsDetailsContract;
import com.norsarix.home.interfaces.RecyclerItemClickListener;
import com.norsarix.home.model.GoodsDetailsModel;
import com.norsarix.home.presenter.GoodsDetailsPresenter;
import com.norsarix.home.view.decoration.GoodsDetailsTwoItemDecoration;
import com.norsarix.home.view.details.ProductSkuDialog;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.DetailsRecommendEntity;
import com.norsarix.mvp.bean.GoodsDetailsEntity;
import com.norsarix.mvp.bean.MerchantSkuInfosBean;
import com.norsarix.mvp.bean.MiniProgramEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.ImgUtils;
import com.norsarix.utils.MaskView;
import com.norsarix.utils.SaaSUtils;
import com.norsarix.utils.ShareUtils;
import com.norsarix.utils.SharedPreferencesUtils;
import com.norsarix.utils.StatusBarUtils;
import com.norsarix.utils.ToastUtils;
import com.norsarix.utils.popWindowUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.Indicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as the view half of the goods-details contract: the presenter built in initView calls back
 * into the on...Success, refresh... and fail... methods below with the parsed responses.
 */
public class GoodsDetailsActivity extends BaseMvpActivity<GoodsDetailsPresenter> implements GoodsDetailsContract.GoodsDetailsView {

    //轮播图部分
    private Banner banner;
    /**
     * Background image view, declared here but not bound in findId.
     */
    private ImageView imBg;
    //跳转搜索按钮
    private RelativeLayout toSearch;
    /**
     * Search entry shown in the transparent header; unlike toSearch, its click is not gated on
     * header opacity.
     */
    private ImageView toSearchNormal;
    /**
     * 头部分享
     */
    private ImageView toNormalShare;
    /**
     * Share button in the opaque header; it opens the same share popup as toNormalShare.
     */
    private ImageView toShare;
    //规格部分
    private TextView specificationText;
    //规格
    private RelativeLayout  detailsSpecification;
    //商品信息
    private RelativeLayout detailsRl;
    /**
     * Opaque header bar whose alpha and visibility the scroll listener drives; its alpha below 0.2
     * makes tab and search taps no-ops.
     */
    private RelativeLayout linearGoods;
    /**
     * Horizontal strip of the four section tabs (goods, evaluate, details, more) built in
     * initDetailsData.
     */
    private RecyclerView detailsTab;
    private ImageView detailsBack;
    /**
     * Declared here but not assigned in this class; the share and mask popups go through
     * popWindowUtils and MaskView instead.
     */
    PopupWindow popupWindow;
    /**
     * Header opacity on a 0–255 scale, recomputed on every scroll change and then mapped to view
     * alphas in the range 0–1.
     */
    private int mAlpha = 0;
    /**
     * Top bar whose alpha runs from 0.2 to 1 as the header fades in, so it is never fully hidden.
     */
    private RelativeLayout topRl;
    /**
     * Transparent-header layer, faded out in the opposite direction to linearGoods as the user
     * scrolls down.
     */
    private RelativeLayout rlGoodsVisible;
    /**
     * Outer scroll container; the tab logic compares its scrollY against detailsHeight,
     * evaluateHeight and moreHeight.
     */
    private ScrollView detailsScrollView;
    /**
     * Shows the discount price of the current SKU; the chat bundle also reads its text as the
     * price sent with the goods card.
     */
    private TextView detailsPrice;
    private TextView detailsSalevolumeMain;
    private TextView detailsName;
    private TextView detailsFreight;
    private TextView detailsBeFrom;
    private ImageView detailsShopPic;//通过Glide加载
    private TextView detailsShopName;
    private TextView detailsCollectNum;
    private TextView vDetailsText;
    /**
     * Cart badge count in the opaque header; kept equal to detailsCartNumNormal in
     * onGoodsDetailsSuccess and refreshAdd.
     */
    private TextView detailsCartNum;
    private TextView detailsCartNumNormal;
    //至店铺
    private LinearLayout toStore,contactMerchants;
    /**
     * Both cart entries, toCar and toCarNormal, open the same cart route.
     */
    private RelativeLayout toCar;
    private RelativeLayout toCarNormal;
    private TextView details_appraise;
    /**
     * Shop link near the merchant block; its click handler is attached in setSpecificaion, so it
     * only works after details load.
     */
    private TextView details_shop;
    //添加购物车，立即购买
    private Button addShoppingTrolley,nowBuy;
    //全部店铺
    private RelativeLayout checkAllToStore;
    /**
     * Shop background tinted with the theme color at the end of findId.
     */
    private ImageView storeBg;
    /**
     * Bound in findId but not given content in this class.
     */
    private TextView storeTv1,storeTv2,storeTv3;
    //详情页
    //评论
    private TextView babyComments;
    private RecyclerView commentsRecycler;
    //店铺推荐商品
    private RecyclerView storeRecommendRecycler;
    //购物车部分
    private View carNum;
    private View carNumNormal;
    private ImageView detailsCollectionIm;
    private LinearLayout detailsCollection;
    //商品规格选择
    private ProductSkuDialog dialog;
    //滑动对应tab标题
    private List<String> stringList = null;

    /**
     * Created in initView before any request; every network call and every contract callback on
     * this screen goes through it.
     */
    private GoodsDetailsPresenter goodsDetailsPresenter;

    //图片列表详情
    private LinearLayout mDetailsImageListLinear;
    /**
     * Section containers one to seven are summed in onWindowFocusChanged to find each tab's scroll
     * offset; one also anchors the mask popup.
     */
    RelativeLayout one;
    RelativeLayout five;
    LinearLayout two;
    LinearLayout three;
    LinearLayout four;
    LinearLayout six;
    LinearLayout seven;
    private TextView oldPrice;
    /**
     * 各模块在滚动视图中的位置，初始值为0
     */
    private int detailsHeight = 0;
    /**
     * Scroll offset of the evaluate section. It stays 0 until the delayed measurement in
     * onWindowFocusChanged runs.
     */
    private int evaluateHeight = 0;
    /**
     * Scroll offset of the "more" section. Until it is measured it is 0, so the first branch of
     * the tab-sync check matches any scroll position.
     */
    private int moreHeight = 0;
    //商品ID
    String goodsId;
    /**
     * Incremented on every favourite tap.
     */
    private int count = 0;
    //分类recyclerView的适配器
    private GoodsDetailsTabAdapter goodsDetailsTabAdapter;
    //商品的购买数量
    private int mQuantity = 0;
    /**
     * Page-number labels inside the banner indicator. They are assigned when the indicator view is
     * inflated and written by the page callbacks.
     */
    TextView CurrentLocation;
    TextView allSize;
    //详情页部分
    private View commentsView;
    private View recommendView;//推荐店铺商品提醒View
    private View babyDetailsView;
    /**
     * 跳转
     */
    String merchantId;
    /**
     * Default SKU id from the details response, overwritten on each reload.
     */
    String skuId;
    /**
     * Product id taken from the commodity detail. It is passed as spuId to the appraise route and
     * is null until details arrive.
     */
    String spu;
    /**
     * Mini-program user name delivered by getMiniProgramSuccess. While it is null, the
     * friend-share option only shows a toast.
     */
    String userName;
    /**
     * Written by the background share-thumbnail task and read on the UI thread by the share
     * handlers, hence volatile.
     */
    volatile Bitmap bitmap,thumbnail;
    /**
     * 猜你喜欢
     */
    private RecyclerView detailsRecommendGoodsRv;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 评分
     */
    private RatingBar detailsToStar;
    /**
     * Numeric merchant score shown next to the rating bar with a "分" suffix.
     */
    private TextView detailsToStarNum;
    //主题色值
    private String topicColor;
    /**
     * 用户sig
     */
    private String userSig;
    /**
     * 要传到IM的sku
     */
    private String chatSkuId = "";
    /**
     * 规格切换
     */
    private GoodsDetailsEntity.DataBean.CommodityDetailDTO.SkuInfoListDTO skuNormal = null;
    /**
     * 是否是第一次进入
     */
    private boolean firstOpen = true;
    //蒙层
    private boolean showMask = false;
    /**
     * Shown only for commodity type 1 and hidden for every other type.
     */
    private LinearLayout virtualLinear;//是实物还是虚拟
    /**
     * True when the SKU dialog was opened from add-to-cart, false when opened from buy-now. It is
     * only consulted when the dialog came from a bottom button.
     */
    private boolean toCarOrToBuy;

    @Override
    protected int getLayoutId() {
        // Layout that every findViewById call in findId resolves against.
        return R.layout.activity_goods_details;
    }


    /**
     * Builds the tab strip, installs the scroll listener that fades the header and syncs the
     * selected tab, and tints the two bottom buttons with topicColor. It needs findId and the
     * topicColor read to have run first.
     */
    private void initDetailsData() {
        //数据固定总共4条就直接添加进去
        stringList = new ArrayList<>();
        stringList.add(getResources().getString(R.string.goods));
        stringList.add(getResources().getString(R.string.evaluate));
        stringList.add(getResources().getString(R.string.details));
        stringList.add(getResources().getString(R.string.more));
        //配置分类列表的样式
        goodsDetailsTabAdapter = new GoodsDetailsTabAdapter(this, stringList,topicColor);
        detailsTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        detailsTab.setAdapter(goodsDetailsTabAdapter);
        //处理分类的点击事件
        goodsDetailsTabAdapter.setOnItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void onDelItemClick(RecyclerView recyclerView, View view, int position) {
            }

            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                // When the header is nearly transparent the tabs cannot be seen, so taps on them
                // are ignored.
                if (linearGoods.getAlpha() < 0.2) {
                    return;
                }
                // Marks the tapped tab right away; the scroll listener may re-mark it once the
                // scroll lands.
                goodsDetailsTabAdapter.setmPosition(position);
                goodsDetailsTabAdapter.notifyDataSetChanged();
                if (position == 0) {
                    // Posting defers each jump to the next message-loop pass, after the adapter
                    // refresh queued above. Each position maps to one measured offset: 0 to the
                    // top, 1 to evaluateHeight, 2 to detailsHeight, 3 to moreHeight.
                    detailsScrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            detailsScrollView.fullScroll(ScrollView.FOCUS_UP);
                        }
                    }, 0);
                }
                if (position == 1) {
                    //用户评价
                    detailsScrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            detailsScrollView.scrollTo(0, evaluateHeight);
                        }
                    }, 0);
                }
                if (position == 2) {
                   //详情
                    detailsScrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            detailsScrollView.scrollTo(0, detailsHeight);
                        }
                    }, 0);
                }
                if (position == 3) {
                    //更多
                    detailsScrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            detailsScrollView.scrollTo(0, moreHeight);
                        }
                    }, 0);
                }
            }

            @Override
            public void onItemCountIncreaseClick(RecyclerView recyclerView, View view, int position) {
            }

            @Override
            public void onItemCountDecreateClick(RecyclerView recyclerView, View view, int position) {
            }

            @Override
            public void onAllMsgItemClick(RecyclerView recyclerView, View view, int position) {
            }

            @Override
            public void onPayItemClick(RecyclerView recyclerView, View view, int position) {
            }
        });

        //设置滚动监听
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            detailsScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Fade end point: banner height minus 130dp. With a 1000px banner at density
                    // 3, 130dp is 390px, giving 610. A scrollY of 370 then yields
                    // (370-130)*255/(610-130) = 127.
                    int bannerHeight = banner.getHeight() - DisplayUtils.dp2px(getApplicationContext(), 130);
                    // At or above the top threshold the header is fully transparent; past the fade
                    // end it is fully opaque; in between it follows the linear ramp below.
                    if (v.getScrollY() <= 130) {
                        mAlpha = 0;
                    } else if (v.getScrollY() > bannerHeight) {
                        //超过banner高度时完全不透明
                        mAlpha = 255;
                    } else {
                        //在130到banner高度之间渐变
                        mAlpha = ((v.getScrollY() - 130) * 255) / (bannerHeight - 130);
                    }
                    // Three visual states. The transparent layer and the opaque header cross-fade,
                    // and topRl never drops below 0.2.
                    if (mAlpha <= 0) {
                        rlGoodsVisible.setAlpha(1);
                        linearGoods.setVisibility(View.INVISIBLE);
                        linearGoods.setAlpha(0);
                        detailsTab.setAlpha(0);
                        topRl.setAlpha(0.2f);
                    } else if (mAlpha >= 255) {
                        //渐变为不透明状态
                        rlGoodsVisible.setAlpha(0);
                        linearGoods.setVisibility(View.VISIBLE);
                        linearGoods.setAlpha(1);
                        detailsTab.setAlpha(1);
                        topRl.setAlpha(1);
                        // Once fully opaque, the decor view gets the status-bar color and its
                        // system UI flags are replaced by LAYOUT_FULLSCREEN alone, dropping any
                        // flags read into option.
                        View decorView = getWindow().getDecorView();
                        int option = decorView.getSystemUiVisibility();
                        decorView.setBackgroundColor(getResources().getColor(R.color.uc_status_bar));
                        option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                        decorView.setSystemUiVisibility(option);
                    } else {
                        //渐变中
                        rlGoodsVisible.setAlpha(1-(mAlpha / 255f));
                        linearGoods.setVisibility(View.VISIBLE);
                        linearGoods.setAlpha(mAlpha / 255f);
                        detailsTab.setAlpha(mAlpha / 255f);
                        // topRl is offset by 0.2 and capped at 1. For mAlpha 127, alpha ≈ 0.498
                        // gives 0.698; any alpha of 0.8 or more gives 1.
                        double alpha = mAlpha / 255f;
                        float topRlAlpha;
                        if (alpha >= 0.8) {
                            topRlAlpha = 1;
                        } else {
                            topRlAlpha = (float) (alpha + 0.2);
                        }
                        topRl.setAlpha(topRlAlpha);
                    }
                    // Checks from the deepest section upward so the furthest offset already passed
                    // wins. For example, scrollY past detailsHeight but short of moreHeight
                    // selects tab 2.
                    if (goodsDetailsTabAdapter != null) {
                        if (detailsScrollView.getScrollY() >= moreHeight) {
                            goodsDetailsTabAdapter.setmPosition(3);
                            goodsDetailsTabAdapter.notifyDataSetChanged();
                        } else if (detailsScrollView.getScrollY() >= detailsHeight) {
                            //详情
                            goodsDetailsTabAdapter.setmPosition(2);
                            goodsDetailsTabAdapter.notifyDataSetChanged();
                        } else if (detailsScrollView.getScrollY() >= evaluateHeight) {
                            goodsDetailsTabAdapter.setmPosition(1);
                            goodsDetailsTabAdapter.notifyDataSetChanged();
                        } else if (detailsScrollView.getScrollY() == 0) {
                            goodsDetailsTabAdapter.setmPosition(0);
                            goodsDetailsTabAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
        // Starts with the transparent header layer fully shown, matching the at-top state before
        // any scroll event.
        rlGoodsVisible.setAlpha(1);

        // Outlined cart button and filled buy button both take topicColor. Color.parseColor throws
        // if the stored string is not a color.
        GradientDrawable drawable1 = (GradientDrawable) getDrawable(R.drawable.button_dp20_border_normal_half_bg);
        drawable1.setStroke(DisplayUtils.dp2px(this,1),Color.parseColor(topicColor));
        addShoppingTrolley.setBackground(drawable1);
        addShoppingTrolley.setTextColor(Color.parseColor(topicColor));
        GradientDrawable drawable2 = (GradientDrawable) getDrawable(R.drawable.button_dp20_border_half_bg);
        drawable2.setColor(Color.parseColor(topicColor));
        nowBuy.setBackground(drawable2);
    }


    @Override
    protected void initView() {
        // Translucent status bar and window background are set before the views are bound.
        StatusBarUtils.setTranslucentStatus(this);
        getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.bkcolor));
        //得到当前app的主题色值
        SharedPreferences sharedPreferences = this.getSharedPreferences("data", Context.MODE_PRIVATE);
        // Theme color shared across the app, falling back to #002FA7 when none is stored. findId
        // and initDetailsData both parse it, so it must be read first.
        topicColor = sharedPreferences.getString("topicColor","#002FA7");
        //从上一个activity接受商品ID
        goodsId = getIntent().getStringExtra("id");
        Log.e("vup id = ",goodsId);
        // Binds all views. Everything after this line touches those fields.
        findId();
        oldPrice.getPaint().setAntiAlias(true);
        // Strike-through plus anti-aliasing marks oldPrice as the crossed-out original price.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        userId = SharedPreferencesUtils.sharedPreferencesGetString("userId","");
        userSig = SharedPreferencesUtils.sharedPreferencesGetString("userSig","");
        goodsDetailsPresenter = new GoodsDetailsPresenter(new GoodsDetailsModel(),GoodsDetailsActivity.this);
        // Logged-in users send their stored id, parsed to long; guests send -1 so the server can
        // tell a guest request apart.
        if (SaaSUtils.ISLOGIN){
            goodsDetailsPresenter.GoodsDetailsContractPresenter(ApiAppId.AppId,goodsId,Long.parseLong(userId));
        }else {
            goodsDetailsPresenter.GoodsDetailsContractPresenter(ApiAppId.AppId,goodsId,-1L);
        }
        // Independent request whose reply sets userName for mini-program sharing.
        goodsDetailsPresenter.getMiniProgramPresenter(ApiAppId.AppId);

        // Tab strip and scroll listener are set up after the requests are fired, so they are ready
        // before a response can arrive on the UI thread.
        initDetailsData();
        click();

    }


    /**
     * Attaches the handlers that need no product data: back, appraise, cart and search.
     * Data-dependent handlers are attached in onGoodsDetailsSuccess and setSpecificaion.
     */
    private void click() {
        //返回
        detailsBack.setOnClickListener((v)->{
            onBackPressed();
        });
        //评论点击跳转
        details_appraise.setOnClickListener((v)->{
            // Passes spu, which is null until the first details response has been handled.
            ARouter.getInstance().build("/Appraise/AppraiseActivity").withString("spuId",spu).navigation();
        });
        //购物车
        toCar.setOnClickListener((v)->{
            ARouter.getInstance().build("/shop/ShopActivity").navigation();

        });
        //购物车
        toCarNormal.setOnClickListener((v)->{
            ARouter.getInstance().build("/shop/ShopActivity").navigation();

        });
        //购物车
        carNum.setOnClickListener((v)->{
            ARouter.getInstance().build("/shop/ShopActivity").navigation();

        });
        //购物车
        carNumNormal.setOnClickListener((v)->{
            ARouter.getInstance().build("/shop/ShopActivity").navigation();

        });
        //搜索点击
        toSearchNormal.setOnClickListener((v)->{
            Intent intent = new Intent(this,GoodsSearchActivity.class);
            startActivity(intent);
        });
        //搜索点击
        toSearch.setOnClickListener((v)->{
            // Same opacity gate as the tab clicks, because this entry sits in the header that
            // fades in.
            if (linearGoods.getAlpha()<0.2){
                return;
            }
            Intent intent = new Intent(this,GoodsSearchActivity.class);
            startActivity(intent);
        });
    }


    /**
     * Binds every view field from the layout, adds spacing decorations to the two grids, and tints
     * the shop background. It expects topicColor to be set already.
     */
    @SuppressLint("WrongViewCast")
    private void findId() {
        //商品详情页跳转归属店铺

        details_shop = findViewById(R.id.details_shop);

        //商品详情页跳转评论
        details_appraise = findViewById(R.id.details_appraise);
        //加入购物车按钮
        addShoppingTrolley = findViewById(R.id.add_shopping_trolley);
        //商品详情页轮播图
        banner = findViewById(R.id.banner);
        //商品详情外层大视图
        detailsScrollView = findViewById(R.id.details_scroll_view);
        rlGoodsVisible = findViewById(R.id.rl_goods_visible);
        linearGoods = findViewById(R.id.linear_goods);
        detailsTab = findViewById(R.id.details_tab);
        detailsBack = findViewById(R.id.details_back);
        topRl = findViewById(R.id.top_rl);
        commentsRecycler = findViewById(R.id.comments_recycler);
        storeRecommendRecycler = findViewById(R.id.store_recommend_recycler);
        mDetailsImageListLinear = findViewById(R.id.details_image_list_linear);
        one = findViewById(R.id.details_layout_one);
        five = findViewById(R.id.details_layout_five);
        two = findViewById(R.id.details_layout_two);
        three = findViewById(R.id.details_layout_three);
        four = findViewById(R.id.details_layout_four);
        six = findViewById(R.id.details_layout_six);
        seven = findViewById(R.id.details_layout_seven);
        //商品规格
        detailsSpecification = findViewById(R.id.details_specification);
        // 为你推荐商品
        detailsRecommendGoodsRv = findViewById(R.id.details_recommend_goods_rv);

        //底部View提醒
        commentsView = findViewById(R.id.comments_view);
        recommendView = findViewById(R.id.recommend_view);
        babyDetailsView = findViewById(R.id.baby_details_view);
        //商品规格部分；跟商品详情部分价格啊，销量啊，运费啊，店铺啊等相同；直接在SKU中进行修改
        detailsPrice = findViewById(R.id.details_price);
        detailsSalevolumeMain = findViewById(R.id.details_salevolume_main);
        detailsName = findViewById(R.id.details_name);
        detailsFreight = findViewById(R.id.details_freight);
        detailsBeFrom = findViewById(R.id.details_be_from);
        detailsShopPic = findViewById(R.id.details_shop_pic);
        detailsShopName = findViewById(R.id.details_shop_name);
        detailsCollectNum = findViewById(R.id.details_collect_num);
        vDetailsText = findViewById(R.id.v_details_text);
        detailsCartNum = findViewById(R.id.details_cart_num);
        detailsCartNumNormal = findViewById(R.id.details_cart_num_normal);
        //底部购物车部分
        detailsCollection  = findViewById(R.id.details_collection);
        detailsCollectionIm  = findViewById(R.id.details_collection_im);
        nowBuy = findViewById(R.id.now_buy);
        carNum = findViewById(R.id.car_num);
        carNumNormal = findViewById(R.id.car_num_normal);
        toStore = findViewById(R.id.to_store);
        checkAllToStore = findViewById(R.id.checkAll_toStore);
        storeBg = findViewById(R.id.store_bg);
        storeTv1 = findViewById(R.id.store_tv1);
        storeTv2 = findViewById(R.id.store_tv2);
        storeTv3 = findViewById(R.id.store_tv3);
        toCar = findViewById(R.id.to_car);
        toCarNormal = findViewById(R.id.to_car_normal);
        //详情界面
        //评论模块
        babyComments = findViewById(R.id.baby_comments);
        //联系商家按钮
        contactMerchants = findViewById(R.id.contact_merchants);
        //商品规格
        specificationText = findViewById(R.id.specification_text);
        toSearchNormal = findViewById(R.id.to_goods_search_normal);
        toSearch = findViewById(R.id.to_goods_search);
        detailsToStar = findViewById(R.id.details_to_star);
        detailsToStarNum = findViewById(R.id.details_to_starNum);
        oldPrice = findViewById(R.id.old_price);
        // Decorations accumulate on a RecyclerView, so these are added once here rather than each
        // time the adapters are set after a reload.
        detailsRecommendGoodsRv.addItemDecoration(new GoodsDetailsTwoItemDecoration(DisplayUtils.dp2px(GoodsDetailsActivity.this,6)));
        storeRecommendRecycler.addItemDecoration(new GoodsDetailsTwoItemDecoration(DisplayUtils.dp2px(GoodsDetailsActivity.this,6)));
        //头部分享
        toNormalShare = findViewById(R.id.to_normal_share);
        toShare = findViewById(R.id.to_share);
        detailsRl = findViewById(R.id.details_rl);
        virtualLinear = findViewById(R.id.virtual_linear);

        //设置店铺背景色
        storeBg.setColorFilter(Color.parseColor(topicColor));
    }


    /**
     * 轮播图类的Banner
     */
    @SuppressLint("SetTextI18n")
    private void banner(List<String> banImg) {
        /**
         * 设置Banner的属性
         */
        //设置轮播图的无边界
        banner.setPadding(0, 0, 0, 0);
        //设置适配器
        banner.setAdapter(new BannerAdapter(this, banImg, 0, ""));
        //关闭自动轮播
        banner.isAutoLoop(false);
        // 设置自定义的指示器
        banner.setIndicator(new Indicator() {
            // Inflates the custom "current/total" indicator and places it near the banner's
            // bottom-right corner using the banner's size at the moment this is called.
            @Override
            public View getIndicatorView() {
                //填充到主布局中
                View itemView = LayoutInflater.from(getApplication()).inflate(R.layout
                        .banner_indicatorview, null, false);
                // 布局参数，指示器宽 52dp，高 21dp
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        DisplayUtils.dp2px(getApplication(), 52),
                        DisplayUtils.dp2px(getApplication(), 21)
                );
                // 根据 Banner 的宽高把指示器放到右下角
                int bannerHeight = banner.getHeight();
                // The margins are computed as offsets from the top-left. With a 1080px-wide banner
                // at density 3, 52dp is 156px, so the left margin is 1080-156-24 = 900.
                int bannerWidth  = banner.getWidth();
                int marginBottom = bannerHeight - DisplayUtils.dp2px(getApplication(), 21) - 40;
                int marginEnd = bannerWidth - DisplayUtils.dp2px(getApplication(), 52) - 24;
                params.setMargins(marginEnd ,marginBottom, 0,0); // 设置布局参数的边距
                // 将布局参数应用到视图上
                itemView.setLayoutParams(params);
                //找到主布局中的两个TextView关联起来
                CurrentLocation = itemView.findViewById(R.id.CurrentLocation);
                allSize = itemView.findViewById(R.id.allSize);
                return itemView;

            }

            @Override
            public IndicatorConfig getIndicatorConfig() {

                // Default indicator configuration; placement comes from the margins set on the
                // inflated view instead.
                return new IndicatorConfig();
            }

            // Total comes from the image list size. Positions are 0-based, hence the +1: page
            // index 2 shows "3".
            @Override
            public void onPageChanged(int count, int currentPosition) {
                //设置最大的数量
                allSize.setText(banImg.size() + "");
                //设置当前的位置
                CurrentLocation.setText((currentPosition + 1) + "");
            }

            @Override
            public void onPageSelected(int position) {
                CurrentLocation.setText((position + 1) + "");
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        },false);
        // Tapping a slide opens the full-screen image viewer with the whole list and the tapped
        // index.
        banner.setOnBannerListener(new OnBannerListener() {

            @Override
            public void OnBannerClick(Object data, int position) {
                Intent intent = new Intent(GoodsDetailsActivity.this, BannerActivity.class);
                // The list is cast to ArrayList to fit putStringArrayListExtra.
                intent.putStringArrayListExtra("imgData", (ArrayList<String>) banImg);
                intent.putExtra("clickPosition", position);

                startActivity(intent);
            }
        });
        // Starts the banner after the adapter, indicator and listener are all set; auto-loop was
        // turned off above.
        banner.start();
    }


    @Override
    public void onGoodsDetailsSuccess(BaseEntity baseEntity) {
        // The presenter hands back a BaseEntity, which this callback treats as the details
        // payload.
        GoodsDetailsEntity goodsDetailsEntity = (GoodsDetailsEntity) baseEntity;
        // A response with no data or no commodity detail is treated as an unavailable product,
        // and the screen closes.
        if (goodsDetailsEntity.getData() == null || goodsDetailsEntity.getData().getCommodityDetail() == null){
            Log.e("SaaS","goods details data is null");
            Toast.makeText(this, "商品已下架", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (goodsDetailsEntity.getData().getCommodityDetail() != null){
            //当state 不等于 -1 以及 2 的时候就显示蒙层。
            if (goodsDetailsEntity.getData().getCommodityDetail().getState() != -1 && goodsDetailsEntity.getData().getCommodityDetail().getState() != 2){
                showMask = true;
                View maskContentView = getLayoutInflater().inflate(com.norsarix.utils.R.layout.mask_details_view, null);
                Button back = maskContentView.findViewById(com.norsarix.utils.R.id.back);
                MaskView.getInstance().makePopupWindow(this,maskContentView);
                MaskView.getInstance().showLocationWithAnimation(this, one, Gravity.NO_GRAVITY, 0, 0);
                back.setOnClickListener(v -> {
                    finish();
                    MaskView.getInstance().OnDissmiss();
                });
            }
            //实物还是虚拟隐藏
            if (goodsDetailsEntity.getData().getCommodityDetail().getType() == 1){
                virtualLinear.setVisibility(View.VISIBLE);
            }else {
                virtualLinear.setVisibility(View.GONE);
            }
        }
        //V金币隐藏
        vDetailsText.setVisibility(SaaSUtils.HIDDEN);
        // Recommendations are requested only after a usable details response, so a failed or empty
        // details load never fills the grid.
        goodsDetailsPresenter.DetailsRecommendPresenter(ApiAppId.AppId,goodsId,"1");
        String spec = "";
        // Finds the default SKU among the SKU list and shows its discount price, integral with a
        // "V" suffix, and spec name. spec keeps that name for the product title.
        for (int i = 0; i < goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().size(); i++) {
            if (goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(i).getId().equals(goodsDetailsEntity.getData().getCommodityDetail().getSkuId())) {
                detailsPrice.setText(goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(i).getDiscountPrice());
                vDetailsText.setText(goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(i).getDiscountIntegral() + "V");
                specificationText.setText("" + goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(i).getSaleAttrValueName());
                spec = goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(i).getSaleAttrValueName();
                // oldPrice stays visible only when the list price differs from the discount price
                // and is non-zero. For example, 99 vs 79 shows 99, while 0.00 vs 79 hides it.
                if (!TextUtils.equals(goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(i).getPrice(), goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(i).getDiscountPrice())) {
                    if (Double.parseDouble(goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(i).getPrice()) == 0.0){
                        oldPrice.setVisibility(View.GONE);
                    }else {
                        oldPrice.setText(goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(i).getPrice());
                    }
                } else {
                    oldPrice.setVisibility(View.GONE);

                }
            }
        }

        // A null cart count hides both badges. They reappear in refreshAdd after a successful add.
        if (goodsDetailsEntity.getData().getCartNum() != null) {
            detailsCartNum.setText(goodsDetailsEntity.getData().getCartNum());
            detailsCartNumNormal.setText(goodsDetailsEntity.getData().getCartNum());

        } else {
            carNum.setVisibility(View.INVISIBLE);
            carNumNormal.setVisibility(View.INVISIBLE);
        }

        //详情
        babyComments.setText(getResources().getString(R.string.baby_comments_text, goodsDetailsEntity.getData().getCommentNum() > 99 ? "99+" : "" + goodsDetailsEntity.getData().getCommentNum()));
        // Sale volume goes into a string-resource template; the number is turned into a string by
        // concatenation.
        detailsSalevolumeMain.setText(getResources().getString(R.string.sale_volume, "" + goodsDetailsEntity.getData().getCommodityDetail().getSaleVolume()));
        detailsName.setText(goodsDetailsEntity.getData().getCommodityDetail().getName()+"  "+spec);
        // Freight is shown only when it is non-null, non-empty and not the literal text "null".
        // "0" uses the freight_normal string, and any other value fills the freight template.
        if (goodsDetailsEntity.getData().getCommodityDetail().getFreight() != null
                && !TextUtils.equals("null", goodsDetailsEntity.getData().getCommodityDetail().getFreight())
                && !TextUtils.isEmpty(goodsDetailsEntity.getData().getCommodityDetail().getFreight())) {
            detailsFreight.setVisibility(View.VISIBLE);
            if (!TextUtils.equals(goodsDetailsEntity.getData().getCommodityDetail().getFreight(),"0")){
                detailsFreight.setText(getResources().getString(R.string.freight, goodsDetailsEntity.getData().getCommodityDetail().getFreight()));
            } else {
                detailsFreight.setText(getResources().getString(R.string.freight_normal));
            }
        } else {
            detailsFreight.setVisibility(View.GONE);
        }
        detailsBeFrom.setText(goodsDetailsEntity.getData().getCommodityDetail().getBeFrom());
        // The shop picture loads only when a non-empty URL exists, leaving the placeholder
        // otherwise.
        if (goodsDetailsEntity.getData().getMerchantInfo() != null&&goodsDetailsEntity.getData().getMerchantInfo().getShopPic() != null &&!TextUtils.isEmpty(goodsDetailsEntity.getData().getMerchantInfo().getShopPic())) {
            GlideLoadUtils.loadCircleImageDp8(this,goodsDetailsEntity.getData().getMerchantInfo().getShopPic(), detailsShopPic);
        }
        // Name, favourite count and score need merchant info; without it the layout's defaults
        // remain.
        if (goodsDetailsEntity.getData().getMerchantInfo() != null){
            detailsShopName.setText(goodsDetailsEntity.getData().getMerchantInfo().getShopName());
            detailsCollectNum.setText(getResources().getString(R.string.collect, goodsDetailsEntity.getData().getMerchantInfo().getCollectNum()));
            detailsToStar.setRating(goodsDetailsEntity.getData().getMerchantInfo().getAllScore());
            detailsToStarNum.setText(goodsDetailsEntity.getData().getMerchantInfo().getAllScore()+"分");
        }

        // Everything below needs banner images. A response without them closes the screen at the
        // else branch.
        if (goodsDetailsEntity.getData().getCommodityDetail() != null &&
                goodsDetailsEntity.getData().getCommodityDetail().getBannerImg() != null
        ) {
                //轮播图
            banner(goodsDetailsEntity.getData().getCommodityDetail().getBannerImg());
            //评论
            if (goodsDetailsEntity.getData().getComments() != null) {
                // Comments and store picks are only bound when present, so their sections keep
                // their previous content on a reload that lacks them.
                recycler(goodsDetailsEntity.getData().getComments());
            }
            //商铺推荐
            if (goodsDetailsEntity.getData().getStoreRecommend() != null) {
                recommendRecycler(goodsDetailsEntity.getData().getStoreRecommend());
            }
            //图片详情
            if (goodsDetailsEntity.getData().getCommodityDetail().getDetailImg() != null && firstOpen) {
                //图片详情
                imageListDetails(goodsDetailsEntity.getData().getCommodityDetail().getDetailImg());
            }
            //店铺id
            if (goodsDetailsEntity.getData().getMerchantInfo() != null) {
                // Kept in a field because the three store-navigation handlers read merchantId at
                // click time.
                merchantId = goodsDetailsEntity.getData().getMerchantInfo().getId();
            }
            //规格
            spu = goodsDetailsEntity.getData().getCommodityDetail().getId();
            skuId = goodsDetailsEntity.getData().getCommodityDetail().getSkuId();
            setSpecificaion(goodsDetailsEntity);
            /**
             * 商品是否收藏
             */
            if (goodsDetailsEntity.getData().isIsCollect()) {
                // Only the selected state is set here. Unfavourited products keep the layout's
                // default icon until a toggle.
                detailsCollectionIm.setImageResource(com.norsarix.widget.R.mipmap.star_selection);
            }

            // Toggles the favourite state. Logged-in users get the icon and the local isCollect
            // flag updated before the server replies; guests are sent to login.
            detailsCollection.setOnClickListener((v) -> {
                count++;
                if (SaaSUtils.ISLOGIN){
                    /**
                     * 监听收藏按钮
                     */
                    if (goodsDetailsEntity.getData().isIsCollect()) {
                        //        *取消商铺收藏 type 收藏类型 1商铺 2商品 userId	用户ID
                        //        * merchantId	商铺ID goodsId	商品ID
                        goodsDetailsPresenter.DetailsCancelCollectPresenter(Long.parseLong(ApiAppId.AppId),Long.parseLong(ApiAppId.AppId), 2,Long.parseLong(SharedPreferencesUtils.sharedPreferencesGetString("userId","")), Long.parseLong(goodsDetailsEntity.getData().getMerchantInfo().getId()),Long.parseLong(goodsDetailsEntity.getData().getCommodityDetail().getId()));
                        detailsCollectionIm.setImageResource(com.norsarix.widget.R.mipmap.star_unselection);
                        goodsDetailsEntity.getData().setIsCollect(false);
                    } else {
                        //        *收藏   merchantSkuInfos	收藏的商铺或商品信息集合 type 收藏类型 1商铺 2商品 userId	用户ID
                        //        * merchantId	商铺ID goodsId	商品ID
                        MerchantSkuInfosBean merchantSkuInfosBean = new MerchantSkuInfosBean(Long.parseLong(goodsDetailsEntity.getData().getMerchantInfo().getId()), Long.parseLong(goodsDetailsEntity.getData().getCommodityDetail().getId()));
                        List<MerchantSkuInfosBean> merchantSkuInfosBeans = new ArrayList<>();
                        merchantSkuInfosBeans.add(merchantSkuInfosBean);
                        goodsDetailsEntity.getData().setIsCollect(true);
                        detailsCollectionIm.setImageResource(com.norsarix.widget.R.mipmap.star_selection);
                        goodsDetailsPresenter.DetailsAddCollectPresenter(Long.parseLong(ApiAppId.AppId),Long.parseLong(ApiAppId.AppId), 2, Long.parseLong(SharedPreferencesUtils.sharedPreferencesGetString("userId","")),merchantSkuInfosBeans);

                    }
                }else {
                    // Guests are routed to login instead of toggling.
                    ARouter.getInstance().build("/Login/VerifyLoginActivity").navigation();
                }
            });

            //跳转IM聊天界面
            contactMerchants.setOnClickListener(v -> {

                // Chat needs an app login first; guests go to the login route.
                if (!SaaSUtils.ISLOGIN){
                    ARouter.getInstance().build("/Login/VerifyLoginActivity").navigation();
                    return;
                }
                //判断用户是否已经登陆
                if (TUILogin.isUserLogined()) { //直接跳转至聊天界面即可，不需要重新登录
                    // Already logged in to the IM SDK: pushes the stored nickname (result
                    // ignored), then opens the one-to-one chat with a goods card built from the
                    // current screen state.
                    V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                    v2TIMUserFullInfo.setNickname(SharedPreferencesUtils.sharedPreferencesGetString("nickName", ""));
                    V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(int code, String desc) {

                        }
                    });
                    Bundle bundle = new Bundle();
                    bundle.putInt("chatType", 1);
                    bundle.putString("chatId", goodsDetailsEntity.getData().getMerchantInfo().getImUserId());
                    bundle.putString("chatName", goodsDetailsEntity.getData().getMerchantInfo().getShopName());//新加标题
                    bundle.putString("chatGoodsName", goodsDetailsEntity.getData().getCommodityDetail().getName());//新加商品名字
                    // Price and integral are read from the on-screen text, so they reflect the
                    // last SKU confirmed in the dialog.
                    bundle.putString("chatGoodsPrice", detailsPrice.getText().toString());//新加价格
                    bundle.putString("chatGoodsInteger", vDetailsText.getText().toString());//新加价格vip积分
                    bundle.putString("chatUserType", "1");//新加用户类型
                    bundle.putString("chatUserStore", goodsDetailsEntity.getData().getMerchantInfo().getId());//新加店铺id
                    // Without a dialog selection, the product's default SKU is used for the goods
                    // card.
                    if (TextUtils.isEmpty(chatSkuId)){
                        chatSkuId = goodsDetailsEntity.getData().getCommodityDetail().getSkuId();
                    }
                    // Finds the chosen SKU for its spec and image. If that SKU has no image, the
                    // first SKU's image is used instead.
                    for (int i = 0; i < goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().size(); i++) {
                        if (TextUtils.equals(chatSkuId,goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(i).getId())){
                            bundle.putString("chatGoodsSpc", goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(i).getSaleAttrValueName());//新加商品规格
                            if (TextUtils.isEmpty(goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(i).getImg())){
                                bundle.putString("chatGoodsImg", goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(0).getImg());//新加商品图片
                            }else {
                                bundle.putString("chatGoodsImg", goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(i).getImg());//新加商品图片
                            }
                        }
                    }
                    // The launching product id goes with the card, independent of the SKU chosen.
                    bundle.putString("chatGoodsId", goodsId);//商品id


                    TUICore.startActivity("TUIC2CChatActivity", bundle);
                } else {
                    // Not yet logged in to IM: logs in with an id built as "U" + app id + user id
                    // and the stored signature. On success the same bundle is built and the chat
                    // opens.
                    TUILogin.login(this, SaaSUtils.SDK_APPID, "U" + ApiAppId.AppId + userId, userSig, new TUICallback() {
                        @Override
                        public void onSuccess() {
                            V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                            v2TIMUserFullInfo.setNickname(SharedPreferencesUtils.sharedPreferencesGetString("nickName", ""));
                            V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(int code, String desc) {

                                }
                            });
                            Bundle bundle = new Bundle();
                            bundle.putInt("chatType", 1);
                            bundle.putString("chatId", goodsDetailsEntity.getData().getMerchantInfo().getImUserId());
                            bundle.putString("chatName", goodsDetailsEntity.getData().getMerchantInfo().getShopName());//新加标题
                            bundle.putString("chatGoodsName", goodsDetailsEntity.getData().getCommodityDetail().getName());//新加商品名字
                            bundle.putString("chatGoodsPrice",detailsPrice.getText().toString());//新加价格
                            bundle.putString("chatGoodsInteger",vDetailsText.getText().toString());//新加价格vip积分
                            bundle.putString("chatUserType","1");//新加用户类型
                            bundle.putString("chatUserStore",goodsDetailsEntity.getData().getMerchantInfo().getId());//新加店铺id
                            if (TextUtils.isEmpty(chatSkuId)){
                                chatSkuId = goodsDetailsEntity.getData().getCommodityDetail().getSkuId();
                            }
                            for (int i = 0; i < goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().size(); i++) {
                                if (TextUtils.equals(chatSkuId,goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(i).getId())){
                                    bundle.putString("chatGoodsSpc", goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(i).getSaleAttrValueName());//新加商品规格
                                    if (TextUtils.isEmpty(goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(i).getImg())){
                                        bundle.putString("chatGoodsImg", goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(0).getImg());//新加商品图片
                                    }else {
                                        bundle.putString("chatGoodsImg", goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(i).getImg());//新加商品图片
                                    }
                                }
                            }
                            bundle.putString("chatGoodsId", goodsId);//商品id
                            TUICore.startActivity("TUIC2CChatActivity", bundle);
                        }

                        @Override
                        public void onError(int code, String desc) {
                            // A failed IM login is sent to the app login screen, switching to the
                            // UI thread first.
                            GoodsDetailsActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ARouter.getInstance().build("/Login/VerifyLoginActivity").navigation();
                                }
                            });
                        }
                    });
                }

            });

            //头部分享
            View view = LayoutInflater.from(this).inflate(R.layout.share_popwindow, null);
            // One share view is inflated per details load and reused by both header share buttons.
            TextView shareCancel = view.findViewById(R.id.share_cancel);
            LinearLayout shareToWxFriend = view.findViewById(R.id.share_to_wx_friend);
            LinearLayout shareToCircleFriend = view.findViewById(R.id.share_to_circle_friend);
            LinearLayout shareToCopy = view.findViewById(R.id.share_to_copy);

            //头部
            toNormalShare.setOnClickListener(v -> {
                // Both header share buttons open the same popup, anchored on detailsRl.
                popWindowUtils.getInstance().makePopupWindow(this, view).showLocationWithAnimation(GoodsDetailsActivity.this, detailsRl, Gravity.NO_GRAVITY, 0, 0);
            });

            toShare.setOnClickListener(v -> {
                popWindowUtils.getInstance().makePopupWindow(this, view).showLocationWithAnimation(GoodsDetailsActivity.this, detailsRl, Gravity.NO_GRAVITY, 0, 0);
            });
            // Cancel dismisses the popup through the same singleton that showed it.
            shareCancel.setOnClickListener(v -> {
                popWindowUtils.getInstance().OnDissmiss();
            });

            //线程池，后台加载分享用的缩略图
            ExecutorService executor = Executors.newFixedThreadPool(50);
            if (executor != null && !executor.isShutdown()) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        bitmap = ImgUtils.returnBitMap(goodsDetailsEntity.getData().getCommodityDetail().getBannerImg().get(0));
                        thumbnail = ImgUtils.ImageCropping(bitmap);
                    }
                });
                executor.shutdown();
            }
            // Logs whatever thumbnail holds right now. The background task may not have finished,
            // so this can be null.
            Log.i("onGoodsDetailsSuccess", "onGoodsDetailsSuccess: " + thumbnail);

            // Friend share needs userName from the mini-program response. The path carries the app
            // id and the default SKU id, and thumbnail is whatever the background task has stored
            // by tap time.
            shareToWxFriend.setOnClickListener(v -> {
                if (userName != null) {
                    ShareUtils.getInstance().shareMiniProgram(GoodsDetailsActivity.this, SaaSUtils.WX_APP_ID, userName, "/pages/goods/detail/detail?appId="+ApiAppId.AppId+"&goodsId="+goodsDetailsEntity.getData().getCommodityDetail().getSkuId(), goodsDetailsEntity.getData().getCommodityDetail().getName() ,goodsDetailsEntity.getData().getCommodityDetail().getName(), thumbnail);
                } else {
                    Toast.makeText(GoodsDetailsActivity.this, "该店铺暂无小程序", Toast.LENGTH_SHORT).show();
                }
            });

            // Moments-style share sends a web page link with the same app id and SKU parameters
            // and the same thumbnail.
            shareToCircleFriend.setOnClickListener(v -> {
                ShareUtils.getInstance().shareH5(GoodsDetailsActivity.this, SaaSUtils.WX_APP_ID, " https://h5.shop.example/#/pages/goods/detail/detail?appId="+ApiAppId.AppId+"&goodsId="+goodsDetailsEntity.getData().getCommodityDetail().getSkuId(), goodsDetailsEntity.getData().getCommodityDetail().getName(),goodsDetailsEntity.getData().getCommodityDetail().getName(), thumbnail);
            });

            // Copies a fixed share sentence plus the product link to the clipboard through the
            // project's text helper.
            shareToCopy.setOnClickListener(v -> {
                Toast.makeText(GoodsDetailsActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                com.norsarix.utils.TextUtils.copy(this, "分享一个我喜欢的商品给你，东西不错，快来看看吧。 https://h5.shop.example/#/pages/goods/detail/detail?appId="+ApiAppId.AppId+"&goodsId="+goodsDetailsEntity.getData().getCommodityDetail().getSkuId());

            });

        }else {
            // No banner images means the product cannot be shown, so the screen closes.
            finish();
        }
    }
    /**
     * Binds the spec, cart, buy and store buttons to the given response. It runs on each
     * successful load, so the handlers always reference the latest data.
     */
    private void setSpecificaion(GoodsDetailsEntity goodsDetailsEntity) {
        detailsSpecification.setOnClickListener(v -> {
            // Opened from the spec row with isBottomBtnClick false, so its confirm always adds to
            // the cart.
            showSkuDialog(goodsDetailsEntity,false);
        });

        addShoppingTrolley.setOnClickListener(v -> {
            // The flag is set after the dialog opens, which is fine because it is only read when
            // the user confirms inside the dialog.
            showSkuDialog(goodsDetailsEntity,true);
            toCarOrToBuy = true;
        });

        // All three store entries open the store screen with the merchantId field as it stands at
        // click time.
        details_shop.setOnClickListener((v) -> {
            //店铺详情id
            ARouter.getInstance().build("/Store/StoreActivity").withString("merchantId", merchantId).navigation();
        });

        toStore.setOnClickListener((v) -> {
            ARouter.getInstance().build("/Store/StoreActivity").withString("merchantId", merchantId).navigation();
        });
        checkAllToStore.setOnClickListener((v) -> {
            ARouter.getInstance().build("/Store/StoreActivity").withString("merchantId", merchantId).navigation();
        });
        /**
         * 立即购买按钮
         */
        nowBuy.setOnClickListener((v) -> {
            // Same dialog as add-to-cart; the false flag turns its confirm into a buy-now.
            showSkuDialog(goodsDetailsEntity,true);
            toCarOrToBuy = false;
        });
    }


    /**
     * Creates a new SKU dialog each time, passing skuNormal so the last shown selection is
     * restored. Callbacks decide between cart add, order confirmation and refreshing the displayed
     * SKU.
     */
    private void showSkuDialog(GoodsDetailsEntity goodsDetailsEntity,boolean isBottomBtnClick) {
        dialog = new ProductSkuDialog(this, isBottomBtnClick);
        // A transparent window background lets the dialog's own rounded layout show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setData(goodsDetailsEntity.getData().getCommodityDetail(), new ProductSkuDialog.Callback() {
            @Override
            public void onAdded(GoodsDetailsEntity.DataBean.CommodityDetailDTO.SkuInfoListDTO model, int quantity) {
                // Guests are sent to login before any cart or order action.
                if (!SaaSUtils.ISLOGIN){
                    ARouter.getInstance().build("/Login/VerifyLoginActivity").navigation();
                    return;
                }
                // Bottom-button dialogs follow toCarOrToBuy; a spec-row dialog always falls to the
                // add-to-cart else branch.
                if (isBottomBtnClick){
                    if (toCarOrToBuy){
                        //加入购物车
                        goodsDetailsPresenter.DetailsAddShoppingTrolleyPresenter(Integer.parseInt(ApiAppId.AppId), 2, Integer.parseInt(SharedPreferencesUtils.sharedPreferencesGetString("userId","20085474")), Long.parseLong(goodsDetailsEntity.getData().getMerchantInfo().getId().trim()), Long.parseLong(model.getId().trim()), quantity);
                        // The local badge count is advanced before the server answers and shown by
                        // refreshAdd. With a server cart count of "3", adding 2 gives 5 and adding
                        // 1 more gives 6; with a null count it starts from 0.
                        if (goodsDetailsEntity.getData().getCartNum() == null){
                            mQuantity = mQuantity + quantity;
                        }else {
                            if (mQuantity == 0){
                                mQuantity = quantity + Integer.parseInt(goodsDetailsEntity.getData().getCartNum());
                            }else {
                                mQuantity = mQuantity + quantity ;
                            }
                        }

                    }else {
                        // Buy-now from a bottom button: goes to order confirmation with type 1,
                        // the SKU id, quantity and merchant id, then closes this screen.
                        ARouter.getInstance().build("/ConfirmOrder/ConfirmOrderActivity")
                                .withInt("type",1)
                                .withLong("skuId",Long.parseLong(model.getId().trim()))
                                .withInt("count",quantity)
                                .withLong("merchantId",Long.parseLong(goodsDetailsEntity.getData().getMerchantInfo().getId().trim()))
                                .navigation();
                    finish();
                    }
                }else {
                    // 加入购物车
                    goodsDetailsPresenter.DetailsAddShoppingTrolleyPresenter(Integer.parseInt(ApiAppId.AppId), 2, Integer.parseInt(SharedPreferencesUtils.sharedPreferencesGetString("userId","20085474")), Long.parseLong(goodsDetailsEntity.getData().getMerchantInfo().getId().trim()), Long.parseLong(model.getId().trim()), quantity);
                    // Same badge arithmetic as the bottom-button cart branch above.
                    if (goodsDetailsEntity.getData().getCartNum() == null){
                        mQuantity = mQuantity + quantity;
                    }else {
                        if (mQuantity == 0){
                            mQuantity = quantity + Integer.parseInt(goodsDetailsEntity.getData().getCartNum());
                        }else {
                            mQuantity = mQuantity + quantity ;
                        }

                    }
                }
            }

            @Override
            public void onNowBuy(GoodsDetailsEntity.DataBean.CommodityDetailDTO.SkuInfoListDTO model, int quantity) {
                        // Opens order confirmation with the chosen SKU, quantity and merchant id,
                        // then closes this screen.
                        ARouter.getInstance().build("/ConfirmOrder/ConfirmOrderActivity")
                                .withInt("type",1)
                                .withLong("skuId",Long.parseLong(model.getId().trim()))
                                .withInt("count",quantity)
                                .withLong("merchantId",Long.parseLong(goodsDetailsEntity.getData().getMerchantInfo().getId().trim()))
                                .navigation();
                        finish();
            }

            @Override
            public void onSelect(String specDesc) {

            }

            @Override
            public void reUnSelect() {

            }

            @Override
            public void onDismiss(GoodsDetailsEntity.DataBean.CommodityDetailDTO.SkuInfoListDTO model, int quantity) {
                // On dismissal the screen adopts the dialog's SKU: spec text, prices, integral,
                // title and the SKU sent to chat.
                specificationText.setText(""+model.getSaleAttrValueName());
                detailsPrice.setText(model.getDiscountPrice());
                if (!TextUtils.equals(model.getPrice(),model.getDiscountPrice())) {
                    if (Double.parseDouble(model.getPrice()) == 0.0){
                        oldPrice.setVisibility(View.GONE);
                    }else {
                        oldPrice.setVisibility(View.VISIBLE);
                        oldPrice.setText(model.getPrice());
                    }
                } else {
                    oldPrice.setVisibility(View.GONE);

                }
                // Sets the raw integral first. The matching entry below overwrites it with the "V"
                // suffix, so that suffix appears only when the SKU is found in the list.
                vDetailsText.setText(model.getDiscountIntegral());
                // Re-reads price data from the response's SKU list for the selected id, applying
                // the same rules for old-price visibility as the initial load.
                for (int i = 0; i < goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().size(); i++) {
                    if (goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(i).getId().equals(model.getId())) {
                        if (!TextUtils.equals(goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(i).getPrice(), goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(i).getDiscountPrice())) {
                            if (Double.parseDouble(goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(i).getPrice()) == 0.0){
                                oldPrice.setVisibility(View.GONE);
                            }else {
                                oldPrice.setVisibility(View.VISIBLE);
                                oldPrice.setText(goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(i).getPrice());
                            }
                        } else {
                            oldPrice.setVisibility(View.GONE);

                        }
                        detailsPrice.setText(goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(i).getDiscountPrice());
                        vDetailsText.setText(goodsDetailsEntity.getData().getCommodityDetail().getSkuInfoList().get(i).getDiscountIntegral() + "V");
                    }
                }
                // The spec name's "+" separators become spaces in the title, so "Red+XL" reads
                // "Red XL".
                detailsName.setText(goodsDetailsEntity.getData().getCommodityDetail().getName()+"  "+model.getSaleAttrValueName().replace("+", " "));
                // Later chat cards use this SKU instead of the default one.
                chatSkuId = model.getId();
            }

            @Override
            public void onShowSelect(GoodsDetailsEntity.DataBean.CommodityDetailDTO.SkuInfoListDTO showSelectModel) {
                // Remembers the dialog's shown selection so the next dialog instance opens on it.
                skuNormal = showSelectModel;
            }
        },skuNormal);
        dialog.show();
    }

    /**
     * 处理分发事件，当不显示蒙层的时候就正常执行分发，否则拦截所有事件。
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the mask is up, every touch to this window is consumed without dispatch. onRestart
        // clears the flag before reloading.
        if (showMask){
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 按屏幕宽度为每张详情图创建ImageView，依次添加到图片列表布局中
     */
    private void imageListDetails(List<String> imageUrlList) {
        //系统服务中，获取屏幕管理器
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Target width is the screen width minus 24dp of side padding; at 1080px and density 3
        // that is 1080-72 = 1008px.
        int ivWidth = dm.widthPixels - DisplayUtils.dp2px(this,24);
        // Appends one view per URL. Calling this again would append duplicates, which is why
        // onGoodsDetailsSuccess only calls it while firstOpen is true.
        for (int j = 0; j < imageUrlList.size(); j++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            iv.setAdjustViewBounds(true);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The helper receives the computed width so each image fills the content width;
            // adjustViewBounds lets the height follow the image's aspect.
            GlideLoadUtils.loadCircleImageDetailDp8(this,imageUrlList.get(j), iv,ivWidth);
            //将子ImageView添加到图片列表布局
            mDetailsImageListLinear.addView(iv);
        }
        // Marks the details section's accent view with the theme color once images are added.
        setIconViewBg(babyDetailsView);
    }

    /**
     * 店铺推荐
     */
    private void recommendRecycler(List<GoodsDetailsEntity.DataBean.StoreRecommendBean> data) {
        // Three-column grid with vertical scrolling disabled, so the outer ScrollView scrolls the
        // whole grid as part of the page.
        GoodsDetailsThreeAdapter recommendAdapter = new GoodsDetailsThreeAdapter(this, data);
        GridLayoutManager layoutManager = new GridLayoutManager(this,3) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滚动，让RecyclerView可以显示全部
            }
        };
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        storeRecommendRecycler.setLayoutManager(layoutManager);
        storeRecommendRecycler.setAdapter(recommendAdapter);
        // Marks the store-recommend accent view with the theme color.
        setIconViewBg(recommendView);
    }

    /**
     * 评论列表
     * 配置的样式是一行显示一个
     */
    private void recycler(List<GoodsDetailsEntity.DataBean.CommentsBean> data) {
        GoodsDetailsCommentsAdapter commentsAdapter = new GoodsDetailsCommentsAdapter(this, data);
        // One comment per row; scrolling is disabled so the list lays out fully inside the page
        // scroll.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //返回false：时禁止滚动
                return false;
            }
        };
        commentsRecycler.setLayoutManager(layoutManager);
        commentsRecycler.setAdapter(commentsAdapter);
        // Marks the comments accent view with the theme color.
        setIconViewBg(commentsView);
    }

    /**
     * Fills the corner drawable with topicColor and sets it as the given view's background.
     */
    private void setIconViewBg(View view) {
        GradientDrawable drawable1 = (GradientDrawable) getDrawable(R.drawable.corner_dp1_bg);
        drawable1.setColor(Color.parseColor(topicColor));
        view.setBackground(drawable1);
    }



    @Override
    public void onGoodsDetailsFail(Throwable throwable) {
        // A failed details request only logs; the screen keeps whatever it showed before.
        Log.e("SaaS","request error");
    }

    @Override
    public void onDetailsRecommendSuccess(DetailsRecommendEntity detailsRecommendEntity) {

        // A non-200 code shows the server message; an empty list leaves the grid untouched.
        if (detailsRecommendEntity.getCode() != 200){
            Toast.makeText(this, ""+detailsRecommendEntity.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (detailsRecommendEntity.getData() == null ||detailsRecommendEntity.getData().size() == 0 ){
            return;
        }
        DetailsRecommendAdapter detailsRecommendAdapter = new DetailsRecommendAdapter(this, detailsRecommendEntity.getData());
        // Two-column grid with vertical scrolling disabled, so it expands inside the page scroll
        // like the other embedded lists.
        GridLayoutManager layoutManager = new GridLayoutManager(this,2) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滚动，让RecyclerView可以显示全部
            }
        };
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        detailsRecommendGoodsRv.setLayoutManager(layoutManager);
        detailsRecommendGoodsRv.setAdapter(detailsRecommendAdapter);
    }

    /**
     * Runs after a successful cart add. It shows both badges and writes mQuantity, which onAdded
     * already advanced before the request.
     */
    @Override
    public void refreshAdd(BaseEntity baseEntity) {
        //加入购物车显示
        ToastUtils.makeToast(this,getResources().getString(R.string.add_shopping_trolley_hint) );
        carNum.setVisibility(View.VISIBLE);
        carNumNormal.setVisibility(View.VISIBLE);
        //显示数量问题
        detailsCartNum.setText(""+mQuantity);
        detailsCartNumNormal.setText(""+mQuantity);
    }

    @Override
    public void refreshAddCollect(BaseEntity baseEntity) {
        // The favourite toast uses the layout's default text; the star is set again to match the
        // server-confirmed state.
        View view = LayoutInflater.from(this).inflate(R.layout.details_collection_toast, null);
        Toast toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
        detailsCollectionIm.setImageResource(com.norsarix.widget.R.mipmap.star_selection);

    }

    @Override
    public void refreshCancelCollect(BaseEntity baseEntity) {
        // Same toast layout, with its text replaced for the cancel case. The icon was already
        // switched at tap time.
        View view = LayoutInflater.from(this).inflate(R.layout.details_collection_toast, null);
        TextView name = view.findViewById(R.id.toast_tv);
        name.setText("商品取消收藏");
        Toast toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }

    @Override
    public void getMiniProgramSuccess(BaseEntity baseEntity) {
        MiniProgramEntity miniProgramEntity = (MiniProgramEntity) baseEntity;
        // Stores the name needed for mini-program sharing. Until this arrives, friend share shows
        // a toast.
        userName = miniProgramEntity.getData().getUserName();
    }

    /**
     * Failures of favourite, cart and cancel calls are ignored, so the optimistic icon and count
     * changes above stay as they are.
     */
    @Override
    public void failAddCollect(Throwable throwable) {

    }

    @Override
    public void failAdd(Throwable throwable) {

    }

    @Override
    public void failCancelCollect(Throwable throwable) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Each focus change re-measures the section offsets after 500ms, giving layout time to
        // settle after data binding.
        super.onWindowFocusChanged(hasFocus);
        detailsScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Details offset: sections one to six plus 50dp, minus the three header heights so
                // the section lands below the sticky header. With sections summing to 1900px, 50dp
                // = 150px and headers of 390px, this gives 1660.
                detailsHeight = one.getMeasuredHeight() + two.getMeasuredHeight() + three.getMeasuredHeight() + four.getMeasuredHeight() + five.getMeasuredHeight() + six.getMeasuredHeight() + DisplayUtils.dp2px(GoodsDetailsActivity.this,50) - linearGoods.getMeasuredHeight() - detailsTab.getMeasuredHeight() - topRl.getMeasuredHeight();
            }
        }, 500);
        detailsScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Evaluate offset: sections one to three plus 20dp, minus the same header heights.
                evaluateHeight =   one.getMeasuredHeight() + two.getMeasuredHeight() + three.getMeasuredHeight() + DisplayUtils.dp2px(GoodsDetailsActivity.this,20) - linearGoods.getMeasuredHeight() - detailsTab.getMeasuredHeight() - topRl.getMeasuredHeight();
            }
        }, 500);
        detailsScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // More offset: sections one to seven plus 60dp, minus the header heights.
                moreHeight =  one.getMeasuredHeight() + two.getMeasuredHeight() + three.getMeasuredHeight() + four.getMeasuredHeight() + five.getMeasuredHeight() + six.getMeasuredHeight() + seven.getMeasuredHeight() + DisplayUtils.dp2px(GoodsDetailsActivity.this,60) - linearGoods.getMeasuredHeight() - detailsTab.getMeasuredHeight() - topRl.getMeasuredHeight();
            }
        }, 500);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Later loads skip imageListDetails so the detail images are not appended twice. Clearing
        // showMask re-enables touches until the new response decides again.
        firstOpen = false;
        showMask = false;
        // Re-reads the user id because login may have happened on another screen, then reloads
        // details with it; guests keep using -1.
        if (SaaSUtils.ISLOGIN){
            userId = SharedPreferencesUtils.sharedPreferencesGetString("userId","");
            goodsDetailsPresenter.GoodsDetailsContractPresenter(ApiAppId.AppId,goodsId,Long.parseLong(userId));
        }else {
            goodsDetailsPresenter.GoodsDetailsContractPresenter(ApiAppId.AppId,goodsId,-1L);
        }
    }
}
