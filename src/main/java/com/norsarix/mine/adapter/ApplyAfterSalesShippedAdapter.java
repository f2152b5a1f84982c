/*
 * Shows the goods of a shipped order with one check box each, mirroring each item's checked flag.
 * A tap on the row or on the box is sent to the listener with the RecyclerView and the position.
 * The adapter never changes the flag itself. It only rebinds that row afterwards, so the box shows
 * whatever the listener set. The RecyclerView passed on is the parent captured when a holder is
 * first created, so it is set before any tap can happen.
 */
package com.norsarix.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.interfaces.ApplyAfterSalesItemClickListener;
import com.norsarix.mine.R;
import com.norsarix.mvp.bean.AfterSalesItemsEntity;
import com.norsarix.utils.GlideLoadUtils;

import java.util.List;

/**
 * The items of a shipped order, each with a box showing whether it is part of the return; a tap on
 * the row or the box goes to the listener, which changes the choice.
 */
public class ApplyAfterSalesShippedAdapter extends RecyclerView.Adapter<ApplyAfterSalesShippedAdapter.MyHolder> {
    private Context context;
    private List<AfterSalesItemsEntity.DataDTO.GoodsItemListDTO> data;
    /**
     * Set in onCreateViewHolder from the parent and handed to the listener as the list the tap
     * came from.
     */
    private RecyclerView mRecyclerView;
    /**
     * Optional. When it is null, taps only rebind the row and the box returns to the item's stored
     * flag.
     */
    private ApplyAfterSalesItemClickListener onItemClickListener;

    class MyHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        ImageView im;
        TextView name, description, price, num;

        public MyHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.after_sales_item_checkBox);
            im = itemView.findViewById(R.id.after_sales_item_im);
            name = itemView.findViewById(R.id.after_sales_item_name);
            description = itemView.findViewById(R.id.after_sales_item_description);
            price = itemView.findViewById(R.id.after_sales_item_price);
            num = itemView.findViewById(R.id.after_sales_item_num);
        }
    }

    public ApplyAfterSalesShippedAdapter(Context context, List<AfterSalesItemsEntity.DataDTO.GoodsItemListDTO> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(ApplyAfterSalesItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mRecyclerView = (RecyclerView) parent;
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.after_sales_shipped_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        AfterSalesItemsEntity.DataDTO.GoodsItemListDTO item = data.get(position);
        GlideLoadUtils.loadRoundCircleImage(context, item.getSkuPic(), holder.im, 8);
        holder.name.setText(item.getSkuName());
        holder.description.setText(item.getSkuAttrsVals());
        holder.price.setText("￥" + item.getSkuPrice());
        holder.num.setText("x" + item.getSkuQuantity());
        // Set on every bind, because a reused holder can still carry the state of an earlier item.
        holder.checkBox.setChecked(item.isChecked());
        // One listener serves both the row and the box, so either tap reaches the same callback
        // with the same position.
        View.OnClickListener toggle = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(mRecyclerView, v, position);
                }
                // This runs even without a listener. A click on the box toggles the box by itself,
                // but the rebind then overwrites it with the item's flag. If the listener flipped
                // the flag to true, the box ends checked; if not, it reverts.
                notifyItemChanged(position);
            }
        };
        holder.itemView.setOnClickListener(toggle);
        holder.checkBox.setOnClickListener(toggle);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
