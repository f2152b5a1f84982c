/*
 * Runs a keyword search over the user's orders and lists the matching orders as cards, with
 * actions that depend on each order's status. While the search box is empty, the single pager page
 * shows a search-history panel. That history is kept in shared preferences as one string of
 * entries, each followed by "!#", with the newest first. A search, a history tap, a refresh or a
 * load-more sends a paged request through the presenter. The presenter answers through refresh()
 * and the other callbacks, which swap the page content and wire each card's buttons. The fields
 * pageNum and searchData carry the paging state between the request and its response.
 */
package com.norsarix.mine.view.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.norsarix.home.adapter.SearchHistoryAdapter;
import com.norsarix.home.interfaces.RecyclerItemClickListener;
import com.norsarix.home.interfaces.Uni02RecyclerItemClickListener;
import com.norsarix.home.view.decoration.GoodsDetailsTwoItemDecoration;
import com.norsarix.mine.R;
import com.norsarix.mine.adapter.OrderCancelAdapter;
import com.norsarix.mine.adapter.UserOrderTitleAdapter;
import com.norsarix.mine.adapter.UserOrderViewPageAdapter;
import com.norsarix.mine.contract.OrderSearchContract;
import com.norsarix.mine.model.OrderSearchModel;
import com.norsarix.mine.presenter.OrderSearchPresenter;
import com.norsarix.mine.view.OrderRecyclerViewList;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.OrderSearchEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.SharedPreferencesUtils;
import com.norsarix.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the view for OrderSearchPresenter. The presenter calls refresh/fail for search results,
 * refreshDelete/failDelete, refreshConfirmReceipt/failConfirmReceipt and refreshCancel/failCancel
 * for the order actions.
 */
public class OrderSearchActivity extends BaseMvpActivity<OrderSearchPresenter> implements OrderSearchContract.OrderSearchIView {
    private View back;
    private EditText edit;
    private LinearLayout linearSearch;
    private TabLayout mTab;
    private ViewPager mViewPager;
    private LinearLayout nullLl;
    private SmartRefreshLayout orderList;
    /**
     * Holds the pager's pages. initData builds exactly one, and every method reads and replaces
     * the content of entry 0.
     */
    private List<LinearLayout> linearLayoutList;
    private TextView searchBtn;
    private SearchHistoryAdapter searchHistoryAdapter;
    private OrderSearchPresenter orderSearchPresenter;
    /**
     * Holds the keyword of the current search. Refresh and load-more reuse it, so paging continues
     * the last search rather than whatever is typed now.
     */
    private String searchData;
    /**
     * Holds the history entry last tapped, which is also written into the edit box.
     */
    private String hintString = "";
    /**
     * Holds the selected status-title index minus one, so position 0 maps to -1. A value of -1
     * leaves the title adapter's default selection.
     */
    private int arguments = -1;
    /**
     * Holds the position of the status title last tapped in the title list.
     */
    private int index = 0;

    /**
     * Holds the left and right action buttons of the cards from the latest response. refresh()
     * empties both lists before rebuilding them, so row i always matches item i of that response.
     */
    private List<TextView> textViewList;
    private List<TextView> textViewRightList;
    private int userId;

