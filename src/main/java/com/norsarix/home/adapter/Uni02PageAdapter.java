/*
 * Shows the uni02 mall's goods grid: image, name, discount price and a sales line per DataDTO. The
 * RecyclerView is captured in onAttachedToRecyclerView, and the click listener is set through
 * setOnItemClickListener. Each tap is reported with that RecyclerView, the tapped view and the
 * row's current position. setData only swaps the list, so the caller must notify the adapter
 * afterwards, for example when a new page arrives.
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
import com.norsarix.home.interfaces.RecyclerItemClickListener;
import com.norsarix.mvp.bean.Uni02PageEntity;
import com.norsarix.utils.GlideLoadUtils;

import java.util.List;

/**
 * The uni02 mall's goods grid; taps go to the listener with the row's position.
 */
public class Uni02PageAdapter extends RecyclerView.Adapter<Uni02PageAdapter.MyHolder> {
    private final Context context;
    /**
     * This field is not final because setData replaces the list; it must stay non-null, since
     * getItemCount calls size() on it.
     */
    private List<Uni02PageEntity.DataDTO> data;
    private RecyclerItemClickListener listener;
    /**
     * This stays null until the adapter is attached, which happens before any row can be tapped.
     */
    private RecyclerView recyclerView;

    public Uni02PageAdapter(Context context, List<Uni02PageEntity.DataDTO> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<Uni02PageEntity.DataDTO> data) {
        this.data = data;
    }

    public void setOnItemClickListener(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.uni02top_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        Uni02PageEntity.DataDTO item = data.get(position);
        holder.name.setText(item.getName());
        holder.price.setText(item.getDiscountPrice());
        // The sales line wraps the volume in a prefix and a suffix, so a volume of 12 shows the
        // prefix, then 12, then the suffix.
        holder.sales.setText("已售" + item.getSaleVolume() + "件");
        GlideLoadUtils.loadCustRoundCircleImage(context, item.getImg(), holder.img, 16);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition is read at tap time, not at bind time, so rows that move
                // after inserts or removals still report where they are now. It is -1 while the
                // row is not part of the adapter.
                listener.onItemClick(recyclerView, v, holder.getAdapterPosition());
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
        TextView price;
        TextView sales;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.uni02_top_img);
            name = itemView.findViewById(R.id.uni02_top_name);
            price = itemView.findViewById(R.id.uni02_top_price);
            sales = itemView.findViewById(R.id.uni02_top_salesNum);
        }
    }
}
