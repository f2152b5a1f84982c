/*
 * Shows the goods of one order found by search. It uses the same row layout and fields as the
 * order details list, plus a value label built from the item's green value. Pictures fall back
 * from SKU to SPU when the SKU one is empty. Taps go to an optional listener with the list and the
 * bound position. The value label's visibility comes from a shared SaaSUtils constant, so that one
 * setting decides it for every row.
 */
package com.norsarix.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.interfaces.RecyclerItemClickListener;
import com.norsarix.mine.R;
import com.norsarix.mvp.bean.OrderSearchEntity;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.SaaSUtils;

import java.util.List;

/**
 * The goods of one order found by a search, in the rows of the order list.
 */
public class RecyclerOrderSearchAdapter extends RecyclerView.Adapter<RecyclerOrderSearchAdapter.MyHolder> {
    private Context context;
    private List<OrderSearchEntity.DataBean.UserOrderItemInfoDTOSBean> data;
    private RecyclerView mRecyclerView;
    private RecyclerItemClickListener onRecyclerItemClickListener;

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name, select, price, value, count, status;

        public MyHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.order_rv_item_img);
            name = itemView.findViewById(R.id.order_rv_item_name);
            select = itemView.findViewById(R.id.order_rv_item_select);
            price = itemView.findViewById(R.id.order_rv_item_price);
            // The value label has its own id, outside the order_rv_item_ prefix used by the other
            // views of this row layout.
            value = itemView.findViewById(R.id.value);
            count = itemView.findViewById(R.id.order_rv_item_count);
            status = itemView.findViewById(R.id.order_rv_item_status);
        }
    }

    public RecyclerOrderSearchAdapter(Context context, List<OrderSearchEntity.DataBean.UserOrderItemInfoDTOSBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(RecyclerItemClickListener listener) {
        this.onRecyclerItemClickListener = listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured from the parent so the listener receives the RecyclerView the tap came from.
        mRecyclerView = (RecyclerView) parent;
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.user_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        OrderSearchEntity.DataBean.UserOrderItemInfoDTOSBean item = data.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(mRecyclerView, v, position);
                }
            }
        });
        holder.name.setText(item.getSkuName());
        // A null or empty SKU picture falls back to the SPU picture. For example, skuPic "" with
        // spuPic set loads the SPU image.
        GlideLoadUtils.loadCircleImageDp8(context, TextUtils.isEmpty(item.getSkuPic()) ? item.getSpuPic() : item.getSkuPic(), holder.img);
        holder.select.setText(item.getSkuAttrsVals());
        holder.count.setText(context.getResources().getString(R.string.quantity, item.getSkuQuantity()));
        holder.price.setText(item.getSkuPrice());
        // Visibility comes from SaaSUtils.HIDDEN rather than from the item, so every row follows
        // that one constant.
        holder.value.setVisibility(SaaSUtils.HIDDEN);
        // The text is filled in whatever the visibility: the green value as concatenated, followed
        // by "V".
        holder.value.setText(item.getGreenValue() + "V");
        // Status is hidden on every bind so that recycled rows never show one.
        holder.status.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
