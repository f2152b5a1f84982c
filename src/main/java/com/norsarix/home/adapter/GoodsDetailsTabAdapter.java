/*
 * Draws the details screen's section tabs from a list of titles and reports taps to a
 * RecyclerItemClickListener. The chosen index is kept in mPosition, and onBindViewHolder compares
 * each row with it, so a caller moves the highlight by calling setmPosition and then notifying.
 * The RecyclerView captured in onAttachedToRecyclerView is handed back with each click.
 */
package com.norsarix.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.R;
import com.norsarix.home.interfaces.RecyclerItemClickListener;

import java.util.List;

/**
 * The details screen's section tabs; the tab at mPosition is drawn in the topic colour and
 * underlined.
 */
public class GoodsDetailsTabAdapter extends RecyclerView.Adapter<GoodsDetailsTabAdapter.MyHolder> {
    private final Context context;
    private final List<String> data;
    private final String topicColor;
    /**
     * May stay null, in which case taps are ignored.
     */
    private RecyclerItemClickListener listener;
    private RecyclerView recyclerView;
    /**
     * Starts at 0, so the first tab is highlighted before any call to setmPosition.
     */
    private int mPosition = 0;

    public GoodsDetailsTabAdapter(Context context, List<String> data, String topicColor) {
        this.context = context;
        this.data = data;
        this.topicColor = topicColor;
    }

    public void setOnItemClickListener(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does not redraw; the caller notifies the adapter.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.details_tab_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.text.setText(data.get(position));
        boolean chosen = position == mPosition;
        // topicColor must be a string that Color.parseColor accepts, such as #RRGGBB, or it
        // throws. With mPosition 2, row 2 gets the topic colour and the other rows get #333333.
        holder.text.setTextColor(chosen ? Color.parseColor(topicColor) : Color.parseColor("#333333"));
        holder.border.setBackgroundColor(Color.parseColor(topicColor));
        // INVISIBLE rather than GONE keeps the underline's space in the layout.
        holder.border.setVisibility(chosen ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time, so moves since the bind are reflected; it
                // may be NO_POSITION (-1) while the row's data is changing.
                listener.onItemClick(recyclerView, v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView text;
        View border;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.details_item_text);
            border = itemView.findViewById(R.id.details_item_border);
        }
    }
}
