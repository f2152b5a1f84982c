/*
 * Shows the goods of an order that has not shipped as read-only rows. The constructor takes the
 * list, onCreateViewHolder inflates one row layout, and MyHolder finds its five views once.
 * onBindViewHolder then fills them from the item at that position. No click listener is set, so
 * rows only display. The list is kept by reference, so changes to it show once the caller notifies
 * the adapter.
 */
package com.norsarix.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.mine.R;
import com.norsarix.mvp.bean.AfterSalesItemsEntity;
import com.norsarix.utils.GlideLoadUtils;

import java.util.List;

/**
 * The items of an order not shipped yet: a refund covers all of them, so nothing is chosen here.
 */
public class ApplyAfterSalesNotShippAdapter extends RecyclerView.Adapter<ApplyAfterSalesNotShippAdapter.MyHolder> {
    private Context context;
    /**
     * Kept as the caller's own list, not copied. Its size is the row count, so it must not be
     * null.
     */
    private List<AfterSalesItemsEntity.DataDTO.GoodsItemListDTO> data;

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView im;
        TextView name, description, price, num;

        public MyHolder(View itemView) {
            super(itemView);
            im = itemView.findViewById(R.id.after_sales_item_im);
            name = itemView.findViewById(R.id.after_sales_item_name);
            description = itemView.findViewById(R.id.after_sales_item_description);
            price = itemView.findViewById(R.id.after_sales_item_price);
            num = itemView.findViewById(R.id.after_sales_item_num);
        }
    }

    public ApplyAfterSalesNotShippAdapter(Context context, List<AfterSalesItemsEntity.DataDTO.GoodsItemListDTO> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.after_sales_not_shipp_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        AfterSalesItemsEntity.DataDTO.GoodsItemListDTO item = data.get(position);
        // Loads the picture through the shared Glide helper with 8 as its last argument, the same
        // value the shipped-items rows use.
        GlideLoadUtils.loadRoundCircleImage(context, item.getSkuPic(), holder.im, 8);
        holder.name.setText(item.getSkuName());
        holder.description.setText(item.getSkuAttrsVals());
        // Price and quantity are concatenated unformatted: a price of 12.50 gives "￥12.50" and a
        // quantity of 2 gives "x2".
        holder.price.setText("￥" + item.getSkuPrice());
        holder.num.setText("x" + item.getSkuQuantity());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
