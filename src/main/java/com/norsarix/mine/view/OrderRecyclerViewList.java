/*
 * Builds fixed-height vertical lists of order items for four screens (order list, Omyo order list,
 * order detail and order search) and wires a tap on an item to open a follow-up screen. Each
 * method makes a new RecyclerView with match-parent width, wrap-content height and a
 * RecyclerItemDecoration, then sets its own adapter and a LinearLayoutManager that refuses to
 * scroll. Of each listener's callbacks, only onItemClick does anything. The class keeps no state,
 * so calls are independent and any order works.
 */
package com.norsarix.mine.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norsarix.home.interfaces.RecyclerItemClickListener;
import com.norsarix.mine.adapter.RecyclerOmyoOrderAdapter;
import com.norsarix.mine.adapter.RecyclerOrderAdapter;
import com.norsarix.mine.adapter.RecyclerOrderDetailAdapter;
import com.norsarix.mine.adapter.RecyclerOrderSearchAdapter;
import com.norsarix.mine.view.activity.UserOrderDetailActivity;
import com.norsarix.mvp.bean.OrderSearchEntity;
import com.norsarix.mvp.bean.UserOrderDetailEntity;
import com.norsarix.mvp.bean.UserOrderEntity;
import com.norsarix.mvp.bean.UserOrderOmyoEntity;

import java.util.List;

/**
 * @Description: 下单详情列表商品listview类
 */
public class OrderRecyclerViewList {

    /**
     * Builds the plain order-item list; statusX is passed unchanged to RecyclerOrderAdapter, and
     * tapping a row opens UserOrderDetailActivity for that row's order number.
     */
    public RecyclerView getRecyclerOrder(Context context, List<UserOrderEntity.DataBean.UserOrderItemInfoDTOSBean> goodsData, int statusX) {


        RecyclerView recyclerView = new RecyclerView(context);
        // These are LinearLayout.LayoutParams, so the width, height and center gravity take effect
        // only when the returned view is added to a LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        recyclerView.setLayoutParams(layoutParams);
        RecyclerItemDecoration recyclerItemDecoration = new RecyclerItemDecoration(15);
        recyclerView.addItemDecoration(recyclerItemDecoration);
        RecyclerOrderAdapter orderAdapter = new RecyclerOrderAdapter(context, goodsData,statusX);
        // Every callback of the listener must be overridden; the empty ones make taps on those
        // controls do nothing here.
        orderAdapter.setOnItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void onItemCountIncreaseClick(RecyclerView parent, View view, int position) {
            }

            @Override
            public void onItemCountDecreateClick(RecyclerView parent, View view, int position) {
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

            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent it= new Intent(context, UserOrderDetailActivity.class);

                // The position indexes goodsData directly, so the adapter's rows must match this
                // list one to one and in the same order, or the wrong order opens or get throws
                // IndexOutOfBoundsException.
                it.putExtra("orderNo", goodsData.get(position).getOrderNo());
                context.startActivity(it);//进入订单详情页面
            }
        });
        recyclerView.setAdapter(orderAdapter);
        // Overriding canScrollVertically to return false means the list never scrolls by itself;
        // with wrap-content height it lays out all of its rows, and any scrolling has to come from
        // its parent.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });



        return recyclerView;
    }
    /**
     * Same construction as getRecyclerOrder, for Omyo order items, but the detail screen is opened
     * through ARouter.
     */
    public RecyclerView getRecyclerOmyoOrder(Context context, List<UserOrderOmyoEntity.DataBean.OmyoOrderItemsBean> goodsData, int type) {


        RecyclerView recyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        recyclerView.setLayoutParams(layoutParams);
        RecyclerItemDecoration recyclerItemDecoration = new RecyclerItemDecoration(15);
        recyclerView.addItemDecoration(recyclerItemDecoration);
        RecyclerOmyoOrderAdapter orderAdapter = new RecyclerOmyoOrderAdapter(context, goodsData,type);
        orderAdapter.setOnItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void onItemCountIncreaseClick(RecyclerView parent, View view, int position) {
            }

            @Override
            public void onItemCountDecreateClick(RecyclerView parent, View view, int position) {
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

            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {


                // The route is found by its path string, so it must be registered under exactly
                // "/mine/OmyoOrderDetailActivity"; the order number goes under the same "orderNo"
                // key that the Intent-based lists use.
                ARouter.getInstance().build("/mine/OmyoOrderDetailActivity").withString("orderNo", goodsData.get(position).getOrderNo()).navigation();

            }
        });
        recyclerView.setAdapter(orderAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });



        return recyclerView;
    }

    /**
     * Builds the item list of one order; orderInfo goes to the adapter along with the items, and
     * tapping an item opens that product's goods details screen.
     */
    public RecyclerView getRecyclerOrderDetail(Context context, List<UserOrderDetailEntity.DataBean.UserOrderItemInfoDTOSBean> goodsData, UserOrderDetailEntity.DataBean orderInfo) {


        RecyclerView recyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        recyclerView.setLayoutParams(layoutParams);
        RecyclerItemDecoration recyclerItemDecoration = new RecyclerItemDecoration(15);
        recyclerView.addItemDecoration(recyclerItemDecoration);
        RecyclerOrderDetailAdapter orderAdapter = new RecyclerOrderDetailAdapter(context, goodsData,orderInfo);
        orderAdapter.setOnItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void onItemCountIncreaseClick(RecyclerView parent, View view, int position) {
            }

            @Override
            public void onItemCountDecreateClick(RecyclerView parent, View view, int position) {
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

            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {


                // The target activity is named by a class-name string, so renaming or moving that
                // class is not caught at compile time and startActivity then throws
                // ActivityNotFoundException.
                ComponentName cn=new ComponentName(context, "com.norsarix.home.view.activity.GoodsDetailsActivity");
                Intent it=new Intent();
                it.setComponent(cn);
                // Concatenating with "" hands the extra over as a String under "id", so a spu id
                // of 123 arrives as "123".
                it.putExtra("id",goodsData.get(position).getSpuId() + "");
                context.startActivity(it);//进入该商品的详情页面

            }
        });
        recyclerView.setAdapter(orderAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });



        return recyclerView;
    }

    /**
     * Builds the list for one search result; the list only fills the adapter, and every row opens
     * the same order, the orderNo argument, whatever position was tapped.
     */
    public RecyclerView getRecyclerOrderSearch(Context context, List<OrderSearchEntity.DataBean.UserOrderItemInfoDTOSBean> list, String orderNo) {


        RecyclerView recyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        recyclerView.setLayoutParams(layoutParams);
        RecyclerItemDecoration recyclerItemDecoration = new RecyclerItemDecoration(15);
        recyclerView.addItemDecoration(recyclerItemDecoration);
        RecyclerOrderSearchAdapter orderAdapter = new RecyclerOrderSearchAdapter(context, list);
        orderAdapter.setOnItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void onItemCountIncreaseClick(RecyclerView parent, View view, int position) {
            }

            @Override
            public void onItemCountDecreateClick(RecyclerView parent, View view, int position) {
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

            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent it= new Intent(context, UserOrderDetailActivity.class);

                // The order number comes from the method argument captured by this listener, not
                // from the tapped row.
                it.putExtra("orderNo", orderNo);
                Log.e("vup", orderNo );
                context.startActivity(it);//进入订单详情页面
            }
        });
        recyclerView.setAdapter(orderAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });



        return recyclerView;
    }


}
