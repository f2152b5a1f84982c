/*
 * Shows the signed-in user's orders under a horizontal strip of seven status titles and lets each
 * order be paid, cancelled, refunded, confirmed, reviewed or deleted. The field arguments holds
 * the chosen status: -1 means all orders, and strip position p maps to status p - 1. The presenter
 * is asked for orders with or without that status. refresh turns each response into one row per
 * order inside nullLl, which sits in the pull-to-refresh layout orderList on the first pager page.
 * allPageNum and statusPageNum track paging; both being 1 means a response replaces the rows
 * rather than appending to them.
 */
package com.norsarix.mine.view.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.norsarix.home.interfaces.RecyclerItemClickListener;
import com.norsarix.mine.R;
import com.norsarix.mine.adapter.OrderCancelAdapter;
import com.norsarix.mine.adapter.UserOrderTitleAdapter;
import com.norsarix.mine.adapter.UserOrderViewPageAdapter;
import com.norsarix.mine.contract.UserOrderContract;
import com.norsarix.mine.model.UserOrderModel;
import com.norsarix.mine.presenter.UserOrderPresenter;
import com.norsarix.mine.view.OrderRecyclerViewList;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.UserOrderEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * description: 用户订单主页视图类
 */
public class UserOrderActivity extends BaseMvpActivity<UserOrderPresenter> implements UserOrderContract.UserOrderIView {

    /**
     * Pages handed to the ViewPager; initData creates exactly one, and refresh attaches orderList
     * to it at index 0.
     */
    private List<LinearLayout> linearLayoutList;
    /**
     * Tab bar linked to the pager; initData hides it because there is only one page.
     */
    private TabLayout mTab;
    private ViewPager mViewPager;
    /**
     * Theme colour string read from preferences with default "#002FA7"; every use goes through
     * Color.parseColor, which needs the leading '#'.
     */
    private String mTopicColor;
    private View back;
    /**
     * Parsed from a preference string, so a stored value that is not a whole number makes
     * Integer.parseInt throw in initView.
     */
    private int userId;
    private UserOrderPresenter mUserOrderPresenter;
    private int index = 0;
    /**
     * The five cancel reasons shown in the cancel sheet, filled in initData.
     */
    private List<String> dataStrList;
    /**
     * Index into dataStrList of the reason currently picked in the cancel sheet; reset to 0 each
     * time the sheet opens.
     */
    private int cancelCauseIndex = 0;
    private LinearLayout toSearch;
    /**
     * Status filter: -1 for all orders, otherwise the status code 0 to 5 that the strip shows. It
     * comes from the launching intent and then follows strip taps.
     */
    private int arguments = -1;
    /**
     * Order number saved when a cancel is confirmed, so refreshCancel can pass it to the success
     * screen.
     */
    private String cancelOrderNo = "";
    private int indexad = 0;
    /**
     * Page requested while showing all orders; reset to 1 whenever a fresh first page is wanted.
     */
    private int allPageNum = 1;
    /**
     * Page requested while a status filter is active; kept separate from allPageNum, and load-more
     * resets whichever one is not in use.
     */
    private int statusPageNum = 1;
    /**
     * Set by onRestart and consumed by the next non-empty refresh, which then clears the old rows.
     */
    private boolean restartB = false;
    /**
     * Left buttons of the rows built by the latest response, kept in step with orderIndexList so
     * that position i maps to the same order.
     */
    private List<TextView> textViewList;
    /**
     * Right buttons of the latest response's rows, indexed like textViewList.
     */
    private List<TextView> textViewRightList;
    /**
     * Merchant-name views of the latest response's rows, indexed like textViewList.
     */
    private List<TextView> storeNameViewList;

    private Timer timer;
    /**
     * The cancel sheet opened most recently; refreshCancel dismisses it.
     */
    private BottomSheetDialog dialog;
    private OrderCancelAdapter orderCancelAdapter;

    /**
     * Pull-to-refresh container inflated in initId; refresh moves it onto the first pager page and
     * fills its nullLl.
     */
    SmartRefreshLayout orderList;

    /**
     * Column inside orderList that holds the order rows, or the empty-state view when there are no
     * orders.
     */
    LinearLayout nullLl;


    @Override
    protected int getLayoutId() {
        // Supplies the content layout, which holds the tab bar, pager, back button and search
        // entry.
        return R.layout.activity_user_order;
    }

