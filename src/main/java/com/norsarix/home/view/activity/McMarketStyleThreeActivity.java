/*
 * Shows one marketing promotion page in its third layout, filled from two requests made through
 * MarkStyleDetailsPresenter: one for the title and poster, one for pages of goods. initData builds
 * the presenter with this activity as the view and sends both requests, and the results come back
 * through MarkStyleDetailsSuccess and MarkStyleGoodsDetailsSuccess. The first three goods of page
 * one fill three fixed tiles, and the rest of page one plus every later page go to a two-column
 * grid. Load-more on the SmartRefreshLayout calls loadData, which raises pageNum and asks for the
 * next page. pageNum, dataDTOS and gridGoods are the state these callbacks share.
 */
package com.norsarix.home.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norsarix.home.R;
import com.norsarix.home.adapter.McMarketThreeGoodsStyleAdapter;
import com.norsarix.home.contract.MarkStyleDetailsContract;
import com.norsarix.home.model.MarkStyleDetailsModel;
import com.norsarix.home.presenter.MarkStyleDetailsPresenter;
import com.norsarix.home.view.decoration.McMarketingGoodsThreeStyleDecoration;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.HomeSpecialGoodsEntity;
import com.norsarix.mvp.bean.PromotionEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.DialogUtils;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.JumpUtils;
import com.norsarix.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销活动三--单页面展示模版
 *
 */
public class McMarketStyleThreeActivity extends BaseMvpActivity<MarkStyleDetailsPresenter> implements MarkStyleDetailsContract.MarkStyleDetailsView {

    /**
     * Filled by the ARouter inject call in initView, and both requests send it as the promotion
     * id, so that call has to run before the requests in initData.
     */
    @Autowired
    String mcMarketingStyleId;

    private RelativeLayout mcMarketStyleThreeGoodsBack;
    private ImageView mcMarketStyleThreeGoodsBanner;
    private ImageView mcMarketStyleThreeGoodsImg1;
    private ImageView mcMarketStyleThreeGoodsImg2;
    private ImageView mcMarketStyleThreeGoodsImg3;

    private TextView mcMarketStyleThreeGoodsName1;
    private TextView mcMarketStyleThreeGoodsName2;
    private TextView mcMarketStyleThreeGoodsName3;
    private TextView mcMarketStyleThreeName;

    private RecyclerView mcMarketStyleThreeGoodsRv;
    /**
     * Holds the load-more footer; setSmartRefreshLayout turns refresh off, so the only paging is
     * pulling up at the bottom.
     */
    private SmartRefreshLayout mcMarketStyleThreeGoodsSm;

    private RelativeLayout mcMarketStyleThreeGoodsRl1;
    private RelativeLayout mcMarketStyleThreeGoodsRl2;
    private RelativeLayout mcMarketStyleThreeGoodsRl3;

    McMarketThreeGoodsStyleAdapter mcMarketThreeGoodsStyleAdapter;

    /**
     * Every goods item received, in arrival order across pages. Only indexes 0 to 2 are read, for
     * the fixed tiles, so page one has to bring at least three items.
     */
    ArrayList<HomeSpecialGoodsEntity.DataDTO> dataDTOS = new ArrayList<>();

    /**
     * The adapter is built over this list, and later pages are appended to it before
     * notifyDataSetChanged. Page one adds its items from index 3 on, and each later page is added
     * whole.
     */
    ArrayList<HomeSpecialGoodsEntity.DataDTO> gridGoods = new ArrayList<>();

    MarkStyleDetailsPresenter markStyleDetailsPresenter;

    /**
     * The goods page last requested. It starts at 1, loadData raises it and a failed further page
     * takes it back.
     */
    int pageNum = 1;

