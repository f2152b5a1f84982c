/*
 * Shows one marketing style page: a banner and title, four fixed header goods, and a two-column
 * grid of further goods that grows page by page on load-more. initData creates the presenter and
 * sends a style-details request and a request for goods page 1. The presenter answers through the
 * MarkStyleDetailsView callbacks, which fill the views. The goods callback keeps every received
 * good in dataDTOS and feeds the grid from gridGoods, and pageNum ties each load-more request to
 * its reply or failure. initView must have injected the routed fields before initData reads
 * mcMarketingStyleId.
 */
package com.norsarix.home.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norsarix.home.R;
import com.norsarix.home.adapter.McMarketOneGoodsStyleAdapter;
import com.norsarix.home.contract.MarkStyleDetailsContract;
import com.norsarix.home.model.MarkStyleDetailsModel;
import com.norsarix.home.presenter.MarkStyleDetailsPresenter;
import com.norsarix.home.view.decoration.McMarketingGoodsOneStyleDecoration;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.HomeSpecialGoodsEntity;
import com.norsarix.mvp.bean.PromotionEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.DialogUtils;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.JumpUtils;
import com.norsarix.utils.SaaSUtils;
import com.norsarix.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class McMarketStyleOneActivity extends BaseMvpActivity<MarkStyleDetailsPresenter> implements MarkStyleDetailsContract.MarkStyleDetailsView {
    private RelativeLayout mcMarketStyleOneBack;
    private ImageView mcMarketStyleOneBanner;
    private RelativeLayout mcMarketStyleOneGoodsRl1;
    private ImageView mcMarketStyleOneGoodsImg1;
    private TextView mcMarketStyleOneGoodsPrice1;
    private RelativeLayout mcMarketStyleOneGoodsRl2;
    private ImageView mcMarketStyleOneGoodsImg2;
    private TextView mcMarketStyleOneGoodsPrice2;
    private RelativeLayout mcMarketStyleOneGoodsRl3;
    private ImageView mcMarketStyleOneGoodsImg3;
    private TextView mcMarketStyleOneGoodsPrice3;
    private RelativeLayout mcMarketStyleOneGoodsRl4;
    private ImageView mcMarketStyleOneGoodsImg4;
    private TextView mcMarketStyleOneGoodsName4;
    private TextView mcMarketStyleOneGoodsPrice4;
    private TextView value;
    private Button mcMarketStyleOneGoodsBtn4;
    private RecyclerView mcMarketStyleOneGoodsRv;
    private SmartRefreshLayout mcMarketStyleOneGoodsSm;
    private ImageView mcMarketStyleOneGoodsBg1;
    private LinearLayout mcMarketStyleOneGoodsColor1;
    private TextView mcMarketStyleOneName;
    /**
     * Created in initData and used again by loadData for every further goods page.
     */
    MarkStyleDetailsPresenter markStyleDetailsPresenter;

    /**
     * Filled by ARouter injection in initView; it keys both the details request and every goods
     * page request.
     */
    @Autowired
    String mcMarketingStyleId;
    /**
     * Picks one of three colour themes in initView; null or any other value leaves the layout's
     * own background.
     */
    @Autowired
    String color_2;

    /**
     * Stays null until the first goods reply that still has pages left; after that it is reused
     * for every page.
     */
    McMarketOneGoodsStyleAdapter mcMarketOneGoodsStyleAdapter;
    /**
     * Every good received so far across all pages, in arrival order; indices 0 to 3 always hold
     * the first page's first four, because later pages are only appended.
     */
    ArrayList<HomeSpecialGoodsEntity.DataDTO> dataDTOS = new ArrayList<>();
    /**
     * Backs the grid adapter: the first page minus its first four goods, plus every later page in
     * full.
     */
    ArrayList<HomeSpecialGoodsEntity.DataDTO> gridGoods = new ArrayList<>();

    /**
     * Pages are 1-based. This holds the last page requested, not the last one received; a failed
     * further page takes it back.
     */
    int pageNum=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mc_market_style_one;
    }

    @Override
    protected void initData() {
        // The two requests are independent: the details reply fills the title and banner, while
        // the goods reply fills the header slots and the grid.
        markStyleDetailsPresenter=new MarkStyleDetailsPresenter(new MarkStyleDetailsModel(), this);
        markStyleDetailsPresenter.MarkStyleDetailsPresenter(mcMarketingStyleId);
        // Requests goods page pageNum; the reply arrives in MarkStyleGoodsDetailsSuccess.
        markStyleDetailsPresenter.MarkStyleGoodsDetailsPresenter(ApiAppId.AppId, mcMarketingStyleId,String.valueOf(pageNum));
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarMode(this, true, R.color.uc_item_selected);
        // Must run before color_2 is read below, or it is still null and no theme is applied.
        ARouter.getInstance().inject(this);
        mcMarketStyleOneBack = findViewById(R.id.mcMarketStyleOne_back);
        mcMarketStyleOneBanner = findViewById(R.id.mcMarketStyleOne_banner);
        mcMarketStyleOneGoodsRl1 = findViewById(R.id.mcMarketStyleOne_goods_rl1);
        mcMarketStyleOneGoodsImg1 = findViewById(R.id.mcMarketStyleOne_goods_img1);
        mcMarketStyleOneGoodsPrice1 = findViewById(R.id.mcMarketStyleOne_goods_price1);
        mcMarketStyleOneGoodsRl2 = findViewById(R.id.mcMarketStyleOne_goods_rl2);
        mcMarketStyleOneGoodsImg2 = findViewById(R.id.mcMarketStyleOne_goods_img2);
        mcMarketStyleOneGoodsPrice2 = findViewById(R.id.mcMarketStyleOne_goods_price2);
        mcMarketStyleOneGoodsRl3 = findViewById(R.id.mcMarketStyleOne_goods_rl3);
        mcMarketStyleOneGoodsImg3 = findViewById(R.id.mcMarketStyleOne_goods_img3);
        mcMarketStyleOneGoodsPrice3 = findViewById(R.id.mcMarketStyleOne_goods_price3);
        mcMarketStyleOneGoodsRl4 = findViewById(R.id.mcMarketStyleOne_goods_rl4);
        mcMarketStyleOneGoodsImg4 = findViewById(R.id.mcMarketStyleOne_goods_img4);
        mcMarketStyleOneGoodsName4 = findViewById(R.id.mcMarketStyleOne_goods_name4);
        mcMarketStyleOneGoodsPrice4 = findViewById(R.id.mcMarketStyleOne_goods_price4);
        value = findViewById(R.id.value);
        mcMarketStyleOneGoodsBtn4 = findViewById(R.id.mcMarketStyleOne_goods_btn4);
        mcMarketStyleOneGoodsRv = findViewById(R.id.mcMarketStyleOne_goods_rv);
        mcMarketStyleOneGoodsSm = findViewById(R.id.mcMarketStyleOne_goods_sm);
        mcMarketStyleOneGoodsBg1 = findViewById(R.id.mcMarketStyleOne_goods_bg1);
        mcMarketStyleOneGoodsColor1 = findViewById(R.id.mcMarketStyleOne_goods_color1);
        mcMarketStyleOneName = findViewById(R.id.mcMarketStyleOne_name);
        // Spacing between grid cells is 4dp, converted to pixels for this screen.
        mcMarketStyleOneGoodsRv.addItemDecoration(
                new McMarketingGoodsOneStyleDecoration(
                        DisplayUtils.dp2px(McMarketStyleOneActivity.this, 4))
        );

        mcMarketStyleOneBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (color_2!=null) {
            switch (color_2) {
                case "天空蓝":
                    mcMarketStyleOneGoodsBg1.setImageDrawable(getDrawable(com.norsarix.widget.R.mipmap.wave_blue));
                    mcMarketStyleOneGoodsColor1.setBackground(getDrawable(R.color.B3C3F2));
                    break;
                case "柠檬黄":
                    mcMarketStyleOneGoodsBg1.setImageDrawable(getDrawable(com.norsarix.widget.R.mipmap.wave_yellow));
                    mcMarketStyleOneGoodsColor1.setBackground(getDrawable(R.color.FFBB6A));
                    break;
                case "山茶红":
                    mcMarketStyleOneGoodsBg1.setImageDrawable(getDrawable(com.norsarix.widget.R.mipmap.wave_red));
                    mcMarketStyleOneGoodsColor1.setBackground(getDrawable(R.color.FC6565));
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void MarkStyleDetailsSuccess(BaseEntity baseEntity) {
        // The presenter must hand this callback a PromotionEntity, or the cast throws
        // ClassCastException.
        PromotionEntity promotionEntity=(PromotionEntity) baseEntity;
        PromotionEntity.DataDTO data=promotionEntity.getData();
        if (data==null){
            Toast.makeText(this, "data is null", Toast.LENGTH_SHORT).show();
        }else {
            mcMarketStyleOneName.setText(data.getTitle());
            GlideLoadUtils.loadImageFitCenter(this,data.getPosters(),mcMarketStyleOneBanner);
            // State 3 opens a dialog whose only button closes both the dialog and this screen. Any
            // other state leaves the page open.
            if (data.getState()==3){
                DialogUtils dialogUtils=new DialogUtils(this);
                dialogUtils.setTitle("友情提示");
                dialogUtils.setMessage("活动结束，敬请期待!!");
                dialogUtils.setYesOnclickListener("好的", new DialogUtils.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialogUtils.dismiss();
                        finish();
                    }
                });
                dialogUtils.show();
            }
        }
    }

    @Override
    public void MarkStyleDetailsFail(Throwable throwable, String errorCode, String errorMessage) {
        // Appending "" turns a null message into the text "null" instead of passing null to the
        // toast.
        Toast.makeText(this, throwable.getMessage() + "", Toast.LENGTH_SHORT).show();
        // A failed further page is asked for again by the next load-more.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void MarkStyleGoodsDetailsSuccess(BaseEntity baseEntity) {
        // The cast assumes the presenter passes a HomeSpecialGoodsEntity here.
        HomeSpecialGoodsEntity goodsEntity=(HomeSpecialGoodsEntity) baseEntity;
        List<HomeSpecialGoodsEntity.DataDTO> data =goodsEntity.getData();
        if (data==null){
            Toast.makeText(this, "data is null", Toast.LENGTH_SHORT).show();
        }else {
            dataDTOS.addAll(data);
            // The first-page test uses the page number the server reports, not pageNum.
            if (Integer.parseInt(goodsEntity.getPagination().getPageNumber())==1){
                // A first page with fewer than four goods cannot fill the header slots, so the
                // screen closes before any index below is read.
                if (data.size()<4){
                    Toast.makeText(this, "专题详情至少添加4个商品", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }else {
                    // the first four goods are shown in the fixed header slots
                    for (int i = 4; i < data.size(); i++) {
                        // Example: a first page of 10 goods leaves 10 in dataDTOS and puts indices
                        // 4 to 9, six goods, into gridGoods. A second page of 10 then makes 20 and
                        // 16.
                        gridGoods.add(data.get(i));
                    }
                }
            }else {
                // Later pages have no header share, so they go to the grid whole.
                gridGoods.addAll(data);
            }

            // These listeners are set again on every page, but each reads dataDTOS only when
            // clicked. Since indices 0 to 3 never change, every page produces the same targets.
            mcMarketStyleOneGoodsRl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.toJump(McMarketStyleOneActivity.this, "goods", dataDTOS.get(0).getId());
                }
            });
            mcMarketStyleOneGoodsRl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.toJump(McMarketStyleOneActivity.this, "goods", dataDTOS.get(1).getId());
                }
            });
            mcMarketStyleOneGoodsRl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.toJump(McMarketStyleOneActivity.this, "goods", dataDTOS.get(2).getId());
                }
            });
            mcMarketStyleOneGoodsRl4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.toJump(McMarketStyleOneActivity.this, "goods", dataDTOS.get(3).getId());
                }
            });

            // Each page redraws the four header images from the same first four goods with 8dp
            // rounded corners.
            GlideLoadUtils.loadRoundCircleImage(this,dataDTOS.get(0).getImg(),mcMarketStyleOneGoodsImg1, DisplayUtils.dp2px(this,8));
            GlideLoadUtils.loadRoundCircleImage(this,dataDTOS.get(1).getImg(),mcMarketStyleOneGoodsImg2, DisplayUtils.dp2px(this,8));
            GlideLoadUtils.loadRoundCircleImage(this,dataDTOS.get(2).getImg(),mcMarketStyleOneGoodsImg3, DisplayUtils.dp2px(this,8));
            GlideLoadUtils.loadRoundCircleImage(this,dataDTOS.get(3).getImg(),mcMarketStyleOneGoodsImg4, DisplayUtils.dp2px(this,8));

            mcMarketStyleOneGoodsPrice1.setText(dataDTOS.get(0).getDiscountPrice());
            mcMarketStyleOneGoodsPrice2.setText(dataDTOS.get(1).getDiscountPrice());
            mcMarketStyleOneGoodsPrice3.setText(dataDTOS.get(2).getDiscountPrice());
            mcMarketStyleOneGoodsPrice4.setText(dataDTOS.get(3).getDiscountPrice());
            mcMarketStyleOneGoodsName4.setText(dataDTOS.get(3).getName());
            // The integral label is hidden through SaaSUtils.HIDDEN but still given the fourth
            // good's integral with a "V" suffix.
            value.setVisibility(SaaSUtils.HIDDEN);
            value.setText(dataDTOS.get(3).getDiscountIntegral()+"V");

            // pageNum is the page just answered. Example with totalPage 3: the reply for page 3
            // leaves load-more on, because 3 is not greater than 3. The reply for page 4 is still
            // appended above, then 4 > 3 ends loading with no more data.
            if (pageNum>Integer.parseInt(goodsEntity.getPagination().getTotalPage())){
                mcMarketStyleOneGoodsSm.finishLoadMoreWithNoMoreData();
            }else {
                // Two columns. canScrollVertically returns false, so the grid does not scroll by
                // itself.
                GridLayoutManager layoutManager = new GridLayoutManager(this, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                // The adapter is built only once and shares gridGoods, so later pages only need
                // notifyDataSetChanged. The layout manager built on later pages is never attached.
                if (mcMarketOneGoodsStyleAdapter ==null){
                    mcMarketOneGoodsStyleAdapter =new McMarketOneGoodsStyleAdapter(this,gridGoods);
                    mcMarketStyleOneGoodsRv.setAdapter(mcMarketOneGoodsStyleAdapter);
                    mcMarketStyleOneGoodsRv.setLayoutManager(layoutManager);
                }
                mcMarketOneGoodsStyleAdapter.notifyDataSetChanged();
                setSmartRefreshLayout();
            }
        }
    }

    /**
     * Runs after every goods page that still has more, so the footer, the refresh switch and the
     * load-more listener are applied again each time.
     */
    private void setSmartRefreshLayout() {
        mcMarketStyleOneGoodsSm.setRefreshFooter(new ClassicsFooter(this));
        // Only load-more is wanted here; pull-to-refresh stays off.
        mcMarketStyleOneGoodsSm.setEnableRefresh(false);
        mcMarketStyleOneGoodsSm.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    private void loadData() {
        // The counter goes up before the request, so the request and its reply both refer to the
        // new page. A failure takes the counter back in MarkStyleDetailsFail.
        pageNum++;
        markStyleDetailsPresenter.MarkStyleGoodsDetailsPresenter(ApiAppId.AppId, mcMarketingStyleId,String.valueOf(pageNum));
        // The footer's loading state ends as soon as the request is sent, not when its reply
        // arrives.
        mcMarketStyleOneGoodsSm.finishLoadMore();
    }
}
