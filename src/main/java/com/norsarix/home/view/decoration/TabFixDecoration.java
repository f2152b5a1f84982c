/*
 * Spaces the rows of a RecyclerView evenly: each item takes half the gap above and half below, so
 * neighbouring rows end up space pixels apart.
 */
package com.norsarix.home.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for the fixed navigation grid: space pixels between the rows.
 */
public class TabFixDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public TabFixDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Halving is integer division: space 15 gives 7 above and 7 below, a 14-pixel gap.
        outRect.top = space / 2;
        outRect.bottom = space / 2;
    }
}
