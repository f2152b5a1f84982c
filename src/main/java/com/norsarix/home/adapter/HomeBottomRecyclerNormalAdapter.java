/*
 * Fills a goods tab's list with a name and an image per entry; rows have no click handling. The
 * list may be null, for example before the tab's goods arrive, and then the adapter reports zero
 * rows.
 */
package com.norsarix.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.R;
import com.norsarix.mvp.bean.HomeGoodsEntity;
import com.norsarix.utils.GlideLoadUtils;

import java.util.List;

/**
 * A goods tab's list before its goods arrive: a null list shows no rows.
 */
public class HomeBottomRecyclerNormalAdapter extends RecyclerView.Adapter<HomeBottomRecyclerNormalAdapter.MyHolder> {
    private final Context context;
    /**
     * Unlike the other goods adapters, this one accepts null here, and getItemCount handles that
     * case.
     */
    private final List<HomeGoodsEntity.DataBean> data;

    public HomeBottomRecyclerNormalAdapter(Context context, List<HomeGoodsEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.home_bottom_recycler_normal_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, so when this runs the list is
        // non-null and holds the position.
        holder.name.setText(data.get(position).getName());
        // This uses loadImage, not the rounded-corner loader the other goods cards use.
        GlideLoadUtils.loadImage(context, data.get(position).getImg(), holder.img);
    }

    @Override
    public int getItemCount() {
        // With a null list this returns 0, so onBindViewHolder is never reached.
        return data == null ? 0 : data.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.waterfall_img);
            name = itemView.findViewById(R.id.waterfall_name);
        }
    }
}
