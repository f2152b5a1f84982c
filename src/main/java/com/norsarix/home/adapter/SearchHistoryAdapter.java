/*
 * Shows past search strings as clickable tags. onCreateViewHolder records the RecyclerView it was
 * created in. onBindViewHolder sets each tag's text and reports taps to the listener with that
 * RecyclerView, the tapped view and the bound position. The placeholder entry is shown with the
 * "more" label only while showBottomIcon is false. None of the setters notify the adapter, so
 * after setmData or setShowBottomIcon the caller must refresh the list itself.
 */
package com.norsarix.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.R;
import com.norsarix.home.interfaces.Uni02RecyclerItemClickListener;

import java.util.List;

/**
 * Past searches as tags. The caller may end a shortened list with the entry "占位符", shown as a
 * "more" tag that asks the caller to expand the list (setShowBottomIcon(true) once expanded).
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.MyHolder> {
    private static final String PLACEHOLDER = "占位符";
    private Context context;
    private List<String> mData;
    private boolean showBottomIcon;
    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first tag is created; a
     * tap can only happen after that.
     */
    private RecyclerView mRecyclerView;
    private Uni02RecyclerItemClickListener onItemClickListener;

    class MyHolder extends RecyclerView.ViewHolder {
        TextView text;

        public MyHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.search_hint_item_text);
        }
    }

    public SearchHistoryAdapter(Context context, List<String> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setOnItemClickListener(Uni02RecyclerItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public boolean isShowBottomIcon() {
        return showBottomIcon;
    }

    public void setShowBottomIcon(boolean showBottomIcon) {
        this.showBottomIcon = showBottomIcon;
    }

    public void setmData(List<String> mData) {
        this.mData = mData;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast assumes the parent is a RecyclerView.
        mRecyclerView = (RecyclerView) parent;
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.search_hint_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        String text = mData.get(position);
        // TextUtils.equals is null-safe, so a null entry simply fails the check. Once
        // showBottomIcon is true, every entry is shown as it is, including one equal to
        // PLACEHOLDER.
        holder.text.setText(!showBottomIcon && TextUtils.equals(text, PLACEHOLDER) ? "更多" : text);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener gets the position this tag was bound at, and it has to map that
                    // position back to mData itself.
                    onItemClickListener.onItemClick(mRecyclerView, v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mData must be non-null.
        return mData.size();
    }
}
