/*
 * Shows each good of an order on its details page: picture, name, chosen attributes, price and
 * quantity, with the status line hidden. The picture falls back from the SKU image to the SPU
 * image when the first is empty. Taps go to an optional listener with the list and the bound
 * position. The row layout is the same one the omyo and search adapters fill.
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
import com.norsarix.mvp.bean.UserOrderDetailEntity;
import com.norsarix.utils.GlideLoadUtils;

import java.util.List;

/**
 * The goods of the order shown on the order details page.
 */
public class RecyclerOrderDetailAdapter extends RecyclerView.Adapter<RecyclerOrderDetailAdapter.MyHolder> {
    private Context context;
    private List<UserOrderDetailEntity.DataBean.UserOrderItemInfoDTOSBean> data;
    private UserOrderDetailEntity.DataBean orderInfo;
    private RecyclerView mRecyclerView;
    private RecyclerItemClickListener onRecyclerItemClickListener;

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name, select, price, count, status;

        public MyHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.order_rv_item_img);
            name = itemView.findViewById(R.id.order_rv_item_name);
            select = itemView.findViewById(R.id.order_rv_item_select);
            price = itemView.findViewById(R.id.order_rv_item_price);
            count = itemView.findViewById(R.id.order_rv_item_count);
            status = itemView.findViewById(R.id.order_rv_item_status);
        }
    }

    public RecyclerOrderDetailAdapter(Context context, List<UserOrderDetailEntity.DataBean.UserOrderItemInfoDTOSBean> data, UserOrderDetailEntity.DataBean orderInfo) {
        this.context = context;
        this.data = data;
        this.orderInfo = orderInfo;
    }

    public void setOnItemClickListener(RecyclerItemClickListener listener) {
        this.onRecyclerItemClickListener = listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured from the parent so that clicks can report the RecyclerView they came from.
        mRecyclerView = (RecyclerView) parent;
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.user_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        UserOrderDetailEntity.DataBean.UserOrderItemInfoDTOSBean item = data.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the list work without a listener. The position sent is the
                // one bound, not one looked up at click time.
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(mRecyclerView, v, position);
                }
            }
        });
        holder.name.setText(item.getSkuName());
        // TextUtils.isEmpty treats null and "" alike, so an item missing its SKU picture in either
        // way shows the SPU picture. For example, skuPic null with spuPic set loads the SPU image.
        GlideLoadUtils.loadCircleImageDp8(context, TextUtils.isEmpty(item.getSkuPic()) ? item.getSpuPic() : item.getSkuPic(), holder.img);
        // The item's attribute values are shown as one string, just as given.
        holder.select.setText(item.getSkuAttrsVals());
        // Quantity goes through the quantity string resource, so its wording and number format
        // come from that resource.
        holder.count.setText(context.getResources().getString(R.string.quantity, item.getSkuQuantity()));
        holder.price.setText(item.getSkuPrice());
        // Hidden on every bind so that recycled rows cannot show a status.
        holder.status.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
