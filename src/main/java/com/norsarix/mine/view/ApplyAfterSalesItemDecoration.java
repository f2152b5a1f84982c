/*
 * Sets a gap between after-sales rows through each row's top offset.
 */
package com.norsarix.mine.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space in pixels above each after-sales item but the first.
 */
public class ApplyAfterSalesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public ApplyAfterSalesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0 and NO_POSITION (-1, for a row no longer bound) both give a gap of 0. From
        // position 1 on, the gap is the space passed in.
        outRect.top = parent.getChildAdapterPosition(view) > 0 ? space : 0;
    }
}
