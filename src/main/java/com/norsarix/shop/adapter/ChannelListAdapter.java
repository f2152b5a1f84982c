/*
 * Fills one channel_list row per pay way from the payment-channel reply, showing name, icon and
 * checked state. It shares its row ids and click flow with BankCardChannelListAdapter but also
 * loads an icon through GlideLoadUtils. The adapter never changes a way's checked flag itself.
 */
package com.norsarix.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.interfaces.RecyclerItemClickListener;
import com.norsarix.mvp.bean.PaymentChannelEntity;
import com.norsarix.shop.R;
import com.norsarix.utils.GlideLoadUtils;

import java.util.List;

/**
 * The cashier's ways to pay, one row each, with its checked state. A row tap goes to
 * onPayItemClick; the cashier does the checking.
 */
public class ChannelListAdapter extends RecyclerView.Adapter<ChannelListAdapter.ViewHolder> {
    private final Context context;
    private List<PaymentChannelEntity.DataBean.PayWaysBean> list;
    private RecyclerItemClickListener listener;
    /**
     * Captured on attach and handed to the listener; null before attach.
     */
    private RecyclerView recyclerView;

    public ChannelListAdapter(Context context, List<PaymentChannelEntity.DataBean.PayWaysBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<PaymentChannelEntity.DataBean.PayWaysBean> list) {
        // Replaces the list reference only; without a notify call, the visible rows are not
        // redrawn.
        this.list = list;
    }

    public void setOnItemClickListener(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.channel_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        PaymentChannelEntity.DataBean.PayWaysBean way = list.get(position);
        holder.name.setText(way.getName());
        // Checked state is set from the pay way on each bind, so recycled rows show the current
        // way's state.
        holder.checkBox.setChecked(way.isChecked());
        // A null icon skips the load call entirely.
        if (way.getIcon() != null) {
            GlideLoadUtils.loadImage(context, way.getIcon(), holder.icon);
        }
        holder.border.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the row is tapped, not when it is bound, so it
                    // follows moved rows. It is RecyclerView.NO_POSITION (-1) if the row is
                    // leaving.
                    listener.onPayItemClick(recyclerView, v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View border;
        final ImageView icon;
        final TextView name;
        final CheckBox checkBox;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            border = itemView.findViewById(R.id.channel_border);
            icon = itemView.findViewById(R.id.channel_im);
            name = itemView.findViewById(R.id.channel_tv);
            checkBox = itemView.findViewById(R.id.channel_cb);
        }
    }
}
