/*
 * Lists text reasons with one marked as chosen, and forwards taps to a listener. The chosen index
 * lives in mPosition and is set by the caller through setmPosition. A tap does not change it here,
 * so the caller must set it and refresh the list for the mark to move. Both branches of the bind
 * set colour and tick visibility, so a reused row never keeps an old mark.
 */
package com.norsarix.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.interfaces.RecyclerItemClickListener;
import com.norsarix.mine.R;

import java.util.List;

/**
 * The reasons of a bottom sheet (cancel an order, ask for after-sales): one row each, the chosen
 * row ticked and written in the topic colour.
 */
public class OrderCancelAdapter extends RecyclerView.Adapter<OrderCancelAdapter.MyHolder> {
    private Context context;
    private List<String> data;
    /**
     * Parsed on each bind of the chosen row, so it must be a form Color.parseColor accepts, such
     * as "#RRGGBB". Any other form makes parsing throw IllegalArgumentException.
     */
    private String topicColor;
    /**
     * Starts at 0, so the first reason shows as chosen until setmPosition is called. A value
     * outside the list marks no row.
     */
    private int mPosition;
    private RecyclerView mRecyclerView;
    private RecyclerItemClickListener onRecyclerItemClickListener;

    class MyHolder extends RecyclerView.ViewHolder {
        TextView text;
        ImageView tick;

        public MyHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.order_dialog_item);
            tick = itemView.findViewById(R.id.order_dialog_item_img);
        }
    }

    public OrderCancelAdapter(Context context, List<String> data, String topicColor) {
        this.context = context;
        this.data = data;
        this.topicColor = topicColor;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public void setOnItemClickListener(RecyclerItemClickListener listener) {
        this.onRecyclerItemClickListener = listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mRecyclerView = (RecyclerView) parent;
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.order_dialog_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.text.setText(data.get(position));
        if (position == mPosition) {
            holder.text.setTextColor(Color.parseColor(topicColor));
            holder.tick.setColorFilter(Color.parseColor(topicColor));
            holder.tick.setVisibility(View.VISIBLE);
        } else {
            holder.text.setTextColor(Color.parseColor("#333333"));
            // INVISIBLE rather than GONE keeps the tick's space in the layout.
            holder.tick.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerItemClickListener != null) {
                    // Sends the position captured at bind time, together with the RecyclerView
                    // taken in onCreateViewHolder.
                    onRecyclerItemClickListener.onItemClick(mRecyclerView, v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
