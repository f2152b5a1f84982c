/*
 * Shows one marketing promotion page in its second layout, filled from two requests made through
 * MarkStyleDetailsPresenter: one for the title, poster and end date, one for pages of goods.
 * initData builds the presenter with this activity as the view and sends both requests, and the
 * answers come back through MarkStyleDetailsSuccess and MarkStyleGoodsDetailsSuccess. The end date
 * is shown as separate year, month and day fields. The first three goods of page one fill three
 * fixed tiles showing discount prices, and the rest go to a one-column list. Load-more calls
 * loadData, which raises pageNum for the next page; pageNum, dataDTOS and gridGoods are shared by
 * these callbacks.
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
import com.norsarix.home.adapter.McMarketTwoGoodsStyleAdapter;
import com.norsarix.home.contract.MarkStyleDetailsContract;
import com.norsarix.home.model.MarkStyleDetailsModel;
import com.norsarix.home.presenter.MarkStyleDetailsPresenter;
import com.norsarix.home.view.decoration.McMarketingGoodsTwoStyleDecoration;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 营销活动模版二--单页面展示模版
 *
 */
public class McMarketStyleTwoActivity extends BaseMvpActivity<MarkStyleDetailsPresenter> implements MarkStyleDetailsContract.MarkStyleDetailsView {

    /**
     * Filled by the ARouter inject call in initView, and both requests send it as the promotion
     * id, so that call must come before the requests in initData.
     */
    @Autowired
    String mcMarketingStyleId;

    /**
     * Holds the load-more footer; setSmartRefreshLayout turns refresh off, so the only paging is
     * pulling up at the bottom.
     */
    private SmartRefreshLayout mcMarketStyleTwoGoodsSm;
    
    private RelativeLayout mcMarketStyleTwoGoodsBack;

    private ImageView mcMarketStyleTwoGoodsBanner;
    private ImageView mcMarketStyleTwoGoodsImg1;
    private ImageView mcMarketStyleTwoGoodsImg2;
    private ImageView mcMarketStyleTwoGoodsImg3;

    private TextView mcMarketStyleTwoGoodsPrice1;
    private TextView mcMarketStyleTwoGoodsPrice2;
    private TextView mcMarketStyleTwoGoodsPrice3;
    private TextView mcMarketStyleTwoName;

    /**
     * Set from the promotion's end time once it is split into year, month and day in
     * MarkStyleDetailsSuccess.
     */
    private TextView mcMarketStyleTwoGoodsYear;
    private TextView mcMarketStyleTwoGoodsMonth;
    private TextView mcMarketStyleTwoGoodsDay;

    private RecyclerView mcMarketStyleTwoGoodsRv;

    private RelativeLayout mcMarketStyleTwoGoodsRl1;
    private RelativeLayout mcMarketStyleTwoGoodsRl2;
    private RelativeLayout mcMarketStyleTwoGoodsRl3;

    McMarketTwoGoodsStyleAdapter mcMarketTwoGoodsStyleAdapter;

