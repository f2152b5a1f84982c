/*
 * Draws the order status titles as a strip in which one title, held in mPosition, shows in the
 * topic colour with its underline visible. The colour is parsed once in the constructor, so binds
 * only reuse the int. Taps only go to the listener with the list and the position. The caller
 * picks the title through setmPosition and must refresh the list for the change to show.
 */
package com.norsarix.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.interfaces.RecyclerItemClickListener;
import com.norsarix.mine.R;

import java.util.List;

/**
 * The order status strip: one title each, the chosen one in the topic colour and underlined.
 */
public class UserOrderTitleAdapter extends RecyclerView.Adapter<UserOrderTitleAdapter.MyHolder> {
    private Context context;
    private List<String> data;
    /**
     * The parsed colour int, used by both setTextColor and setBackgroundColor.
     */
    private int topicColor;
    /**
     * Defaults to 0, so the first title shows as chosen until setmPosition is called.
     */
    private int mPosition;
    private RecyclerView mRecyclerView;
    private RecyclerItemClickListener onRecyclerItemClickListener;

    class MyHolder extends RecyclerView.ViewHolder {
        TextView title;
        View line;

        public MyHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.status_text);
            line = itemView.findViewById(R.id.view_visible);
        }
    }

    /**
     * The callers pass the stored topic colour with "002FA7" (no '#') as their fallback; both forms
     * are taken.
     */
    public UserOrderTitleAdapter(Context context, List<String> data, String topicColor) {
        this.context = context;
        this.data = data;
        // A leading '#' is added when missing, so "FF0000" becomes "#FF0000", and a value already
        // starting with '#' is used as is. Any other form Color.parseColor cannot read throws
        // while the adapter is being built.
        this.topicColor = Color.parseColor(topicColor.startsWith("#") ? topicColor : "#" + topicColor);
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
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.user_order_title_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.title.setText(data.get(position));
        boolean chosen = position == mPosition;
        // Unchosen titles use the fixed #333333 instead of the topic colour.
        holder.title.setTextColor(chosen ? topicColor : Color.parseColor("#333333"));
        // The underline always gets the topic colour, and only its visibility depends on the
        // choice. INVISIBLE keeps its space in the layout.
        holder.line.setBackgroundColor(topicColor);
        holder.line.setVisibility(chosen ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerItemClickListener != null) {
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
