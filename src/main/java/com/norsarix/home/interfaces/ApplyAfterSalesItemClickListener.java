package com.norsarix.home.interfaces;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tap on a list row, with the row's position.
 */
public interface ApplyAfterSalesItemClickListener {
    void onItemClick(RecyclerView parent, View view, int position);
}
