package com.norsarix.home.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for the second topic page's goods list: space pixels beside and below each row.
 */
public class McMarketingGoodsTwoStyleDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public McMarketingGoodsTwoStyleDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
    }
}
