/*
 * getWaterFall builds a new RecyclerView on each call, filling its parent and laid out by a
 * vertical two-span StaggeredGridLayoutManager so cards of uneven height pack into the columns.
 * GoodsWaterFallNormalAdapter binds the given list and buyText.
 */
package com.norsarix.home.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norsarix.home.adapter.GoodsWaterFallNormalAdapter;
import com.norsarix.mvp.bean.HomeGoodsEntity;

import java.util.List;

/**
 * A goods tab's list: two staggered columns of goods cards.
 */
public class ClassificationGoodsList {

    public RecyclerView getWaterFall(Context context, List<HomeGoodsEntity.DataBean> list, String buyText) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(new GoodsWaterFallNormalAdapter(context, list, buyText));
        return recyclerView;
    }
}