    @Override
    protected void initData() {
        // Uses pageNum while it is still 1, so the first goods request always asks for page one.
        markStyleDetailsPresenter = new MarkStyleDetailsPresenter(new MarkStyleDetailsModel(),
                this);
        markStyleDetailsPresenter.MarkStyleDetailsPresenter(mcMarketingStyleId);
        markStyleDetailsPresenter.MarkStyleGoodsDetailsPresenter(ApiAppId.AppId, mcMarketingStyleId,
        String.valueOf(pageNum));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mc_market_style_three;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarMode(this, true,
        R.color.uc_item_selected);
        ARouter.getInstance().inject(this);
        mcMarketStyleThreeGoodsSm = findViewById(R.id.mcMarketStyleThree_goods_sm);
        mcMarketStyleThreeGoodsBack = findViewById(R.id.mcMarketStyleThree_goods_back);

        mcMarketStyleThreeGoodsBanner = findViewById(R.id.mcMarketStyleThree_goods_banner);
        mcMarketStyleThreeGoodsImg1 = findViewById(R.id.mcMarketStyleThree_goods_img1);
        mcMarketStyleThreeGoodsName1 = findViewById(R.id.mcMarketStyleThree_goods_name1);

        mcMarketStyleThreeGoodsImg2 = findViewById(R.id.mcMarketStyleThree_goods_img2);
        mcMarketStyleThreeGoodsName2 = findViewById(R.id.mcMarketStyleThree_goods_name2);

        mcMarketStyleThreeGoodsImg3 = findViewById(R.id.mcMarketStyleThree_goods_img3);
        mcMarketStyleThreeGoodsName3 = findViewById(R.id.mcMarketStyleThree_goods_name3);

        mcMarketStyleThreeGoodsRv = findViewById(R.id.mcMarketStyleThree_goods_rv);

        mcMarketStyleThreeGoodsRl1 = findViewById(R.id.mcMarketStyleThreeGoodsRl1);
        mcMarketStyleThreeGoodsRl2 = findViewById(R.id.mcMarketStyleThreeGoodsRl2);
        mcMarketStyleThreeGoodsRl3 = findViewById(R.id.mcMarketStyleThreeGoodsRl3);

        mcMarketStyleThreeName = findViewById(R.id.mcMarketStyleThree_name);

        // The grid decoration is given 6 dp converted to pixels.
        mcMarketStyleThreeGoodsRv.addItemDecoration(new McMarketingGoodsThreeStyleDecoration(DisplayUtils.dp2px(this, 6)));

        mcMarketStyleThreeGoodsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void MarkStyleDetailsSuccess(BaseEntity entity) {
        // Casts without a check, so any entity other than PromotionEntity throws
        // ClassCastException here.
        PromotionEntity promotionEntity = (PromotionEntity) entity;
        PromotionEntity.DataDTO dataDTO = promotionEntity.getData();
        mcMarketStyleThreeName.setText(dataDTO.getTitle());
        GlideLoadUtils.loadImageFitCenter(this, dataDTO.getPosters(), mcMarketStyleThreeGoodsBanner);

        // The title and poster are set before this check. For state 3 a dialog with one button is
        // shown, and pressing it dismisses the dialog and closes the page.
        if (dataDTO.getState() == 3){
            DialogUtils dialogUtils = new DialogUtils(this);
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

    @Override
    public void MarkStyleDetailsFail(Throwable exception, String errorCode, String errorMessage) {
        // Adding "" turns a null message into the text "null" instead of passing null to makeText.
        Toast.makeText(this, exception.getMessage() + "", Toast.LENGTH_SHORT).show();
        // A failed further page is asked for again by the next load-more.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void MarkStyleGoodsDetailsSuccess(BaseEntity entity) {
        HomeSpecialGoodsEntity goodsEntity = (HomeSpecialGoodsEntity) entity;
        List<HomeSpecialGoodsEntity.DataDTO> data = goodsEntity.getData();

        // All items go into dataDTOS before the page check, so on page one the tile reads below
        // find the first three items.
        dataDTOS.addAll(data);

        // Branches on the page number the server reports, not on pageNum. Example: page one with
        // 10 items keeps items 0–2 for the tiles and puts items 3–9 (7 items) in the grid. With
        // only 2 items it shows a toast, closes the page and returns before any tile is filled.
        if (Integer.parseInt(goodsEntity.getPagination().getPageNumber()) == 1){
            if (data.size() >= 3){
                for (int i=3;i<data.size();i++){
                    gridGoods.add(data.get(i));
                }
            } else{
                Toast.makeText(this, "专题详情至少添加3个商品", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        } else {
            gridGoods.addAll(data);
        }

        // The tile listeners are set again on every page, and they always open goods 0, 1 and 2 by
        // id through JumpUtils with the "goods" type.
        mcMarketStyleThreeGoodsRl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.toJump(McMarketStyleThreeActivity.this,"goods",dataDTOS.get(0).getId());
            }
        });

        mcMarketStyleThreeGoodsRl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.toJump(McMarketStyleThreeActivity.this,"goods",dataDTOS.get(1).getId());
            }
        });

