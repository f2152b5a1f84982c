/*
 * Shows the uni02 mall's navigation grid, with a circular icon and a name per NavigationListDTO. A
 * tap passes the entry's jump type and jump URL to JumpUtils.toJump, which decides where to go.
 * Entries missing either value do nothing when tapped.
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
import com.norsarix.mvp.bean.Uni02Entity;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.JumpUtils;

import java.util.List;

/**
 * The uni02 mall's navigation grid: icon and name, a tap follows the entry's jump.
 */
public class Uni02ClassifyAdapter extends RecyclerView.Adapter<Uni02ClassifyAdapter.MyHolder> {
    private final Context context;
    /**
     * The list is not copied and must be non-null.
     */
    private final List<Uni02Entity.DataDTO.NavigationListDTO> data;

    public Uni02ClassifyAdapter(Context context, List<Uni02Entity.DataDTO.NavigationListDTO> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.uni02_classify_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        Uni02Entity.DataDTO.NavigationListDTO item = data.get(position);
        holder.name.setText(item.getName());
        // Icons are loaded round with loadCircleImage, unlike the rounded-corner goods cards.
        GlideLoadUtils.loadCircleImage(context, item.getImg(), holder.img);
        holder.itemView.setOnClickListener(v -> {
            // Both values are required: an entry with only a type, or only a URL, ignores the tap
            // and does not call JumpUtils with a null.
            if (item.getJumpType() != null && item.getJumpUrl() != null) {
                JumpUtils.toJump(context, item.getJumpType(), item.getJumpUrl());
            }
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
            // These are the same ids Uni02ClassificationAdapter reads, so uni02_classify_item must
            // declare both.
            img = itemView.findViewById(R.id.uni02_cls_im);
            name = itemView.findViewById(R.id.uni02_cls_tv);
        }
    }
}