    private String mTopicColor;
    private BottomSheetDialog dialog;
    private List<String> dataStrList;
    private OrderCancelAdapter orderCancelAdapter;
    /**
     * Holds the order number sent with the last cancel request, so refreshCancel can pass it to
     * the success screen.
     */
    private String cancelOrderNo = "";
    /**
     * Holds the index into dataStrList of the cancel reason currently chosen in the bottom sheet.
     */
    private int cancelCauseIndex = 0;
    /**
     * Holds the page requested last. 1 means the results replace the list, while higher values
     * append to it.
     */
    private int pageNum = 1;
    /**
     * Holds the merchant-name views of the latest response, in the same order as its data, for the
     * store links.
     */
    private List<TextView> storeNameViewList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    protected void initView() {
        getWindow().setBackgroundDrawable(getResources().getDrawable(com.norsarix.home.R.drawable.bkcolor));
        getWindow().setStatusBarColor(getResources().getColor(com.norsarix.home.R.color.uc_status_bar));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Requires a numeric userId in preferences. An empty or non-numeric value makes
        // Integer.parseInt throw and stops the screen from opening.
        userId = Integer.parseInt(SharedPreferencesUtils.sharedPreferencesGetString("userId", ""));
        mTopicColor = SharedPreferencesUtils.sharedPreferencesGetString("topicColor", "#002FA7");

        orderSearchPresenter = new OrderSearchPresenter(new OrderSearchModel(), this);
        back = findViewById(R.id.order_search_back);
        edit = findViewById(R.id.order_search_edit);
        linearSearch = findViewById(R.id.linear_search_details);
        searchBtn = findViewById(R.id.end);

        mTab = findViewById(R.id.user_order_tab);
        mViewPager = findViewById(R.id.user_order_view_pager);
        // orderList is a refresh layout that is not attached yet. refresh() puts it into page 0
        // once results arrive, and nullLl inside it receives one card per order.
        orderList = (SmartRefreshLayout) LayoutInflater.from(this).inflate(R.layout.linear_null, null, false);
        nullLl = orderList.findViewById(R.id.null_ll);
        orderList.setRefreshHeader(new ClassicsHeader(this));
        orderList.setRefreshFooter(new ClassicsFooter(this));
        // Pull-to-refresh restarts at page 1 with the stored keyword, 20 orders per page.
        // finishRefresh runs as soon as the request is issued, not when the response arrives.
        orderList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                orderSearchPresenter.requestOrderSearch(ApiAppId.AppId,searchData, "", pageNum + "", "20");
                orderList.finishRefresh();
            }
        });
        // Load-more bumps pageNum before the request, so refresh() sees a value above 1 and
        // appends instead of clearing. For example, after page 1 the next request asks for page 2.
        orderList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                orderSearchPresenter.requestOrderSearch(ApiAppId.AppId,searchData, "", pageNum + "", "20");
                orderList.finishLoadMore();
            }
        });

        onClick();
    }

    @Override
    protected void initData() {
        super.initData();
        // A single tab name yields a single page in linearLayoutList. The tab strip is hidden, so
        // the pager shows that one page.
        List<String> tabsName = new ArrayList<>();
        tabsName.add("UNI02");
        mTab.setVisibility(View.GONE);
        linearLayoutList = new ArrayList<>();
        for (int i = 0; i < tabsName.size(); i++) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.null_order_view, null);
            linearLayoutList.add(linearLayout);
        }

        UserOrderViewPageAdapter userOrderViewPageAdapter = new UserOrderViewPageAdapter(linearLayoutList, tabsName);
        mViewPager.setAdapter(userOrderViewPageAdapter);
        mTab.setupWithViewPager(mViewPager);

        RelativeLayout textViewRela = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.order_textview_layout, null);
        TextView textView = textViewRela.findViewById(R.id.text_view_tab);
        textView.setText("UNI02");
        textView.setTextColor(Color.parseColor(mTopicColor));

        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.all));
        titles.add(getResources().getString(R.string.wait_payments));
        titles.add(getResources().getString(R.string.wait_shipments));
        titles.add(getResources().getString(R.string.wait_receive_goods));
        titles.add(getResources().getString(R.string.wait_estimate_normal));
        titles.add(getResources().getString(R.string.already_cancel));
        titles.add(getResources().getString(R.string.close));
        LinearLayout linearRecyclerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.linear_recycler_view, null, false);
        RecyclerView titleRecycler = linearRecyclerView.findViewById(R.id.title_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return super.canScrollHorizontally();
            }
        };
        titleRecycler.setLayoutManager(linearLayoutManager);
        String topicColor = SharedPreferencesUtils.sharedPreferencesGetString("topicColor", "002FA7");
        UserOrderTitleAdapter userOrderTitleAdapter = new UserOrderTitleAdapter(this, titles, topicColor);
        titleRecycler.setAdapter(userOrderTitleAdapter);
        // The title adapter's positions are shifted by one against arguments because position 0 is
        // the "all" title.
        if (arguments >= 0) {
            userOrderTitleAdapter.setmPosition(arguments + 1);
            userOrderTitleAdapter.notifyDataSetChanged();
        }
        // A tap only moves the highlight and records index and arguments. It sends no request.
        userOrderTitleAdapter.setOnItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                index = position;
                arguments = position - 1;
                userOrderTitleAdapter.setmPosition(index);
                userOrderTitleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemCountDecreateClick(RecyclerView parent, View view, int position) {

            }

            @Override
            public void onItemCountIncreaseClick(RecyclerView parent, View view, int position) {

            }

            @Override
            public void onDelItemClick(RecyclerView parent, View view, int position) {

            }

            @Override
            public void onAllMsgItemClick(RecyclerView parent, View view, int position) {

            }

            @Override
            public void onPayItemClick(RecyclerView parent, View view, int position) {

            }
        });

        // Page 0 first gets the empty placeholder. initSearchHistory below replaces it with the
        // history panel.
        LinearLayout linearLayout = linearLayoutList.get(0);
        linearLayout.removeAllViews();
        View view1 = LayoutInflater.from(this).inflate(R.layout.linear_null, null, false);
        linearLayout.addView(view1);
        textViewList = new ArrayList<>();
        textViewRightList = new ArrayList<>();
        // These cancel reasons fill the cancel sheet's list, and their text is sent with
        // requestCancelOrder.
        dataStrList = new ArrayList<>();
        dataStrList.add(getResources().getString(R.string.cancel_cause1));
        dataStrList.add(getResources().getString(R.string.cancel_cause2));
        dataStrList.add(getResources().getString(R.string.cancel_cause3));
        dataStrList.add(getResources().getString(R.string.cancel_cause4));
        dataStrList.add(getResources().getString(R.string.cancel_cause5));


        // This must run after linearLayoutList is built, because it writes into entry 0.
        initSearchHistory();
    }

    private void onClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderSearchActivity.this.onBackPressed();
            }
        });


        // Only clearing the box has an effect. It rebuilds the history panel from preferences, so
        // searches made since the last build appear.
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("vup_search", "afterTextChanged " + s.toString());
                if (TextUtils.isEmpty(s.toString())) {
                    initSearchHistory();
                    searchBtn.setVisibility(View.VISIBLE);
                } else {
                    if (TextUtils.equals(s.toString(), hintString)) {

                    }
                }
            }
        });

        // Tapping search with an empty box shows a toast and sends nothing.
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the no-more-data mark a previous search may have set, so load-more works
                // again for the new keyword.
                orderList.setNoMoreData(false);
                searchData = edit.getText().toString();
                if (TextUtils.isEmpty(searchData)) {
                    ToastUtils.makeToast(OrderSearchActivity.this, "请输入搜索内容");
                } else {

                    String search_history_order = SharedPreferencesUtils.sharedPreferencesGetString("search_history_order", "");
                    // String.split drops trailing empty strings, so "b!#a!#" gives ["b","a"]. An
                    // empty stored string gives one empty entry, which never equals a non-empty
                    // keyword.
                    List<String> list = new ArrayList<>(Arrays.asList(search_history_order.split("!#")));
                    if (list.size() > 0) {
                        boolean exist = false;
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.equals(list.get(i), searchData)) {
                                exist = true;
                            }
                        }
                        // A keyword not yet in history is prepended with its separator. For
                        // example, searching "c" after "b!#a!#" stores "c!#b!#a!#". A keyword
                        // already present keeps its place.
                        if (!exist) {
                            SharedPreferencesUtils.sharedPreferencesPutString("search_history_order",
                                    searchData + "!#" + SharedPreferencesUtils.sharedPreferencesGetString("search_history_order", ""));
                        }
                    } else {
                        SharedPreferencesUtils.sharedPreferencesPutString("search_history_order",
                                searchData + "!#" + SharedPreferencesUtils.sharedPreferencesGetString("search_history_order", ""));
                    }
                    // A new search restarts paging, so its results replace the old list.
                    pageNum = 1;
                    orderSearchPresenter.requestOrderSearch(ApiAppId.AppId, searchData, "", "1", "20");
                }
            }
        });


    }

    /**
     * Rebuilds page 0 as the history panel. With no stored history, no adapter is set and the
     * panel shows only its header.
     */
    private void initSearchHistory() {
        LinearLayout linearLayout = linearLayoutList.get(0);
        linearLayout.removeAllViews();
        View searchLinear = LayoutInflater.from(this).inflate(com.norsarix.home.R.layout.search_linear_normal_layout, null, false);
        RecyclerView search_linear_recycler = searchLinear.findViewById(com.norsarix.home.R.id.search_linear_recycler);
        TextView search_linear_name = searchLinear.findViewById(com.norsarix.home.R.id.search_linear_name);
        search_linear_name.setText(getResources().getString(com.norsarix.home.R.string.history_search));
        ImageView search_hot_icon = searchLinear.findViewById(com.norsarix.home.R.id.search_hot_icon);
        search_hot_icon.setVisibility(View.GONE);
        ImageView search_linear_img = searchLinear.findViewById(com.norsarix.home.R.id.search_linear_img);
        // This reads the same "!#"-joined string the search button writes.
        String searchHistory = SharedPreferencesUtils.sharedPreferencesGetString("search_history_order", "");
        String[] str = searchHistory.split("!#");
        List<String> list = new ArrayList<>(Arrays.asList(str));
        // The size decides the layout. One to eight entries are shown in full. Nine or more are
        // shown as nine entries plus an expand item at position 9.
        if (!TextUtils.isEmpty(searchHistory)) {
            if (str.length > 0 && str.length < 9) {
                searchHistoryAdapter = new SearchHistoryAdapter(this, list);
                search_linear_recycler.setAdapter(searchHistoryAdapter);
                // A tap runs a page-1 search for that entry and puts it into the edit box.
                searchHistoryAdapter.setOnItemClickListener(new Uni02RecyclerItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int position) {
                        orderList.setNoMoreData(false);
                        searchData = list.get(position).toString();
                        hintString = searchData;
                        edit.setText(searchData);
                        pageNum = 1;
                        orderSearchPresenter.requestOrderSearch(ApiAppId.AppId, searchData, "", "1", "20");
                    }
                });
            } else if (str.length >= 9) {
                // first nine entries plus a placeholder item that expands the full list
                List<String> list2 = new ArrayList<>(Arrays.asList(str)).subList(0, 9);
                // The extra item goes at index 9, the position that the click handler treats as
                // the expand control.
                list2.add("占位符");
                searchHistoryAdapter = new SearchHistoryAdapter(this, list2);
                // Taps are resolved against the collapsed or expanded list, depending on the
                // adapter's bottom-icon flag.
                searchHistoryAdapter.setOnItemClickListener(new Uni02RecyclerItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int position) {
                        // A tap on the expand item while collapsed swaps in the full history,
                        // capped at 20 entries, sets the flag and returns without searching. For
                        // example, 25 entries show the first 20.
                        if (!searchHistoryAdapter.isShowBottomIcon() && position == 9) {
                            searchHistoryAdapter.setShowBottomIcon(true);
                            if (list.size() > 20) {
                                searchHistoryAdapter.setmData(list.subList(0, 20));
                            } else {
                                searchHistoryAdapter.setmData(list);
                            }
                            searchHistoryAdapter.notifyDataSetChanged();
                            return;
                        } else if (!searchHistoryAdapter.isShowBottomIcon() && position < 9) {
                            orderList.setNoMoreData(false);
                            searchData = list2.get(position).toString();
                            hintString = searchData;
                            edit.setText(searchData);
                            pageNum = 1;
                            orderSearchPresenter.requestOrderSearch(ApiAppId.AppId, searchData, "", "1", "20");
                        }
                        // Once expanded, the adapter shows list or its first 20 entries, so the
                        // position indexes list directly.
                        if (searchHistoryAdapter.isShowBottomIcon()) {
                            orderList.setNoMoreData(false);
                            searchData = list.get(position).toString();
                            hintString = searchData;
                            edit.setText(searchData);
                            pageNum = 1;
                            orderSearchPresenter.requestOrderSearch(ApiAppId.AppId, searchData, "", "1", "20");
                        }
                    }
                });
                search_linear_recycler.setAdapter(searchHistoryAdapter);
            }
        }
        // The clear button erases the stored history and empties the visible list. It checks for
        // null because no adapter exists when the panel was built without history.
        search_linear_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesUtils.sharedPreferencesPutString("search_history_order", "");
                if (searchHistoryAdapter != null) {
                    searchHistoryAdapter.setmData(new ArrayList<>());
                    searchHistoryAdapter.notifyDataSetChanged();
                }
            }
        });
        // A flexbox layout wraps the history entries as chips, with 10dp spacing from the item
        // decoration.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        search_linear_recycler.setLayoutManager(flexboxLayoutManager);
        search_linear_recycler.addItemDecoration(new GoodsDetailsTwoItemDecoration(DisplayUtils.dp2px(this, 10)));
        linearLayout.addView(searchLinear);
    }


    /**
     * Handles a search-page response. A non-empty page builds cards into nullLl, clearing them
     * first only for page 1. An empty or null page marks the end of paging, or shows the empty
     * view when it was page 1.
     */
    @Override
    public void refresh(BaseEntity entity) {
        OrderSearchEntity orderSearchEntity = (OrderSearchEntity) entity;
        if (orderSearchEntity != null && orderSearchEntity.getData() != null && orderSearchEntity.getData().size() != 0) {
            if (pageNum == 1) {
                nullLl.removeAllViews();
            }

            // One border drawable of each kind is loaded per response and set on every right
            // button of that response. The switch then recolours it for each status.
            GradientDrawable drawableRight = (GradientDrawable) getDrawable(R.drawable.order_item_btn_border_right);
            GradientDrawable drawableRightLess = (GradientDrawable) getDrawable(R.drawable.order_item_btn_border_right_special);
            drawableRight.setStroke(DisplayUtils.dp2px(this, 1), Color.parseColor(mTopicColor));
            OrderRecyclerViewList orderRecyclerViewList = new OrderRecyclerViewList();
            // The lists are cleared instead of kept, so later pages wire only their own buttons.
            // Buttons of earlier pages keep the listeners set when they were built.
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
            for (int i = 0; i < orderSearchEntity.getData().size(); i++) {
                // Builds the item list for this order from its item DTOs and order number. It is
                // placed into the card's order_rela container further down.
                RecyclerView recyclerOrder = orderRecyclerViewList.getRecyclerOrderSearch(this,
                        orderSearchEntity.getData().get(i).getUserOrderItemInfoDTOS(), orderSearchEntity.getData().get(i).getOrderNo());
                @SuppressLint("InflateParams") View linearLayout =
                        LayoutInflater.from(this).inflate(R.layout.linear_item, null, false);
                @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.linear_view_8dp, null);
                TextView orderMerchantName = linearLayout.findViewById(R.id.order_merchant_name);
                orderMerchantName.setText(orderSearchEntity.getData().get(i).getMerchantName());
                storeNameViewList.add(orderMerchantName);
                TextView textLeft = linearLayout.findViewById(R.id.text_left);
                TextView textRight = linearLayout.findViewById(R.id.text_right);
                TextView orderStatus = linearLayout.findViewById(R.id.order_status);
                LinearLayout orderSign = linearLayout.findViewById(R.id.is_sign);
                textViewList.add(textLeft);
                textViewRightList.add(textRight);
                textRight.setTextColor(Color.parseColor(mTopicColor));
                textRight.setBackground(drawableRight);
                // Status selects the labels and actions: 0 awaits payment, 1 awaits shipment, 2
                // awaits receipt, 3 is finished, 4 is cancelled and 5 is closed. Other values
                // leave the layout's default texts.
                int status = orderSearchEntity.getData().get(i).getStatusX();
                // For goods type 1, the left button is removed from layout in statuses 1 and 2.
                if (orderSearchEntity.getData().get(i).getGoodsType() == 1) {
                    if (status == 1 || status == 2){
                        textLeft.setVisibility(View.GONE);
                    }
                }
                switch (status) {
                    case 0:
                        orderStatus.setText(getResources().getString(R.string.wait_payments));
                        textLeft.setText(getResources().getString(R.string.cancel));
                        textRight.setText(getResources().getString(R.string.immediately_pay));
                        textRight.setTextColor(getResources().getColor(R.color.uc_status_bar_normal));
                        drawableRightLess.setColor(Color.parseColor(mTopicColor));
                        textRight.setBackground(drawableRightLess);
                        break;
                    // An isService value of 1 or 2 hides the refund button but keeps its space, so
                    // the right button stays in place.
                    case 1:
                        orderStatus.setText(getResources().getString(R.string.wait_shipments));
                        textLeft.setText(getResources().getString(R.string.refund));
                        textRight.setText(getResources().getString(R.string.amend_address));
                        textRight.setTextColor(Color.parseColor(mTopicColor));
                        drawableRight.setColor(getResources().getColor(R.color.uc_status_bar_normal));
                        textRight.setBackground(drawableRight);
                        if (orderSearchEntity.getData().get(i).getIsService() == 1 || orderSearchEntity.getData().get(i).getIsService() == 2) {
                            textLeft.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 2:
                        orderStatus.setText(getResources().getString(R.string.wait_receive_goods));
                        textLeft.setText(getResources().getString(R.string.aftersales));
                        textRight.setText(getResources().getString(R.string.confirmation_of_goods_receipt));
                        textRight.setTextColor(Color.parseColor(mTopicColor));
                        drawableRight.setColor(getResources().getColor(R.color.uc_status_bar_normal));
                        textRight.setBackground(drawableRight);

                        // Logistics status "4" shows the sign row, which opens LogisticsActivity
                        // for this order number.
                        if (orderSearchEntity.getData().get(i).getLogisticsStatus() != null && orderSearchEntity.getData().get(i).getLogisticsStatus().equals("4")) {
                            orderSign.setVisibility(View.VISIBLE);
                            String signOrderNo = orderSearchEntity.getData().get(i).getOrderNo();
                            orderSign.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(OrderSearchActivity.this, LogisticsActivity.class);
                                    intent.putExtra("orderNo", signOrderNo);
                                    startActivity(intent);
                                }
                            });
                        }

                        // In status 2 the after-sales button is also hidden when isService is -1.
                        if (orderSearchEntity.getData().get(i).getIsService() == -1 || orderSearchEntity.getData().get(i).getIsService() == 1 || orderSearchEntity.getData().get(i).getIsService() == 2) {
                            textLeft.setVisibility(View.INVISIBLE);
                        }

                        break;
                    // A finished order has no left action. The right button is used for rating.
                    case 3:
                        orderStatus.setText(getResources().getString(R.string.already_finish));
                        textLeft.setVisibility(View.GONE);
                        textRight.setText(getResources().getString(R.string.estimate));
                        textRight.setTextColor(Color.parseColor(mTopicColor));
                        drawableRight.setColor(getResources().getColor(R.color.uc_status_bar_normal));
                        textRight.setBackground(drawableRight);
                        break;
                    case 4:
                        orderStatus.setText(getResources().getString(R.string.already_cancel));
                        textLeft.setText(getResources().getString(R.string.delete_order));
                        textRight.setText(getResources().getString(R.string.check_details));
                        textRight.setTextColor(Color.parseColor(mTopicColor));
                        drawableRight.setColor(getResources().getColor(R.color.uc_status_bar_normal));
                        textRight.setBackground(drawableRight);
                        break;
                    case 5:
                        orderStatus.setText(getResources().getString(R.string.already_close));
                        textLeft.setText(getResources().getString(R.string.delete_order));
                        textRight.setText(getResources().getString(R.string.check_details));
                        textRight.setTextColor(Color.parseColor(mTopicColor));
                        drawableRight.setColor(getResources().getColor(R.color.uc_status_bar_normal));
                        textRight.setBackground(drawableRight);
                        break;
                }


                // 计算总数
                TextView order_total_count = linearLayout.findViewById(R.id.order_total_count);
                // The quantities are strings parsed as ints. For example, "2" and "3" give a total
                // of 5, and a non-numeric quantity throws.
                int totalCount = 0;
                for (int j = 0; j < orderSearchEntity.getData().get(i).getUserOrderItemInfoDTOS().size(); j++) {
                    totalCount += Integer.parseInt(orderSearchEntity.getData().get(i).getUserOrderItemInfoDTOS().get(j).getSkuQuantity());
                }
                order_total_count.setText(getResources().getString(R.string.total_goods_count, totalCount));
                // "0.00" with US symbols always yields a dot and two fraction digits, and
                // DecimalFormat rounds half-even by default. For example, 12.5 shows as "12" and
                // ".50", and 0.125 shows as "0" and ".12".
                DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                TextView orderItemPriceYuan = linearLayout.findViewById(R.id.order_item_price_yuan);
                Log.e("bup", "" + orderSearchEntity.getData().get(i).getPayAmount());
                // The formatted text is split on the dot, so the integer part and the fraction get
                // separate views. For example, 99.999 formats as "100.00", giving "100" and ".00".
                orderItemPriceYuan.setText(decimalFormat.format(orderSearchEntity.getData().get(i).getPayAmount()).split("[.]")[0]);
                TextView orderItemPriceJiao = linearLayout.findViewById(R.id.order_item_price_jiao);
                orderItemPriceJiao.setText("." + decimalFormat.format(orderSearchEntity.getData().get(i).getPayAmount()).split("[.]")[1]);

                RelativeLayout orderRela = linearLayout.findViewById(R.id.order_rela);
                orderRela.addView(recyclerOrder);
                nullLl.addView(linearLayout);
                nullLl.addView(view);


            }
            // After the loop, page 0 is emptied, whether it held history, the empty view or
            // orderList, and orderList is attached as its only child.
            if (linearLayoutList != null && linearLayoutList.size() > 0) {
                LinearLayout linearLayout = linearLayoutList.get(0);
                if (linearLayout.getChildCount() > 1) {
                    for (int i = 1; i < linearLayout.getChildCount(); i++) {
                        linearLayout.removeViewAt(i);
                    }
                }
                linearLayout.removeAllViews();
                linearLayout.addView(orderList);
            }

            // Each merchant name opens the store route with that order's merchantId. The captured
            // row indexes this response's data.
            for (int i = 0; i < storeNameViewList.size(); i++) {
                int row = i;
                storeNameViewList.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/Store/StoreActivity")
                                .withString("merchantId", orderSearchEntity.getData().get(row).getMerchantId() + "")
                                .navigation();
                    }
                });
            }


            // The left button's action follows the order's status. It deletes in statuses 4 and 5,
            // opens the cancel sheet in status 0, and opens after-sales in statuses 1 and 2, with
            // a different title for each.
            for (int i = 0; i < textViewList.size(); i++) {
                int row = i;
                textViewList.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderSearchEntity.getData().get(row).getStatusX() == 4 || orderSearchEntity.getData().get(row).getStatusX() == 5) {
                            // 删除订单
                            orderSearchPresenter.requestDeleteOrder(Integer.parseInt(ApiAppId.AppId), Long.parseLong(orderSearchEntity.getData().get(row).getMerchantId()),
                                    orderSearchEntity.getData().get(row).getOrderNo(), userId);


                        } else if (orderSearchEntity.getData().get(row).getStatusX() == 0) {
                            // 取消订单
                            cancelDialog(orderSearchEntity, row);

                        } else if (orderSearchEntity.getData().get(row).getStatusX() == 1) {
                            // 申请退款
                            ARouter.getInstance()
                                    .build("/mine/ApplyAfterSalesActivity")
                                    .withString("title", "申请退款")
                                    .withString("orderNo", orderSearchEntity.getData().get(row).getOrderNo())
                                    .withString("merchantId", String.valueOf(orderSearchEntity.getData().get(row).getMerchantId()))
                                    .navigation();

                        } else if (orderSearchEntity.getData().get(row).getStatusX() == 2) {
                            // 申请退款退货
                            ARouter.getInstance()
                                    .build("/mine/ApplyAfterSalesActivity")
                                    .withString("title", "申请退款退货")
                                    .withString("orderNo", orderSearchEntity.getData().get(row).getOrderNo())
                                    .withString("merchantId", String.valueOf(orderSearchEntity.getData().get(row).getMerchantId()))
                                    .navigation();
                        }
                    }
                });
            }
            // The right button's action follows the order's status. It confirms receipt (2), pays
            // (0), shows details (4 and 5), edits the address (1) or opens evaluation (3).
            for (int i = 0; i < textViewRightList.size(); i++) {
                int row = i;
                textViewRightList.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderSearchEntity.getData().get(row).getStatusX() == 2) {
                            orderSearchPresenter.requestConfirmReceipt(Integer.parseInt(ApiAppId.AppId), Long.parseLong(orderSearchEntity.getData().get(row).getMerchantId()),
                                    orderSearchEntity.getData().get(row).getOrderNo(), userId);
                        } else if (orderSearchEntity.getData().get(row).getStatusX() == 0) {
                            // 立即支付
                            ARouter.getInstance()
                                    .build("/ChoosePay/ChoosePayActivity")
                                    .withString("orderNo", orderSearchEntity.getData().get(row).getOrderNo())
                                    .withString("payAmount", orderSearchEntity.getData().get(row).getPayAmount() + "")
                                    .navigation();

                        } else if (orderSearchEntity.getData().get(row).getStatusX() == 5 || orderSearchEntity.getData().get(row).getStatusX() == 4) {
                            //查看详情
                            Intent intent = new Intent(OrderSearchActivity.this, UserOrderDetailActivity.class);
                            intent.putExtra("orderNo", orderSearchEntity.getData().get(row).getOrderNo());
                            startActivity(intent);

                        } else if (orderSearchEntity.getData().get(row).getStatusX() == 1) {
                            // The address screen is addressed by class name through a
                            // ComponentName. Its extras carry the current address, the order
                            // number and merchantId parsed to long.
                            ComponentName componentName = new ComponentName(OrderSearchActivity.this,
                                    "com.norsarix.shop.view.activity.EditAddressActivity");
                            Intent intent = new Intent();
                            intent.setComponent(componentName);
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.putExtra("fromOrderDetail", true);
                            intent.putExtra("consignee", orderSearchEntity.getData().get(row).getAddress().getConsignee());
                            intent.putExtra("contactNumber", orderSearchEntity.getData().get(row).getAddress().getContactNumber());
                            intent.putExtra("area", orderSearchEntity.getData().get(row).getAddress().getArea());
                            intent.putExtra("fullAddress", orderSearchEntity.getData().get(row).getAddress().getFullAddress());
                            intent.putExtra("merchantId", Long.parseLong(orderSearchEntity.getData().get(row).getMerchantId()));
                            intent.putExtra("orderNo", orderSearchEntity.getData().get(row).getOrderNo());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                        } else if (orderSearchEntity.getData().get(row).getStatusX() == 3) {
                            Intent intent = new Intent(OrderSearchActivity.this, EvaluationCenterActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        } else {
            // An empty later page marks the footer as having no more data, so load-more stops.
            // pageNum keeps the empty page's number.
            if (pageNum != 1) {
                orderList.setNoMoreData(true);
            } else {
                // An empty first page clears the old cards and replaces page 0 with the no-orders
                // view.
                nullLl.removeAllViews();
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.null_order_view, null);
                LinearLayout linearLayout1 = linearLayoutList.get(0);
                linearLayout1.removeAllViews();
                linearLayout1.addView(linearLayout);
            }

        }
    }

    /**
     * A null message prints as "null" because it is concatenated with a string.
     */
    @Override
    public void fail(Throwable e) {
        Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds and shows the cancel sheet for the order at position in this response. Confirming
     * sends requestCancelOrder, and the sheet stays open until refreshCancel closes it.
     */
    private void cancelDialog(OrderSearchEntity orderSearchEntity, int position) {

        // The dialog is kept in a field so refreshCancel can dismiss it after the server answers.
        dialog = new BottomSheetDialog(this, com.norsarix.home.R.style.BottomSheetDialog);
        // 背景透明
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_order, null, false);

        ImageView imgBtn = v.findViewById(R.id.dismiss_btn);
        RecyclerView recyclerView = v.findViewById(R.id.order_recycler_bottom);
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView textLeft = v.findViewById(R.id.dialog_left_btn);
        TextView textRight = v.findViewById(R.id.dialog_right_btn);
        textLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消订单
                cancelOrderNo = orderSearchEntity.getData().get(position).getOrderNo();
                // The reason sent is dataStrList at cancelCauseIndex, the last reason tapped. The sheet
                // highlights position 0 when it opens.
                orderSearchPresenter.requestCancelOrder(Integer.parseInt(ApiAppId.AppId), Long.parseLong(orderSearchEntity.getData().get(position).getMerchantId()),
                        orderSearchEntity.getData().get(position).getOrderNo(), userId, dataStrList.get(cancelCauseIndex));
            }
        });

        // The reason list does not scroll, so all five reasons sit inside the sheet.
        LinearLayoutManager cancelLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(cancelLinearLayoutManager);
        // The adapter is given the topic colour, and its setmPosition selects which reason is
        // highlighted.
        orderCancelAdapter = new OrderCancelAdapter(this, dataStrList, mTopicColor);
        recyclerView.setAdapter(orderCancelAdapter);
        // The sheet opens with the first reason highlighted and chosen. Taps move the highlight
        // and update cancelCauseIndex.
        orderCancelAdapter.setmPosition(0);
        cancelCauseIndex = 0;
        orderCancelAdapter.notifyDataSetChanged();
        orderCancelAdapter.setOnItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void onItemCountDecreateClick(RecyclerView parent, View view, int position) {

            }

            @Override
            public void onItemCountIncreaseClick(RecyclerView parent, View view, int position) {

            }

            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                orderCancelAdapter.setmPosition(position);
                orderCancelAdapter.notifyDataSetChanged();
                cancelCauseIndex = position;
            }

            @Override
            public void onDelItemClick(RecyclerView parent, View view, int position) {

            }

            @Override
            public void onAllMsgItemClick(RecyclerView parent, View view, int position) {

            }

            @Override
            public void onPayItemClick(RecyclerView parent, View view, int position) {

            }
        });


        dialog.setContentView(v);
        // 弹出
        dialog.show();


    }

    /**
     * After a delete, the list reloads from page 1 using the text now in the edit box, which
     * becomes the new searchData.
     */
    @Override
    public void refreshDelete(BaseEntity entity) {
        Toast.makeText(this, "订单删除成功", Toast.LENGTH_SHORT).show();
        searchData = edit.getText().toString();
        orderList.setNoMoreData(false);
        pageNum = 1;
        orderSearchPresenter.requestOrderSearch(ApiAppId.AppId,searchData, "", "1", "20");
    }

    @Override
    public void failDelete(Throwable e) {

    }

    /**
     * After confirming receipt, the list reloads the same way, so the order shows its new status.
     */
    @Override
    public void refreshConfirmReceipt(BaseEntity entity) {
        Toast.makeText(this, "确认收货成功", Toast.LENGTH_SHORT).show();
        searchData = edit.getText().toString();
        orderList.setNoMoreData(false);
        pageNum = 1;
        orderSearchPresenter.requestOrderSearch(ApiAppId.AppId,searchData, "", "1", "20");
    }

    @Override
    public void failConfirmReceipt(Throwable e) {

    }

    /**
     * A successful cancel closes the sheet and opens the success screen with cancelOrderNo. This
     * search screen then finishes.
     */
    @Override
    public void refreshCancel(BaseEntity entity) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Intent intent = new Intent(OrderSearchActivity.this, OrderCancelSuccessActivity.class);
        intent.putExtra("orderNo", cancelOrderNo);
        startActivity(intent);
        finish();
    }

    @Override
    public void failCancel(Throwable e) {

    }


}
