/*
 * Shows the other goods of the same store as a grid of cards on the goods details screen. Each
 * card has an image, a name and a discount price. onCreateViewHolder inflates a card, MyHolder
 * finds its three views once, and onBindViewHolder fills them from the entry at that position. A
 * tap opens a new details screen for that goods, passing its id in the intent extra "id".
 */
package com.norsarix.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.R;
import com.norsarix.home.view.activity.GoodsDetailsActivity;
import com.norsarix.mvp.bean.GoodsDetailsEntity;
import com.norsarix.utils.GlideLoadUtils;

import java.util.List;

/**
 * The store's other goods on the details screen, three per row; a tap opens one.
 */
public class GoodsDetailsThreeAdapter extends RecyclerView.Adapter<GoodsDetailsThreeAdapter.MyHolder> {
    private final Context context;
    /**
     * The list is read on every bind and count, and is never copied, so changes to it show only
     * after the caller notifies the adapter; it must not be null.
     */
    private final List<GoodsDetailsEntity.DataBean.StoreRecommendBean> data;

    public GoodsDetailsThreeAdapter(Context context, List<GoodsDetailsEntity.DataBean.StoreRecommendBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the card itself while the parent's layout
        // params still size it.
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.three_goods_details_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The entry is held in a local so the click lambda opens the goods this card was bound to.
        GoodsDetailsEntity.DataBean.StoreRecommendBean goods = data.get(position);
        holder.name.setText(goods.getName());
        holder.price.setText(goods.getDiscountPrice());
        GlideLoadUtils.loadCustRoundCircleImage(context, goods.getImg(), holder.img, 16);
        // Each bind sets a new listener, which replaces the one a recycled card still carried for
        // its earlier goods.
        holder.itemView.setOnClickListener(v -> {
            // The intent sets no new-task flag, so context is expected to be an Activity.
            Intent intent = new Intent(context, GoodsDetailsActivity.class);
            intent.putExtra("id", goods.getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView price;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.goods_details_goods_img);
            name = itemView.findViewById(R.id.details_goods_name);
            price = itemView.findViewById(R.id.price_details);
        }
    }
}
