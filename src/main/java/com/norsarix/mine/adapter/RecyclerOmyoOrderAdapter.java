/*
 * Shows the goods of one order inside an order list row: picture, name, price and quantity. Taps
 * go to an optional listener with the RecyclerView and the bound position. The row layout is
 * shared with the order detail and search adapters. Here its status view is hidden on every bind,
 * so recycled rows never show a status.
 */
package com.norsarix.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.interfaces.RecyclerItemClickListener;
import com.norsarix.mine.R;
import com.norsarix.mvp.bean.UserOrderOmyoEntity;
import com.norsarix.utils.GlideLoadUtils;

import java.util.List;

/**
 * The goods of one omyo order, in the rows of an order list.
 */
public class RecyclerOmyoOrderAdapter extends RecyclerView.Adapter<RecyclerOmyoOrderAdapter.MyHolder> {
    private Context context;
    private List<UserOrderOmyoEntity.DataBean.OmyoOrderItemsBean> data;
    private int type;
    /**
     * The parent of the created holders, passed to the listener so it knows which list was tapped.
     */
    private RecyclerView mRecyclerView;
    private RecyclerItemClickListener onRecyclerItemClickListener;

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name, price, count, status;

        public MyHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.order_rv_item_img);
            name = itemView.findViewById(R.id.order_rv_item_name);
            price = itemView.findViewById(R.id.order_rv_item_price);
            count = itemView.findViewById(R.id.order_rv_item_count);
            status = itemView.findViewById(R.id.order_rv_item_status);
        }
    }

    public RecyclerOmyoOrderAdapter(Context context, List<UserOrderOmyoEntity.DataBean.OmyoOrderItemsBean> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    public void setOnItemClickListener(RecyclerItemClickListener listener) {
        this.onRecyclerItemClickListener = listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mRecyclerView = (RecyclerView) parent;
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.user_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        UserOrderOmyoEntity.DataBean.OmyoOrderItemsBean item = data.get(position);
        // The listener is looked up at click time, so one set after binding still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(mRecyclerView, v, position);
                }
            }
        });
        holder.name.setText(item.getSkuName());
        GlideLoadUtils.loadCircleImageDp8(context, item.getSkuPic(), holder.img);
        // The quantity is the format argument of the quantity string resource, so the wording and
        // number format come from that resource's pattern, not from a fixed prefix.
        holder.count.setText(context.getResources().getString(R.string.quantity, item.getSkuQuantity()));
        // The price string is shown exactly as it comes, with no currency sign added, unlike the
        // after-sales rows.
        holder.price.setText(item.getSkuPrice());
        holder.status.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
