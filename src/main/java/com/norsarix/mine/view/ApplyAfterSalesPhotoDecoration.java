/*
 * Spaces photo thumbnails by giving every item the same right offset.
 */
package com.norsarix.mine.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space in pixels after each photo of a horizontal strip.
 */
public class ApplyAfterSalesPhotoDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public ApplyAfterSalesPhotoDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // This also applies to the last photo, so the strip ends with one trailing gap of space
        // pixels.
        outRect.right = space;
    }
}
