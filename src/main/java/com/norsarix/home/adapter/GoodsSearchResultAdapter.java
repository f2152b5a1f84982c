/*
 * Shows the goods that a catalog or keyword search returns, one row each. A row has an image, a
 * name, a discount price and a sales count. onBindViewHolder fills a row from the DataBean at its
 * position. A tap starts GoodsDetailsActivity with the goods id under the key "id", the same key
 * GoodsDetailsThreeAdapter uses.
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
import com.norsarix.mvp.bean.Uni02ClassificationListEntity;
import com.norsarix.utils.GlideLoadUtils;

import java.util.List;

/**
 * Goods found by a catalog or a keyword; a tap opens the goods details.
 */
public class GoodsSearchResultAdapter extends RecyclerView.Adapter<GoodsSearchResultAdapter.MyHolder> {
    private final Context context;
    /**
     * This is the caller's live list, not a copy; it must be non-null, and the caller must notify
     * the adapter after changing it.
     */
    private final List<Uni02ClassificationListEntity.DataBean> data;

    public GoodsSearchResultAdapter(Context context, List<Uni02ClassificationListEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.goods_search_result_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The item is kept in a local so the click listener stays tied to the goods bound here,
        // even after the holder is recycled and bound again.
        Uni02ClassificationListEntity.DataBean item = data.get(position);
        holder.name.setText(item.getName());
        holder.price.setText(item.getDiscountPrice());
        // The sales text is the label prefix followed by the volume, so a volume of 35 shows the
        // prefix then 35.
        holder.sales.setText("销量:" + item.getSaleVolume());
        GlideLoadUtils.loadCustRoundCircleImage(context, item.getImg(), holder.img, 16);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, GoodsDetailsActivity.class);
            intent.putExtra("id", item.getId());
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
        TextView sales;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            // These ids must exist in goods_search_result_layout; otherwise findViewById returns
            // null and the first setText in onBindViewHolder throws.
            img = itemView.findViewById(R.id.uni02_top_img);
            name = itemView.findViewById(R.id.uni02_top_name);
            price = itemView.findViewById(R.id.uni02_top_price);
            sales = itemView.findViewById(R.id.uni02_top_salesNum);
        }
    }
}
