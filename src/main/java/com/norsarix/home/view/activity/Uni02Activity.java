/*
 * Shows a storefront home screen with five sections: a rotating search hint, an image banner, a
 * five-column category grid, a fixed five-product showcase, and a two-column paged product grid
 * with pull-to-refresh and load-more. initData asks the presenter for the home sections and for
 * page 1. The presenter answers through onUni02Success, which fills each section or hides it. It
 * also answers through onUni02PageSuccess, which appends pages into dataDTOS and sets the refresh
 * and click listeners again. The hint rotation is a Runnable that reposts itself on the Handler;
 * it starts in onResume and is cancelled in onStop.
 */
package com.norsarix.home.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.R;
import com.norsarix.home.adapter.BannerAdapter;
import com.norsarix.home.adapter.Uni02ClassifyAdapter;
import com.norsarix.home.adapter.Uni02PageAdapter;
import com.norsarix.home.contract.Uni02Contract;
import com.norsarix.home.interfaces.RecyclerItemClickListener;
import com.norsarix.home.model.Uni02Model;
import com.norsarix.home.presenter.Uni02Presenter;
import com.norsarix.home.view.decoration.Uni02ClsItemDecoration;
import com.norsarix.home.view.decoration.Uni02TopItemDecoration;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.Uni02Entity;
import com.norsarix.mvp.bean.Uni02PageEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.JumpUtils;
import com.norsarix.utils.SaaSUtils;
import com.norsarix.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class Uni02Activity extends BaseMvpActivity<Uni02Presenter> implements Uni02Contract.Uni02View {


    private TextSwitcher uni02TextSwitcher;
    private ImageView uni02Back;
    private RecyclerView uni02ClsRv;
    private ImageView uni02RowIm1;
    private ImageView uni02RowIm2;
    private ImageView uni02RowIm3;
    private TextView uni02RowName3;
    private TextView uni02RowPrice3;
    private TextView uni02RowSale3;

    private ImageView uni02RowIm4;
    private TextView uni02RowName4;
    private TextView uni02RowPrice4;
    private TextView uni02RowSale4;

    private ImageView uni02RowIm5;
    private TextView uni02RowName5;
    private TextView uni02RowPrice5;
    private TextView uni02RowSale5;
    private RecyclerView topRv;
    private SmartRefreshLayout refreshLayout;

    private LinearLayout uni02RowLl;
    private LinearLayout uni02Ll3;
    private LinearLayout uni02Ll4;
    private LinearLayout uni02Ll5;

    private View uni02_row_value3;
    private View uni02_row_value4;
    private View uni02_row_value5;
    private LinearLayout uni02ClsRvBg;
    /**
     * Position in searchDiscovery that the runnable shows next. It advances after each tick and
     * wraps to 0 at the list size, so an empty list keeps it at 0.
     */
    private int index = 0;
    /**
     * Created by a field initializer, so it uses the looper of the thread that builds the
     * activity, and the runnable touches views from that thread.
     */
    private Handler handler = new Handler();
    /**
     * Set by startFlipping and cleared by stopFlipping. When it is false, the runnable returns
     * without showing text or rescheduling.
     */
    private boolean isFlipping = false;
    List<String> searchDiscovery;
    private Banner uni02Ban;
    List<Uni02Entity.DataDTO.BannerListDTO> bannerList;
    BannerAdapter bannerAdapter;
    List<Uni02Entity.DataDTO.NavigationListDTO> navigationList;
    Uni02ClassifyAdapter uni02ClassifyAdapter;
    List<Uni02Entity.DataDTO.CommodityListDTO> commodityList;
    Uni02Presenter uni02Presenter;
    /**
     * Holds the items of every loaded page in arrival order. The page adapter is given this same
     * list.
     */
    List<Uni02PageEntity.DataDTO> dataDTOS = new ArrayList<>();
    Uni02PageAdapter uni02PageAdapter;
    /**
     * Page most recently requested. It starts at 1 and only grows, through loadData.
     */
    int pageNum = 1;
    /**
     * Page number reported by the latest page response. It is compared with pageNum to detect the
     * end and is read by the grid item click handler.
     */
    int pageNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uni02;
    }

    // 定义 Runnable 对象用于循环轮播
    private Runnable runnable = new Runnable() {
        // Each tick shows one hint and then reposts itself through startFlipping, so one tick runs
        // every 2000 ms while flipping is on. With three hints the order shown is 0, 1, 2, 0 and
        // so on.
        @Override
        public void run() {
            if (!isFlipping) return; // 如果已停止轮播，则返回
            // 更新文本展示的内容
            if (searchDiscovery != null && !searchDiscovery.isEmpty()) {
                uni02TextSwitcher.setText(searchDiscovery.get(index));
            }
            // 更新下标位置
            index++;

            // 循环到初始位置
            if (searchDiscovery != null) {
                if (index >= searchDiscovery.size()) {
                    index = 0;
                }
            }
            // 循环延迟
            startFlipping();
        }
    };

    @Override
    protected void initView() {
        // Only looks up views and wires the search box, the back button and the grid spacing. All
        // content is filled later by the presenter callbacks.
        StatusBarUtils.setTranslucentStatus(this);
        uni02TextSwitcher = findViewById(R.id.uni02_text_switcher);
        uni02Ban = findViewById(R.id.banner);
        uni02Back = findViewById(R.id.uni02_back);
        uni02ClsRv = findViewById(R.id.uni02_cls_rv);
        uni02RowIm1 = findViewById(R.id.uni02_row_im1);
        uni02RowIm2 = findViewById(R.id.uni02_row_im2);
        uni02RowIm3 = findViewById(R.id.uni02_row_im3);
        uni02RowName3 = findViewById(R.id.uni02_row_name3);
        uni02RowPrice3 = findViewById(R.id.uni02_row_price3);
        uni02RowSale3 = findViewById(R.id.uni02_row_sale3);
        uni02RowIm4 = findViewById(R.id.uni02_row_im4);
        uni02RowName4 = findViewById(R.id.uni02_row_name4);
        uni02RowPrice4 = findViewById(R.id.uni02_row_price4);
        uni02RowSale4 = findViewById(R.id.uni02_row_sale4);
        uni02RowIm5 = findViewById(R.id.uni02_row_im5);
        uni02RowName5 = findViewById(R.id.uni02_row_name5);
        uni02RowPrice5 = findViewById(R.id.uni02_row_price5);
        uni02RowSale5 = findViewById(R.id.uni02_row_sale5);
        topRv = findViewById(R.id.top_rv);
        refreshLayout = findViewById(R.id.refreshLayout);
        uni02RowLl = findViewById(R.id.uni02_row_ll);
        uni02Ll3 = findViewById(R.id.uni02_ll3);
        uni02Ll4 = findViewById(R.id.uni02_ll4);
        uni02Ll5 = findViewById(R.id.uni02_ll5);

        uni02_row_value3 = findViewById(R.id.uni02_row_value3);
        uni02_row_value4 = findViewById(R.id.uni02_row_value4);
        uni02_row_value5 = findViewById(R.id.uni02_row_value5);
        uni02ClsRvBg = findViewById(R.id.uni02_cls_rv_bg);


        RelativeLayout uni02SearchRela = findViewById(R.id.uni02_search_rela);

        uni02SearchRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Uni02Activity.this, GoodsSearchActivity.class);
                startActivity(intent);
            }
        });
        // This decoration is added once here. The category grid instead adds its decoration every
        // time setUni02Classify runs.
        topRv.addItemDecoration(new Uni02TopItemDecoration(12));
        uni02Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Creates the presenter with this activity as its view. It then asks for the home sections
        // and for the first grid page while pageNum is still 1.
        uni02Presenter = new Uni02Presenter(new Uni02Model(), this);
        uni02Presenter.Uni02ContractPresenter(ApiAppId.AppId);
        uni02Presenter.Uni02PageModelContractPresenter(ApiAppId.AppId, String.valueOf(pageNum));
    }

    /**
     * Installs the classic header and footer, and routes pull-down to refreshData and pull-up to
     * loadData. It is called after every page response, so all of these are set again each time.
     */
    private void setSmartRefreshLayout() {
        // 设置下拉刷新样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // 设置上拉加载样式
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    /**
     * Requests the next page, for example page 3 after two pages are shown. The footer is closed
     * at once rather than when the response arrives, and onUni02PageSuccess decides whether the
     * end was reached.
     */
    private void loadData() {
        pageNum++;
        uni02Presenter.Uni02PageModelContractPresenter(ApiAppId.AppId, String.valueOf(pageNum));
        // 关闭上拉小球
        refreshLayout.finishLoadMore();
    }

    /**
     * Requests nothing new. After 800 ms it closes the header, redraws the grid from the items
     * already in dataDTOS and leaves refresh enabled.
     */
    private void refreshData() {
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh(); // 关闭下拉小钢珠
                if (uni02PageAdapter != null) {
                    uni02PageAdapter.notifyDataSetChanged();
                }
                refreshLayout.setEnableRefresh(true);
            }
        }, 800);
    }

    @Override
    public void onUni02Success(Uni02Entity uni02Entity) {
        // Each section is hidden when its list is null, the commodity row also when it has fewer
        // than its five slots. Empty lists are handled only inside the classify and banner setup.
        Uni02Entity.DataDTO data = uni02Entity.getData();
        searchDiscovery = data.getSearchDiscovery();
        bannerList = data.getBannerList();
        navigationList = data.getNavigationList();
        commodityList = data.getCommodityList();

        if (searchDiscovery != null) {
            setUni02TextSwitcher();
        } else {
            uni02TextSwitcher.setVisibility(View.GONE);
        }

        if (bannerList != null) {
            setUni02Banner();
        } else {
            uni02Ban.setVisibility(View.GONE);
        }

        if (navigationList != null) {
            setUni02Classify();
        } else {
            uni02ClsRv.setVisibility(View.GONE);
        }

        // Needs at least five entries because setUni02CommodityList reads indices 0 to 4 directly.
        // Any entries past the fifth are not shown.
        if (commodityList != null && commodityList.size() >= 5) {
            setUni02CommodityList();
        } else {
            uni02RowLl.setVisibility(View.GONE);
        }
    }

    /**
     * A failed request changes nothing, so every section keeps the state it has in the layout.
     */
    @Override
    public void onUni02Fail(Throwable throwable, String code, String message) {

    }

    @Override
    public void onUni02PageSuccess(Uni02PageEntity uni02PageEntity) {
        List<Uni02PageEntity.DataDTO> data = uni02PageEntity.getData();
        pageNumber = uni02PageEntity.getPagination().getPageNumber();
        // The requested page is checked against the page the response reports. For example, if
        // pageNum is 4 and the response reports 3, the footer switches to no-more-data and the
        // returned items are not appended.
        if (pageNum > uni02PageEntity.getPagination().getPageNumber()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        } else {
            dataDTOS.addAll(data);
        }

        // The first accepted response creates the adapter over dataDTOS and a two-column vertical
        // grid whose own vertical scrolling is turned off. Later responses hand the same, grown
        // list to the adapter and redraw it.
        if (uni02PageAdapter == null) {
            uni02PageAdapter = new Uni02PageAdapter(this, dataDTOS);
            topRv.setAdapter(uni02PageAdapter);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2,
                    RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            topRv.setLayoutManager(layoutManager);
        } else {
            uni02PageAdapter.setData(dataDTOS);
            uni02PageAdapter.notifyDataSetChanged();
        }
        setSmartRefreshLayout();
        if (uni02PageAdapter!= null) {
            // A listener is set after every accepted page response. Only onItemClick acts; the
            // other callbacks do nothing.
            uni02PageAdapter.setOnItemClickListener(new RecyclerItemClickListener() {
                @Override
                public void onPayItemClick(RecyclerView parent, View view, int position) {

                }

                @Override
                public void onAllMsgItemClick(RecyclerView parent, View view, int position) {

                }

                @Override
                public void onItemCountDecreateClick(RecyclerView parent, View view, int position) {

                }

                @Override
                public void onDelItemClick(RecyclerView parent, View view, int position) {

                }

                @Override
                public void onItemCountIncreaseClick(RecyclerView parent, View view, int position) {
                }

                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    // When the last response reported page 1, the id comes from the items of the
                    // response that set this listener. Otherwise it comes from dataDTOS, where
                    // position counts across all loaded pages. For example, position 25 after two
                    // 20-item pages is the sixth item of page 2.
                    if (pageNumber == 1) {
                        Intent intent = new Intent(Uni02Activity.this,
                                GoodsDetailsActivity.class);
                        intent.putExtra("id", data.get(position).getId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(Uni02Activity.this, GoodsDetailsActivity.class);
                        intent.putExtra("id", dataDTOS.get(position).getId());
                        startActivity(intent);
                    }
                }
            });
        }


    }

    /**
     * Fills the fixed showcase through GlideLoadUtils with the value 16. Slots 1 and 2 show only
     * an image; slots 3 to 5, which are indices 2 to 4, also show name, price, sold count and an
     * integral value.
     */
    private void setUni02CommodityList() {
        GlideLoadUtils.loadRoundCircleImage(this, commodityList.get(0).getImg(), uni02RowIm1, 16);
        GlideLoadUtils.loadRoundCircleImage(this, commodityList.get(1).getImg(), uni02RowIm2, 16);
        GlideLoadUtils.loadRoundCircleImage(this, commodityList.get(2).getImg(), uni02RowIm3, 16);
        GlideLoadUtils.loadRoundCircleImage(this, commodityList.get(3).getImg(), uni02RowIm4, 16);
        GlideLoadUtils.loadRoundCircleImage(this, commodityList.get(4).getImg(), uni02RowIm5, 16);

        uni02RowName3.setText(commodityList.get(2).getName());
        uni02RowName4.setText(commodityList.get(3).getName());
        uni02RowName5.setText(commodityList.get(4).getName());

        uni02RowPrice3.setText(commodityList.get(2).getPrice());
        uni02RowPrice4.setText(commodityList.get(3).getPrice());
        uni02RowPrice5.setText(commodityList.get(4).getPrice());

        // The sold count is wrapped in a fixed label; for example, a volume of 12 gives 已售12件.
        uni02RowSale3.setText("已售" + commodityList.get(2).getSaleVolume() + "件");
        uni02RowSale4.setText("已售" + commodityList.get(3).getSaleVolume() + "件");
        uni02RowSale5.setText("已售" + commodityList.get(4).getSaleVolume() + "件");

        // Each value view is an included layout whose inner TextView with id value holds the
        // integral. That TextView gets the SaaSUtils.HIDDEN visibility, and its text is still set
        // below.
        TextView uni02RowValue3 = uni02_row_value3.findViewById(R.id.value);
        TextView uni02RowValue4 = uni02_row_value4.findViewById(R.id.value);
        TextView uni02RowValue5 = uni02_row_value5.findViewById(R.id.value);
        uni02RowValue3.setVisibility(SaaSUtils.HIDDEN);
        uni02RowValue4.setVisibility(SaaSUtils.HIDDEN);
        uni02RowValue5.setVisibility(SaaSUtils.HIDDEN);

        uni02RowValue3.setText(commodityList.get(2).getIntegral());
        uni02RowValue4.setText(commodityList.get(3).getIntegral());
        uni02RowValue5.setText(commodityList.get(4).getIntegral());

        // Slots 1 and 2 respond to taps on their image, and slots 3 to 5 to taps on their whole
        // row. Each tap jumps with type goods and the entry's id, read from commodityList at tap
        // time.
        uni02RowIm1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.toJump(Uni02Activity.this, "goods", commodityList.get(0).getId());
            }
        });
        uni02RowIm2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.toJump(Uni02Activity.this, "goods", commodityList.get(1).getId());
            }
        });
        uni02Ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.toJump(Uni02Activity.this, "goods", commodityList.get(2).getId());

            }
        });
        uni02Ll4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.toJump(Uni02Activity.this, "goods", commodityList.get(3).getId());
            }
        });
        uni02Ll5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.toJump(Uni02Activity.this, "goods", commodityList.get(4).getId());
            }
        });

    }


    /**
     * Shows the grid background and fills a five-column grid. An empty list hides the background
     * instead, and a new spacing decoration is added on every call.
     */
    private void setUni02Classify() {
        uni02ClsRv.addItemDecoration(new Uni02ClsItemDecoration(12));
        uni02ClsRvBg.setVisibility(View.VISIBLE);
        if (navigationList != null && navigationList.size() > 0) {
            // With 9 or fewer entries, the last entry is appended once more in the response's own
            // list. For example, 7 entries become 8, with the 7th and 8th the same.
            if (navigationList.size() <= 9) {
                navigationList.add(navigationList.get(navigationList.size() - 1));
            }
            uni02ClassifyAdapter = new Uni02ClassifyAdapter(this, navigationList);
            uni02ClsRv.setAdapter(uni02ClassifyAdapter);
            uni02ClsRv.setLayoutManager(new GridLayoutManager(this, 5));
        } else {
            uni02ClsRvBg.setVisibility(View.GONE);
        }
    }


    /**
     * Keeps only the enabled entries and replaces bannerList with them, so click position p means
     * the p-th enabled entry. For example, with enable values 1, 0, 1 the banner shows two images,
     * and position 1 is the third entry from the server.
     */
    private void setUni02Banner() {
        ArrayList<String> images = new ArrayList<>();
        List<Uni02Entity.DataDTO.BannerListDTO> enabled = new ArrayList<>();
        // Only entries whose enable is 1 contribute an image, and the clicks read the same entries.
        for (int i = 0; i < bannerList.size(); i++) {
            if (bannerList.get(i).getEnable() == 1) {
                images.add(bannerList.get(i).getImg());
                enabled.add(bannerList.get(i));
            }
        }
        bannerList = enabled;
        uni02Ban.setVisibility(View.VISIBLE);

        // With no enabled images the banner is hidden, but the adapter, indicator, auto-loop and
        // click listener below are still set up.
        if (images.size()<=0){
            uni02Ban.setVisibility(View.GONE);
        }
        // 添加适配器
        bannerAdapter = new BannerAdapter(this, images, 0,"");
        uni02Ban.setAdapter(bannerAdapter);
        // The banner moves to the next page every 3000 ms.
        uni02Ban.setLoopTime(3000);
        // 开启自动轮播
        uni02Ban.isAutoLoop(true);
        // 设置轮播指示器
        uni02Ban.setIndicator(new RectangleIndicator(this));
        uni02Ban.setIndicatorHeight(5);
        uni02Ban.setIndicatorWidth(5, 5);
        uni02Ban.setIndicator(new CircleIndicator(this));
        uni02Ban.setIndicatorGravity(IndicatorConfig.Direction.CENTER); // 居中

        uni02Ban.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Jumps only when both the jump type and the jump target are present.
                if (bannerList.get(position).getJumpType() != null && bannerList.get(position).getJumpUrl() != null) {
                    JumpUtils.toJump(Uni02Activity.this, bannerList.get(position).getJumpType(),
                            bannerList.get(position).getJumpUrl());
                }
            }
        });
        uni02Ban.start();
    }

    /**
     * Only prepares the switcher: slide animations and a factory for its TextViews. The text
     * itself is set by the runnable once flipping has started in onResume.
     */
    private void setUni02TextSwitcher() {

        Animation in = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        Animation out = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
        uni02TextSwitcher.setInAnimation(in);
        uni02TextSwitcher.setOutAnimation(out);
        uni02TextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                // Each generated TextView is single-line, size 14, grey, shortened in the middle
                // and centred across the switcher's full width.
                TextView textView = new TextView(getApplication());
                textView.setSingleLine();
                textView.setTextSize(14);
                textView.setTextColor(Color.parseColor("#999999"));
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setSingleLine();
                textView.setGravity(Gravity.CENTER);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                textView.setLayoutParams(params);
                return textView;
            }
        });
    }

    // 循环轮播
    private void startFlipping() {
        // Removing first leaves at most one pending tick, so calls from both onResume and the
        // runnable never stack timers.
        handler.removeCallbacks(runnable);
        isFlipping = true;
        handler.postDelayed(runnable, 2000);
    }

    /**
     * Clears the flag and drops any pending tick.
     */
    public void stopFlipping() {
        isFlipping = false;
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Flipping runs only between onResume and onStop. The first hint appears 2000 ms after the
        // activity resumes.
        startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the ticks while the activity is not visible. The index is kept, so the rotation
        // continues from the same hint on the next resume.
        stopFlipping();
    }

}
