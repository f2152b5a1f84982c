package com.norsarix.mine.interfaces;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tap on a list row, with the row's position.
 */
public interface MineRecyclerItemClickListener {
    void onItemClick(RecyclerView parent, View view, int position);
}
