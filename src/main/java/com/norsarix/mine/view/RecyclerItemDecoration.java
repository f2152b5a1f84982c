/*
 * Sets a bottom offset of space pixels under each list row whose adapter position is before the
 * last item, so the gap sits between rows and never after the final one.
 */
package com.norsarix.mine.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space in pixels below each row of a vertical list but the last.
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public RecyclerItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Example: with 5 items and space 8, positions 0 to 3 get 8px below and position 4 gets 0;
        // a view with no adapter position (-1) is also below 4, so it gets the gap.
        outRect.bottom = position < state.getItemCount() - 1 ? space : 0;
    }
}