    /**
     * Every goods item received, in arrival order across pages. Only indexes 0 to 2 are read, for
     * the price tiles, so page one has to bring at least three items.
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
        // pageNum is still 1 here, so the first goods request always asks for page one.
        markStyleDetailsPresenter = new MarkStyleDetailsPresenter(new MarkStyleDetailsModel(),
                this);
        markStyleDetailsPresenter.MarkStyleDetailsPresenter(mcMarketingStyleId);
        markStyleDetailsPresenter.MarkStyleGoodsDetailsPresenter(ApiAppId.AppId,
                mcMarketingStyleId, String.valueOf(pageNum));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mc_market_style_two;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarMode(this, true,
                R.color.uc_item_selected);
        ARouter.getInstance().inject(this);
        mcMarketStyleTwoGoodsSm = findViewById(R.id.mcMarketStyleTwo_goods_sm);

        mcMarketStyleTwoGoodsBanner = findViewById(R.id.mcMarketStyleTwo_goods_banner);

        mcMarketStyleTwoGoodsImg1 = findViewById(R.id.mcMarketStyleTwo_goods_img1);
        mcMarketStyleTwoGoodsPrice1 = findViewById(R.id.mcMarketStyleTwo_goods_price1);

        mcMarketStyleTwoGoodsImg2 = findViewById(R.id.mcMarketStyleTwo_goods_img2);
        mcMarketStyleTwoGoodsPrice2 = findViewById(R.id.mcMarketStyleTwo_goods_price2);

        mcMarketStyleTwoGoodsImg3 = findViewById(R.id.mcMarketStyleTwo_goods_img3);
        mcMarketStyleTwoGoodsPrice3 = findViewById(R.id.mcMarketStyleTwo_goods_price3);

        mcMarketStyleTwoGoodsYear = findViewById(R.id.mcMarketStyleTwo_goods_year);
        mcMarketStyleTwoGoodsMonth = findViewById(R.id.mcMarketStyleTwo_goods_month);
        mcMarketStyleTwoGoodsDay = findViewById(R.id.mcMarketStyleTwo_goods_day);

        mcMarketStyleTwoGoodsRv = findViewById(R.id.mcMarketStyleTwo_goods_rv);

        mcMarketStyleTwoGoodsBack = findViewById(R.id.mcMarketStyleTwo_goods_back);

        mcMarketStyleTwoGoodsRl1 = findViewById(R.id.mcMarketStyleTwoGoodsRl1);
        mcMarketStyleTwoGoodsRl2 = findViewById(R.id.mcMarketStyleTwoGoodsRl2);
        mcMarketStyleTwoGoodsRl3 = findViewById(R.id.mcMarketStyleTwoGoodsRl3);

        mcMarketStyleTwoName = findViewById(R.id.mcMarketStyleTwo_name);

        // The list decoration is given 6 dp converted to pixels.
        mcMarketStyleTwoGoodsRv.addItemDecoration(new
                McMarketingGoodsTwoStyleDecoration(DisplayUtils.dp2px(this, 6)));

        mcMarketStyleTwoGoodsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        
    }

    @Override
    public void MarkStyleDetailsSuccess(BaseEntity entity) {

        //活动
        PromotionEntity promotionEntity = (PromotionEntity) entity;
        // Casts without a check, so an entity that is not a PromotionEntity throws
        // ClassCastException.
        PromotionEntity.DataDTO data = promotionEntity.getData();
        mcMarketStyleTwoName.setText(data.getTitle());
        //活动海报
        GlideLoadUtils.loadImageFitCenter(this,data.getPosters(),mcMarketStyleTwoGoodsBanner);

        //结束日期
        String endTime = promotionEntity.getData().getEndTime();
        // endTime is read as milliseconds since the epoch, and a value that is not a number makes
        // Long.parseLong throw NumberFormatException before the state check below is reached. With
        // no time zone given, SimpleDateFormat uses the device default, so the day shown depends
        // on the device's zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String format = sdf.format(new Date(Long.parseLong(endTime)));

        // The pattern gives three parts joined by "-": index 0 is the four-digit year, index 1 the
        // two-digit month and index 2 the two-digit day, with leading zeros kept.
        String[] split = format.split("-");
        mcMarketStyleTwoGoodsYear.setText(split[0]);
        mcMarketStyleTwoGoodsMonth.setText(split[1]);
        mcMarketStyleTwoGoodsDay.setText(split[2]);

        // The title, poster and date are already shown when this runs. For state 3 a single-button
        // dialog appears, and pressing it dismisses the dialog and closes the page.
        if (data.getState() == 3){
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

        // Items are added to dataDTOS before the page check, so on page one the tile reads below
        // find the first three.
        dataDTOS.addAll(data);

        // Branches on the page number the server returns, not on pageNum. Example: a page one of 5
        // items leaves items 0–2 for the tiles and sends items 3 and 4 to the list. A page one of
        // 2 items shows a toast, closes the page and returns before any tile is filled.
        if (Integer.parseInt(goodsEntity.getPagination().getPageNumber()) == 1) {
            if (data.size() >= 3) {
                for (int i = 3; i < data.size(); i++) {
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
        // Set again on every page, these listeners always open goods 0, 1 and 2 by id through
        // JumpUtils with the "goods" type.
        mcMarketStyleTwoGoodsRl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.toJump(McMarketStyleTwoActivity.this,"goods",dataDTOS.get(0).getId());
            }
        });

        mcMarketStyleTwoGoodsRl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.toJump(McMarketStyleTwoActivity.this,"goods",dataDTOS.get(1).getId());
            }
        });

        mcMarketStyleTwoGoodsRl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.toJump(McMarketStyleTwoActivity.this,"goods",dataDTOS.get(2).getId());
            }
        });

        //三个商品
        GlideLoadUtils.loadRoundCircleImage(this, dataDTOS.get(0).getImg(), mcMarketStyleTwoGoodsImg1, DisplayUtils.dp2px(this, 8));
        // Each tile image gets rounded corners with an 8 dp radius converted to pixels.
        GlideLoadUtils.loadRoundCircleImage(this, dataDTOS.get(1).getImg(), mcMarketStyleTwoGoodsImg2, DisplayUtils.dp2px(this, 8));
        GlideLoadUtils.loadRoundCircleImage(this, dataDTOS.get(2).getImg(), mcMarketStyleTwoGoodsImg3, DisplayUtils.dp2px(this, 8));

        // The tiles here show the discount price, not the name.
        mcMarketStyleTwoGoodsPrice1.setText(dataDTOS.get(0).getDiscountPrice());
        mcMarketStyleTwoGoodsPrice2.setText(dataDTOS.get(1).getDiscountPrice());
        mcMarketStyleTwoGoodsPrice3.setText(dataDTOS.get(2).getDiscountPrice());

        // Compares the page asked for with the server's total page count. Example: with totalPage
        // 3, pages 1 to 3 pass. The fourth load-more makes pageNum 4, so the footer switches to
        // no-more-data and the method returns before the adapter step and setSmartRefreshLayout.
        if (pageNum > Integer.parseInt(goodsEntity.getPagination().getTotalPage())){
            mcMarketStyleTwoGoodsSm.finishLoadMoreWithNoMoreData();
            return;
        }

        //商品列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1) {
            // The list uses one column, and this override turns off its own vertical scrolling.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The adapter and layout manager are set only on the first pass. Later pages add to
        // gridGoods and only call notifyDataSetChanged.
        if (mcMarketTwoGoodsStyleAdapter == null){
            mcMarketTwoGoodsStyleAdapter = new McMarketTwoGoodsStyleAdapter(this,gridGoods);
            mcMarketStyleTwoGoodsRv.setAdapter(mcMarketTwoGoodsStyleAdapter);
            mcMarketStyleTwoGoodsRv.setLayoutManager(gridLayoutManager);
        }
        mcMarketTwoGoodsStyleAdapter.notifyDataSetChanged();

        // Runs after each page that gets past the check above, so the footer and listener are set
        // again each time. Load-more becomes active only after page one is shown.
        setSmartRefreshLayout();
    }

    private void setSmartRefreshLayout() {
        mcMarketStyleTwoGoodsSm.setRefreshFooter(new ClassicsFooter(this));
        mcMarketStyleTwoGoodsSm.setEnableRefresh(false);
        mcMarketStyleTwoGoodsSm.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    /**
     * Raises pageNum before the request so that the next page is sent. finishLoadMore runs right
     * away, not when the response arrives, so the footer stops its loading state at once.
     */
    private void loadData() {
        pageNum++;
        markStyleDetailsPresenter.MarkStyleGoodsDetailsPresenter(ApiAppId.AppId,
                mcMarketingStyleId, String.valueOf(pageNum));
        mcMarketStyleTwoGoodsSm.finishLoadMore();
    }
}
