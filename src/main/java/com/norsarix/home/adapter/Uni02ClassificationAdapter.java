/*
 * Lists the sub-catalogs of a catalog, each with an icon and a name. onBindViewHolder fills a row
 * from the DataBean at its position. A tap starts Uni02ClassificationListActivity with the
 * sub-catalog's name under "name" and its id under "catalogId", so the next screen can show its
 * title and load its goods.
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
import com.norsarix.home.view.activity.Uni02ClassificationListActivity;
import com.norsarix.mvp.bean.Uni02ClassificationEntity;
import com.norsarix.utils.GlideLoadUtils;

import java.util.List;

/**
 * A catalog's sub-catalogs; a tap lists the goods of the one tapped.
 */
public class Uni02ClassificationAdapter extends RecyclerView.Adapter<Uni02ClassificationAdapter.MyHolder> {
    private final Context context;
    /**
     * The list is kept by reference and must be non-null; getItemCount reads it directly.
     */
    private final List<Uni02ClassificationEntity.DataBean> data;

    public Uni02ClassificationAdapter(Context context, List<Uni02ClassificationEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // uni02_classification_item must contain the two ids MyHolder looks up, the same ids
        // Uni02ClassifyAdapter reads from its own layout.
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.uni02_classification_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Kept in a local so each click sends the name and id of the sub-catalog this row was
        // bound to.
        Uni02ClassificationEntity.DataBean item = data.get(position);
        holder.name.setText(item.getName());
        GlideLoadUtils.loadImage(context, item.getImg(), holder.img);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, Uni02ClassificationListActivity.class);
            // Both extras come from the same item, so the title shown and the goods loaded stay in
            // step.
            intent.putExtra("name", item.getName());
            intent.putExtra("catalogId", item.getId());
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

        MyHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.uni02_cls_im);
            name = itemView.findViewById(R.id.uni02_cls_tv);
        }
    }
}
