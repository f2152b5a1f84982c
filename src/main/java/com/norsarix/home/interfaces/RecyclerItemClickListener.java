package com.norsarix.home.interfaces;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Taps on a list row or on one of its controls, with the row's position.
 */
public interface RecyclerItemClickListener {
    void onItemClick(RecyclerView parent, View view, int position);

    void onItemCountIncreaseClick(RecyclerView parent, View view, int position);

    void onItemCountDecreateClick(RecyclerView parent, View view, int position);

    void onDelItemClick(RecyclerView parent, View view, int position);

    void onAllMsgItemClick(RecyclerView parent, View view, int position);

    void onPayItemClick(RecyclerView parent, View view, int position);
}
