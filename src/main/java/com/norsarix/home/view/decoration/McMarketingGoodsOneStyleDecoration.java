package com.norsarix.home.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for the first topic page's two-column goods grid: space pixels around each cell, half of it between the columns.
 */
public class McMarketingGoodsOneStyleDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public McMarketingGoodsOneStyleDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position % 2 == 0 ? space : space / 2;
        outRect.right = position % 2 == 0 ? space / 2 : space;
        outRect.bottom = space;
    }
}