        mcMarketStyleThreeGoodsRl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.toJump(McMarketStyleThreeActivity.this,"goods",dataDTOS.get(2).getId());
            }
        });

        //三个商品
        GlideLoadUtils.loadRoundCircleImage(this,dataDTOS.get(0).getImg(),mcMarketStyleThreeGoodsImg1, DisplayUtils.dp2px(this,8));
        // Each tile image gets rounded corners with an 8 dp radius converted to pixels.
        GlideLoadUtils.loadRoundCircleImage(this,dataDTOS.get(1).getImg(),mcMarketStyleThreeGoodsImg2, DisplayUtils.dp2px(this,8));
        GlideLoadUtils.loadRoundCircleImage(this,dataDTOS.get(2).getImg(),mcMarketStyleThreeGoodsImg3, DisplayUtils.dp2px(this,8));

        mcMarketStyleThreeGoodsName1.setText(dataDTOS.get(0).getName());
        mcMarketStyleThreeGoodsName2.setText(dataDTOS.get(1).getName());
        mcMarketStyleThreeGoodsName3.setText(dataDTOS.get(2).getName());

        // Compares the page asked for with the server's total. Example: with totalPage 2, pages 1
        // and 2 pass. The third load-more sets pageNum to 3, so the footer switches to
        // no-more-data and the method returns before the adapter step and setSmartRefreshLayout.
        if (pageNum > Integer.parseInt(goodsEntity.getPagination().getTotalPage())){
            mcMarketStyleThreeGoodsSm.finishLoadMoreWithNoMoreData();
            return;
        }

        //商品列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            // The grid has two columns, and this override turns off the grid's own vertical
            // scrolling.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The adapter and layout manager are set only on the first pass. Later pages add to
        // gridGoods and only call notifyDataSetChanged.
        if (mcMarketThreeGoodsStyleAdapter == null){
            mcMarketThreeGoodsStyleAdapter = new McMarketThreeGoodsStyleAdapter(this,gridGoods);
            mcMarketStyleThreeGoodsRv.setAdapter(mcMarketThreeGoodsStyleAdapter);
            mcMarketStyleThreeGoodsRv.setLayoutManager(gridLayoutManager);
        }
        mcMarketThreeGoodsStyleAdapter.notifyDataSetChanged();

        // Runs after every page that gets this far, so the footer and listener are set again each
        // time. Load-more is only wired once the first page has been shown.
        setSmartRefreshLayout();
    }

    private void setSmartRefreshLayout() {
        mcMarketStyleThreeGoodsSm.setRefreshFooter(new ClassicsFooter(this));
        mcMarketStyleThreeGoodsSm.setEnableRefresh(false);
        mcMarketStyleThreeGoodsSm.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            loadData();
            }
        });
    }

    /**
     * Raises pageNum before the request so that the next page is sent. finishLoadMore runs right
     * away, not when the response arrives, so the footer leaves its loading state at once.
     */
    private void loadData() {
        pageNum++;
        markStyleDetailsPresenter.MarkStyleGoodsDetailsPresenter(ApiAppId.AppId,
                mcMarketingStyleId, String.valueOf(pageNum));
        mcMarketStyleThreeGoodsSm.finishLoadMore();
    }
}