    @Override
    protected void initView() {
        getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.bkcolor));
        getWindow().setStatusBarColor(getResources().getColor(R.color.uc_status_bar_normal));
        // A light status bar makes the system draw dark icons on the light colour set above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mTopicColor = SharedPreferencesUtils.sharedPreferencesGetString("topicColor", "#002FA7");
        userId = Integer.parseInt(SharedPreferencesUtils.sharedPreferencesGetString("userId", "20085474"));
        // Assigns the views and the orderList listeners; it must run before the click listeners
        // below are set on back and toSearch.
        initId();

        Intent intent = getIntent();
        if (intent != null) {
            // With no extra the value stays -1, so all orders are shown.
            arguments = intent.getIntExtra("arguments", -1);
        }


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the overridden onBackPressed, which opens the main screen instead
                // of closing this one.
                onBackPressed();
            }
        });

        toSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserOrderActivity.this, OrderSearchActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        // The presenter is created here, and every later request goes through it.
        mUserOrderPresenter = new UserOrderPresenter(new UserOrderModel(), this);

        // The first load uses the status overload only when a filter arrived with the intent;
        // otherwise all orders are requested.
        if (arguments >= 0) {
            mUserOrderPresenter.requestUserOrder(ApiAppId.AppId, Integer.parseInt(ApiAppId.AppId), userId, 2, arguments);

        } else {
            mUserOrderPresenter.requestUserOrder(ApiAppId.AppId, Integer.parseInt(ApiAppId.AppId), userId, 2);

        }
        // A single hidden tab titled "UNI02" is set up, so the pager has exactly one page.
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("UNI02");
        mTab.setVisibility(View.GONE);
        linearLayoutList = new ArrayList<>();
        for (int i = 0; i < tabTitles.size(); i++) {
            // Placeholder page; later in this method its children are replaced by the status strip
            // and a filler view.
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(UserOrderActivity.this).inflate(R.layout.null_order_view, null);
            linearLayoutList.add(linearLayout);
        }
        UserOrderViewPageAdapter forViewPageAdapter = new UserOrderViewPageAdapter(linearLayoutList, tabTitles);
        mViewPager.setAdapter(forViewPageAdapter);
        //将TabLayout与ViewPager联动起来，两个都需要适配器
        mTab.setupWithViewPager(mViewPager);
        mTab.setSelectedTabIndicatorColor(Color.parseColor(mTopicColor));
        RelativeLayout textViewTab = (RelativeLayout) LayoutInflater.from(UserOrderActivity.this).inflate(R.layout.order_textview_layout, null);
        TextView viewTab = textViewTab.findViewById(R.id.text_view_tab);
        viewTab.setText("UNI02");
        viewTab.setTextColor(Color.parseColor(mTopicColor));
        // Tab 0 exists because tabTitles has one entry, and it gets a custom view in the theme
        // colour.
        mTab.getTabAt(0).setCustomView(viewTab);
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each newly selected tab gets a fresh custom label in the theme colour, and
                // onTabUnselected removes the label again.
                RelativeLayout textViewTab = (RelativeLayout) LayoutInflater.from(UserOrderActivity.this).inflate(R.layout.order_textview_layout, null);
                TextView viewTab = textViewTab.findViewById(R.id.text_view_tab);
                viewTab.setText(tab.getText());
                viewTab.setTextColor(Color.parseColor(mTopicColor));
                tab.setCustomView(viewTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Strip order matters: position 0 is all orders and positions 1 to 6 match status codes 0
        // to 5, from waiting for payment through closed.
        List<String> titleList = new ArrayList<>();
        titleList.add(getResources().getString(R.string.all));
        titleList.add(getResources().getString(R.string.wait_payments));
        titleList.add(getResources().getString(R.string.wait_shipments));
        titleList.add(getResources().getString(R.string.wait_receive_goods));
        titleList.add(getResources().getString(R.string.wait_estimate_normal));
        titleList.add(getResources().getString(R.string.already_cancel));
        titleList.add(getResources().getString(R.string.close));
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(UserOrderActivity.this).inflate(R.layout.linear_recycler_view, null, false);
        RecyclerView titleRecycler = linearLayout.findViewById(R.id.title_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return super.canScrollHorizontally();
            }
        };
        titleRecycler.setLayoutManager(layoutManager);
        // Fetched again here, with a default that has no '#'; the title adapter receives this
        // string, not mTopicColor.
        String topicColor = SharedPreferencesUtils.sharedPreferencesGetString("topicColor", "002FA7");
        UserOrderTitleAdapter userOrderTitleAdapter = new UserOrderTitleAdapter(this, titleList, topicColor);
        titleRecycler.setAdapter(userOrderTitleAdapter);
        // Highlights the strip entry for the incoming filter; for example, arguments 1 (waiting
        // for shipment) selects position 2.
        if (arguments >= 0) {
            userOrderTitleAdapter.setmPosition(arguments + 1);
            userOrderTitleAdapter.notifyDataSetChanged();
        }
        userOrderTitleAdapter.setOnItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void onPayItemClick(RecyclerView parent, View convertView, int position) {

            }

            @Override
            public void onItemCountIncreaseClick(RecyclerView parent, View convertView, int position) {

            }

            @Override
            public void onItemCountDecreateClick(RecyclerView parent, View convertView, int position) {

            }

            @Override
            public void onDelItemClick(RecyclerView parent, View convertView, int position) {

            }

            @Override
            public void onItemClick(RecyclerView parent, View convertView, int position) {
                // Re-enables load-more, because an empty later page may have switched it off for
                // the previous filter.
                orderList.setNoMoreData(false);
                index = position;
                // Converts the strip position to a status; for example, tapping position 0 gives
                // -1 (all) and position 6 gives 5 (closed).
                arguments = position - 1;
                userOrderTitleAdapter.setmPosition(position);
                userOrderTitleAdapter.notifyDataSetChanged();
                // Both counters are reset so that the response to itemClick replaces the rows
                // instead of appending to them.
                allPageNum = 1;
                statusPageNum = 1;
                itemClick(position);
            }

            @Override
            public void onAllMsgItemClick(RecyclerView parent, View convertView, int position) {

            }
        });
        // Rebuilds the only page as the strip followed by one filler view; refresh later swaps
        // that second child for orderList.
        LinearLayout userOrderView = linearLayoutList.get(0);
        userOrderView.removeAllViews();
        userOrderView.addView(linearLayout);
        View orderView = LayoutInflater.from(UserOrderActivity.this).inflate(R.layout.linear_null, null, false);
        userOrderView.addView(orderView);
        textViewList = new ArrayList<>();
        textViewRightList = new ArrayList<>();
        dataStrList = new ArrayList<>();
        // The order here sets the indexes that cancelCauseIndex uses.
        dataStrList.add(getResources().getString(R.string.cancel_cause1));
        dataStrList.add(getResources().getString(R.string.cancel_cause2));
        dataStrList.add(getResources().getString(R.string.cancel_cause3));
        dataStrList.add(getResources().getString(R.string.cancel_cause4));
        dataStrList.add(getResources().getString(R.string.cancel_cause5));

    }

    /**
     * Requests page 1 for the tapped strip position: position 0 uses the all-orders overload, and
     * any other position sends status position - 1.
     */
    private void itemClick(int position) {
        arguments = position - 1;
        if (position == 0) {

            mUserOrderPresenter.requestUserOrder(ApiAppId.AppId, Integer.parseInt(ApiAppId.AppId), userId, 2);

        } else {
            mUserOrderPresenter.requestUserOrder(ApiAppId.AppId, Integer.parseInt(ApiAppId.AppId), userId, 2, arguments);

        }
    }


    /**
     * Looks up the screen views and builds orderList, whose inflated root must be a
     * SmartRefreshLayout for the cast to hold.
     */
    private void initId() {
        mTab = findViewById(R.id.user_order_tab);
        mViewPager = findViewById(R.id.user_order_view_pager);
        back = findViewById(R.id.user_order_backs);
        toSearch = findViewById(R.id.order_to_search);
        // Inflated without a parent, so orderList appears only once refresh adds it to the first
        // page.
        orderList = (SmartRefreshLayout) LayoutInflater.from(UserOrderActivity.this).inflate(R.layout.linear_null, null, false);
        nullLl = orderList.findViewById(R.id.null_ll);
        orderList.setRefreshHeader(new ClassicsHeader(this));
        orderList.setRefreshFooter(new ClassicsFooter(this));

        orderList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always starts over at page 1 for the current filter.
                allPageNum = 1;
                statusPageNum = 1;
                // Both counters are 1, so page 1 is asked for and its response replaces the rows.
                if (arguments >= 0) {
                    mUserOrderPresenter.requestUserOrderNormal(ApiAppId.AppId, Integer.parseInt(ApiAppId.AppId), userId, 2, arguments, statusPageNum);

                } else {
                    mUserOrderPresenter.requestUserOrderNormal(ApiAppId.AppId, Integer.parseInt(ApiAppId.AppId), userId, 2, allPageNum);

                }
                // The spinner is closed right away, without waiting for the response to arrive.
                orderList.finishRefresh();
            }
        });


        orderList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only the counter for the current mode advances, and the other is reset to 1. For
                // example, two load-mores in all-orders mode request page 3 with statusPageNum at
                // 1, so the response is appended.
                if (arguments >= 0) {
                    statusPageNum = statusPageNum + 1;
                    allPageNum = 1;
                    mUserOrderPresenter.requestUserOrderNormal(ApiAppId.AppId, Integer.parseInt(ApiAppId.AppId), userId, 2, arguments, statusPageNum);

                } else {
                    allPageNum = allPageNum + 1;
                    statusPageNum = 1;
                    mUserOrderPresenter.requestUserOrderNormal(ApiAppId.AppId, Integer.parseInt(ApiAppId.AppId), userId, 2, allPageNum);

                }
                // Closed right away, like finishRefresh; an empty response later turns on
                // no-more-data instead.
                orderList.finishLoadMore();

            }
        });

    }


    /**
     * Renders one order-list response. When data is present, each order that has items becomes a
     * row with a status label, item list, count, price and two buttons. The old rows are removed
     * first only on page 1 or after a restart. When data is empty, page 1 shows the empty view and
     * later pages only mark the end of the data.
     */
    @Override
    public void refresh(BaseEntity refreshEntity) {
        UserOrderEntity userOrderEntity = (UserOrderEntity) refreshEntity;
        if (userOrderEntity != null && userOrderEntity.getData() != null && userOrderEntity.getData().size() != 0) {
            // On page 1 the new rows replace the old ones; on later pages they are appended below
            // the existing rows.
            if (allPageNum == 1 && statusPageNum == 1) {
                nullLl.removeAllViews();
            }
            // gd is the outlined button background and gd1 the filled one; gd gets a 1dp stroke in
            // the theme colour.
            GradientDrawable gd = (GradientDrawable) getDrawable(R.drawable.order_item_btn_border_right);
            GradientDrawable gd1 = (GradientDrawable) getDrawable(R.drawable.order_item_btn_border_right_special);
            gd.setStroke(DisplayUtils.dp2px(UserOrderActivity.this, 1), Color.parseColor(mTopicColor));
            OrderRecyclerViewList orderRecyclerViewList = new OrderRecyclerViewList();
            View orderView;
            // These lists are rebuilt for each response, so the listener loops below reach only
            // this response's rows; rows from earlier pages keep the listeners set when they were
            // built.
            if (textViewList == null) {
                textViewList = new ArrayList<>();
            } else {
                textViewList.clear();
            }
            if (textViewRightList == null) {
                textViewRightList = new ArrayList<>();
            } else {
                textViewRightList.clear();
            }
            storeNameViewList = new ArrayList<>();
            // The order index of each row, as orders without items get no row.
            List<Integer> orderIndexList = new ArrayList<>();
            // restartB is set in onRestart, so the reload that follows replaces the rows.
            if (restartB) {
                nullLl.removeAllViews();
                restartB = false;
            }
            // Orders with a null or empty item list are skipped, so row count and order count can
            // differ.
            for (int i = 0; i < userOrderEntity.getData().size(); i++) {
                if (userOrderEntity.getData().get(i).getUserOrderItemInfoDTOS() != null && userOrderEntity.getData().get(i).getUserOrderItemInfoDTOS().size() > 0) {
                    RecyclerView recyclerView = orderRecyclerViewList.getRecyclerOrder(UserOrderActivity.this, userOrderEntity.getData().get(i).getUserOrderItemInfoDTOS(), userOrderEntity.getData().get(i).getStatusX());
                    orderView = LayoutInflater.from(UserOrderActivity.this).inflate(R.layout.linear_item, null, false);
                    // An 8dp divider view is added after each row.
                    View line = LayoutInflater.from(UserOrderActivity.this).inflate(R.layout.linear_view_8dp, null);
                    TextView orderMerchantName = orderView.findViewById(R.id.order_merchant_name);
                    orderMerchantName.setText(userOrderEntity.getData().get(i).getMerchantName());
                    storeNameViewList.add(orderMerchantName);
                    orderIndexList.add(i);
                    TextView textViewLeft = orderView.findViewById(R.id.text_left);
                    TextView textViewRightRight = orderView.findViewById(R.id.text_right);
                    TextView textViewStatus = orderView.findViewById(R.id.order_status);
                    LinearLayout isSign = orderView.findViewById(R.id.is_sign);
                    textViewList.add(textViewLeft);
                    textViewRightList.add(textViewRightRight);
                    textViewRightRight.setTextColor(Color.parseColor(mTopicColor));
                    textViewRightRight.setBackground(gd);
                    // 0:待付款、1:待发货、2:待收货、3:待评价、 4:已取消、5:已关闭;
                    if (userOrderEntity.getData().get(i).getGoodsType() == 1) {
                        switch (userOrderEntity.getData().get(i).getStatusX()) {
                            case 1:
                            case 2:
                                textViewLeft.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    }
                    // Sets the status label and both button captions. Status 0 gets a filled pay
                    // button, and statuses 1 to 5 get the outlined style. Any other value keeps
                    // the layout's default texts.
                    switch (userOrderEntity.getData().get(i).getStatusX()) {
                        case 0:
                            textViewStatus.setText(getResources().getString(R.string.wait_payments));
                            textViewLeft.setText(getResources().getString(R.string.cancel_order));
                            textViewRightRight.setText(getResources().getString(R.string.immediately_pay));
                            textViewRightRight.setTextColor(getResources().getColor(R.color.uc_status_bar_normal));
                            gd1.setColor(Color.parseColor(mTopicColor));
                            textViewRightRight.setBackground(gd1);
                            break;
                        case 1:
                            textViewStatus.setText(getResources().getString(R.string.wait_shipments));
                            textViewLeft.setText(getResources().getString(R.string.refund));
                            textViewRightRight.setText(getResources().getString(R.string.amend_address));
                            textViewRightRight.setTextColor(Color.parseColor(mTopicColor));
                            gd.setColor(getResources().getColor(R.color.uc_status_bar_normal));
                            textViewRightRight.setBackground(gd);
                            // INVISIBLE keeps the button's space, so the right button stays in
                            // place when the refund action is hidden.
                            if (userOrderEntity.getData().get(i).getIsService() == 1 || userOrderEntity.getData().get(i).getIsService() == 2) {
                                textViewLeft.setVisibility(View.INVISIBLE);
                            }
                            //退款   更改地址区域
                            break;
                        case 2:
                            textViewStatus.setText(getResources().getString(R.string.wait_receive_goods));
                            //售后
                            textViewLeft.setText(getResources().getString(R.string.aftersales));
                            textViewRightRight.setText(getResources().getString(R.string.confirmation_of_goods_receipt));
                            textViewRightRight.setTextColor(Color.parseColor(mTopicColor));
                            gd.setColor(getResources().getColor(R.color.uc_status_bar_normal));
                            textViewRightRight.setBackground(gd);
                            // Logistics status "4" shows the is_sign area, which opens the
                            // logistics screen for this order; index captures i for the listener.
                            if (userOrderEntity.getData().get(i).getLogisticsStatus() != null && userOrderEntity.getData().get(i).getLogisticsStatus().equals("4")) {
                                final int index = i;
                                isSign.setVisibility(View.VISIBLE);
                                isSign.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(UserOrderActivity.this, LogisticsActivity.class);
                                        intent.putExtra("orderNo", userOrderEntity.getData().get(index).getOrderNo());
                                        startActivity(intent);
                                    }
                                });
                            }
                            // If any item has serviceStatus "1", the confirm-receipt button is
                            // hidden.
                            for (int j = 0; j < userOrderEntity.getData().get(i).getUserOrderItemInfoDTOS().size(); j++) {
                                if (TextUtils.equals(userOrderEntity.getData().get(i).getUserOrderItemInfoDTOS().get(j).getServiceStatus(), "1")) {
                                    textViewRightRight.setVisibility(View.GONE);
                                }
                            }
                            // isService -1, 1 or 2 hides both buttons for this waiting-for-receipt
                            // order, including the effect of the loop above.
                            if (userOrderEntity.getData().get(i).getIsService() == -1 || userOrderEntity.getData().get(i).getIsService() == 1 || userOrderEntity.getData().get(i).getIsService() == 2) {
                                textViewLeft.setVisibility(View.GONE);
                                textViewRightRight.setVisibility(View.GONE);
                            }


                            break;
                        case 3:
                            // Status 3 leaves only the review button on the right.
                            textViewStatus.setText(getResources().getString(R.string.already_finish));
                            textViewLeft.setVisibility(View.GONE);
                            textViewRightRight.setText(getResources().getString(R.string.estimate));
                            textViewRightRight.setTextColor(Color.parseColor(mTopicColor));
                            gd.setColor(getResources().getColor(R.color.uc_status_bar_normal));
                            textViewRightRight.setBackground(gd);
                            break;
                        case 4:
                            textViewStatus.setText(getResources().getString(R.string.already_cancel));
                            textViewLeft.setText(getResources().getString(R.string.delete_order));
                            textViewRightRight.setText(getResources().getString(R.string.check_details));
                            textViewRightRight.setTextColor(Color.parseColor(mTopicColor));
                            gd.setColor(getResources().getColor(R.color.uc_status_bar_normal));
                            textViewRightRight.setBackground(gd);
                            //删除订单    查看详情
                            break;
                        case 5:
                            // Closed orders offer the same delete and details buttons as cancelled
                            // ones, with a different label.
                            textViewStatus.setText(getResources().getString(R.string.already_close));

                            textViewLeft.setText(getResources().getString(R.string.delete_order));
                            textViewRightRight.setText(getResources().getString(R.string.check_details));
                            textViewRightRight.setTextColor(Color.parseColor(mTopicColor));
                            gd.setColor(getResources().getColor(R.color.uc_status_bar_normal));
                            textViewRightRight.setBackground(gd);
                            break;
                        default:
                            break;
                    }
                    TextView textViewCount = orderView.findViewById(R.id.order_total_count);
                    // getGoodsCount fills the placeholder in the total_goods_count string.
                    textViewCount.setText(getResources().getString(R.string.total_goods_count, userOrderEntity.getData().get(i).getGoodsCount()));
                    TextView textViewPriceYuan = orderView.findViewById(R.id.order_item_price_yuan);
                    TextView textViewPriceJiao = orderView.findViewById(R.id.order_item_price_jiao);
                    DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    // DecimalFormat "0.00" with US symbols always gives a dot and exactly two
                    // fraction digits, so splitting on the dot yields the whole part at [0] and a
                    // two-digit fraction at [1]. For example, 12.5 formats as "12.50" and shows as
                    // "12" and ".50". The default rounding is half-even, so 2.125 becomes "2.12".
                    textViewPriceYuan.setText(format.format(userOrderEntity.getData().get(i).getPayAmount()).split("[.]")[0]);
                    // The same formatted text is split again to take the two fraction digits,
                    // shown after a literal dot.
                    textViewPriceJiao.setText("." + format.format(userOrderEntity.getData().get(i).getPayAmount()).split("[.]")[1]);
                    RelativeLayout orderRela = orderView.findViewById(R.id.order_rela);
                    // The item list built by OrderRecyclerViewList goes into the row, then the row
                    // and its divider go into nullLl.
                    orderRela.addView(recyclerView);
                    nullLl.addView(orderView);
                    nullLl.addView(line);
                }
            }
            // Puts orderList on the first page. With the strip and one other child, as initData
            // sets up, the loop removes that single child before orderList is added back.
            if (linearLayoutList != null && linearLayoutList.size() > 0) {
                //在首个内容页布局中添加订单页
                LinearLayout firstPage = linearLayoutList.get(0);
                if (firstPage.getChildCount() > 1) {
                    for (int i = 1; i < firstPage.getChildCount(); i++) {
                        firstPage.removeViewAt(i);
                    }
                }
                firstPage.addView(orderList);
            }
            // orderIndexList maps row positions to data positions. For example, if order 1 of
            // three has no items, rows 0 and 1 point to orders 0 and 2.
            for (int i = 0; i < storeNameViewList.size(); i++) {
                final int j = orderIndexList.get(i);
                storeNameViewList.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the store page through the ARouter path, passing the merchant id
                        // as a string.
                        ARouter.getInstance().build("/Store/StoreActivity").withString("merchantId", "" + userOrderEntity.getData().get(j).getMerchantId()).navigation();
                    }
                });
            }
            // Left-button action by status: 4 or 5 deletes the order, 0 opens the cancel sheet, 1
            // requests a refund, and 2 requests refund with return. Status 3 does nothing here,
            // and its button is hidden anyway.
            for (int i = 0; i < textViewList.size(); i++) {
                final int j = orderIndexList.get(i);
                textViewList.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (userOrderEntity.getData().get(j).getStatusX() == 4 || userOrderEntity.getData().get(j).getStatusX() == 5) {
                            mUserOrderPresenter.requestDeleteOrder(Integer.parseInt(ApiAppId.AppId), userOrderEntity.getData().get(j).getMerchantId(), userOrderEntity.getData().get(j).getOrderNo(), userId);
                        } else {
                            if (userOrderEntity.getData().get(j).getStatusX() == 0) {
                                cancelDialog(userOrderEntity, j);
                            } else {
                                if (userOrderEntity.getData().get(j).getStatusX() == 1) {
                                    ARouter.getInstance().build("/mine/ApplyAfterSalesActivity").withString("title", "申请退款").withString("orderNo", userOrderEntity.getData().get(j).getOrderNo()).withString("merchantId", String.valueOf(userOrderEntity.getData().get(j).getMerchantId())).navigation();
                                } else {
                                    if (userOrderEntity.getData().get(j).getStatusX() == 2) {
                                        ARouter.getInstance().build("/mine/ApplyAfterSalesActivity").withString("title", "申请退款退货").withString("orderNo", userOrderEntity.getData().get(j).getOrderNo()).withString("merchantId", String.valueOf(userOrderEntity.getData().get(j).getMerchantId())).navigation();
                                    }
                                }
                            }
                        }

                    }
                });
            }

            // Right-button action by status: 2 confirms receipt, 0 opens payment with the amount
            // as text, 4 or 5 opens order details, 1 edits the address, and 3 opens the review
            // centre.
            for (int i = 0; i < textViewRightList.size(); i++) {
                final int j = orderIndexList.get(i);
                textViewRightList.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (userOrderEntity.getData().get(j).getStatusX() == 2) {
                            mUserOrderPresenter.requestConfirmReceipt(Integer.parseInt(ApiAppId.AppId), userOrderEntity.getData().get(j).getMerchantId(), userOrderEntity.getData().get(j).getOrderNo(), userId);
                        } else {

                            if (userOrderEntity.getData().get(j).getStatusX() == 0) {
                                ARouter.getInstance().build("/ChoosePay/ChoosePayActivity").withString("orderNo", userOrderEntity.getData().get(j).getOrderNo()).withString("payAmount", userOrderEntity.getData().get(j).getPayAmount() + "").navigation();
                            } else {
                                if (userOrderEntity.getData().get(j).getStatusX() == 5 || userOrderEntity.getData().get(j).getStatusX() == 4) {
                                    Intent intentShopping = new Intent(UserOrderActivity.this, UserOrderDetailActivity.class);
                                    intentShopping.putExtra("orderNo", userOrderEntity.getData().get(j).getOrderNo());
                                    startActivity(intentShopping);
                                } else {
                                    if (userOrderEntity.getData().get(j).getStatusX() == 1) {
                                        // The address editor is named by its class string in
                                        // another package, so it resolves only if that class is in
                                        // the installed app.
                                        ComponentName comp = new ComponentName(UserOrderActivity.this, "com.norsarix.shop.view.activity.EditAddressActivity");
                                        Intent intent = new Intent();
                                        intent.setComponent(comp);
                                        intent.setAction(Intent.ACTION_VIEW);
                                        intent.putExtra("fromOrderDetail", true);
                                        intent.putExtra("consignee", userOrderEntity.getData().get(j).getAddress().getConsignee());
                                        intent.putExtra("contactNumber", userOrderEntity.getData().get(j).getAddress().getContactNumber());
                                        intent.putExtra("area", userOrderEntity.getData().get(j).getAddress().getArea());
                                        intent.putExtra("fullAddress", userOrderEntity.getData().get(j).getAddress().getFullAddress());
                                        intent.putExtra("merchantId", userOrderEntity.getData().get(j).getMerchantId());
                                        intent.putExtra("orderNo", userOrderEntity.getData().get(j).getOrderNo());
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    } else {
                                        if (userOrderEntity.getData().get(j).getStatusX() == 3) {
                                            Intent intentEvaluation = new Intent(UserOrderActivity.this, EvaluationCenterActivity.class);
                                            startActivity(intentEvaluation);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }
        } else {
            // An empty first page clears the old rows, shows the empty-order view and still
            // attaches orderList, so the user can pull down to retry.
            if (allPageNum == 1 && statusPageNum == 1) {
                nullLl.removeAllViews();
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(UserOrderActivity.this).inflate(R.layout.null_order_view, null);
                nullLl.addView(linearLayout);
                if (linearLayoutList != null && linearLayoutList.size() > 0) {
                    //在首个内容页布局中添加订单页
                    LinearLayout firstPage = linearLayoutList.get(0);
                    if (firstPage.getChildCount() > 1) {
                        for (int i = 1; i < firstPage.getChildCount(); i++) {
                            firstPage.removeViewAt(i);
                        }
                    }
                    firstPage.addView(orderList);
                }


            } else {
                // An empty later page just tells the footer that there is nothing more to load.
                orderList.setNoMoreData(true);
            }
        }


    }

    /**
     * On a failure callback, shows the error text, opens the login screen and closes this screen.
     */
    @Override
    public void fail(Throwable t) {
        Toast.makeText(this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        ARouter.getInstance().build("/Login/VerifyLoginActivity").navigation();
        finish();
    }


    /**
     * Builds a new bottom sheet for cancelling the order at position in userOrderEntity's data,
     * replacing the dialog field. The close icon and the left button only dismiss it. The right
     * button sends the cancel request with the chosen reason and leaves the sheet open;
     * refreshCancel closes it on success.
     */
    private void cancelDialog(UserOrderEntity userOrderEntity, int position) {
        dialog = new BottomSheetDialog(this, com.norsarix.home.R.style.BottomSheetDialog);
        // A transparent window background means only the inflated sheet layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_order, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.order_recycler_bottom);

        ImageView imageViewDis = view.findViewById(R.id.dismiss_btn);
        imageViewDis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView textViewLeft = view.findViewById(R.id.dialog_left_btn);
        TextView textViewRight = view.findViewById(R.id.dialog_right_btn);
        textViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        textViewRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saved before the request so that refreshCancel can pass the order number on.
                cancelOrderNo = userOrderEntity.getData().get(position).getOrderNo();
                // The cancel reason is the dataStrList entry at cancelCauseIndex, which tapping an item in
                // the sheet updates.
                mUserOrderPresenter.requestCancelOrder(Integer.parseInt(ApiAppId.AppId), userOrderEntity.getData().get(position).getMerchantId(), userOrderEntity.getData().get(position).getOrderNo(), userId, dataStrList.get(cancelCauseIndex));
            }
        });
        // Scrolling is turned off, so all five reasons are laid out at full height inside the
        // sheet.
        LinearLayoutManager layoutManager = new LinearLayoutManager(UserOrderActivity.this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        orderCancelAdapter = new OrderCancelAdapter(this, dataStrList, mTopicColor);
        recyclerView.setAdapter(orderCancelAdapter);
        // The first reason is highlighted and chosen whenever the sheet opens.
        orderCancelAdapter.setmPosition(0);
        cancelCauseIndex = 0;
        orderCancelAdapter.notifyDataSetChanged();
        orderCancelAdapter.setOnItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void onPayItemClick(RecyclerView parent, View convertView, int position) {

            }

            @Override
            public void onItemCountIncreaseClick(RecyclerView parent, View convertView, int position) {

            }

            @Override
            public void onItemCountDecreateClick(RecyclerView parent, View convertView, int position) {

            }

            @Override
            public void onDelItemClick(RecyclerView parent, View convertView, int position) {

            }

            // Moves the highlight and records the reason that the right button will send.
            @Override
            public void onItemClick(RecyclerView parent, View convertView, int position) {
                orderCancelAdapter.setmPosition(position);
                orderCancelAdapter.notifyDataSetChanged();
                cancelCauseIndex = position;
            }

            @Override
            public void onAllMsgItemClick(RecyclerView parent, View convertView, int position) {

            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void refreshDelete(BaseEntity userEntity) {
        Toast.makeText(UserOrderActivity.this, "订单删除成功", Toast.LENGTH_SHORT).show();
        // arguments is the status the strip shows (-1 for all); the reload starts at page 1.
        allPageNum = 1;
        statusPageNum = 1;
        if (arguments < 0) {
            mUserOrderPresenter.requestUserOrder(ApiAppId.AppId, Integer.parseInt(ApiAppId.AppId), userId, 2);

        } else {
            mUserOrderPresenter.requestUserOrder(ApiAppId.AppId, Integer.parseInt(ApiAppId.AppId), userId, 2, arguments);

        }

    }

    @Override
    public void failDelete(Throwable t) {

    }

    @Override
    public void refreshConfirmReceipt(BaseEntity userEntity) {
        Toast.makeText(UserOrderActivity.this, "确认收货成功", Toast.LENGTH_SHORT).show();
        allPageNum = 1;
        statusPageNum = 1;
        if (arguments < 0) {
            mUserOrderPresenter.requestUserOrder(ApiAppId.AppId, Integer.parseInt(ApiAppId.AppId), userId, 2);

        } else {
            mUserOrderPresenter.requestUserOrder(ApiAppId.AppId, Integer.parseInt(ApiAppId.AppId), userId, 2, arguments);

        }
    }

    @Override
    public void failConfirmReceipt(Throwable t) {

    }

    @Override
    public void refreshCancel(BaseEntity userEntity) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Intent intent = new Intent(UserOrderActivity.this, OrderCancelSuccessActivity.class);
        intent.putExtra("orderNo", cancelOrderNo);
        startActivity(intent);
        finish();
    }

    @Override
    public void failCancel(Throwable t) {

    }


    @Override
    protected void onRestart() {
        super.onRestart();
        restartB = true;
        allPageNum = 1;
        statusPageNum = 1;
        if (arguments >= 0) {
            mUserOrderPresenter.requestUserOrder(ApiAppId.AppId, Integer.parseInt(ApiAppId.AppId), userId, 2, arguments);

        } else {
            mUserOrderPresenter.requestUserOrder(ApiAppId.AppId, Integer.parseInt(ApiAppId.AppId), userId, 2);

        }
    }

    @Override
    public void onBackPressed() {
        ARouter.getInstance().build("/app/MainActivity").navigation();
    }
}
