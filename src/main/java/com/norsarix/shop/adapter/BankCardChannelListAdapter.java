/*
 * Fills one bank_card_channel_list row per card from the payment-channel reply, showing bank name,
 * card number and checked state. The list is held by reference, so changes the caller makes to the
 * cards appear once the list is redrawn. The adapter itself never changes a card's checked flag.
 */
package com.norsarix.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.interfaces.RecyclerItemClickListener;
import com.norsarix.mvp.bean.PaymentChannelEntity;
import com.norsarix.shop.R;

import java.util.List;

/**
 * The user's bound bank cards on the cashier, one row each (bank and card number), with its
 * checked state. A row tap goes to onPayItemClick; the cashier does the checking.
 */
public class BankCardChannelListAdapter extends RecyclerView.Adapter<BankCardChannelListAdapter.ViewHolder> {
    private final Context context;
    private List<PaymentChannelEntity.DataBean.PayWaysBean.ParamsBean.BindCardListBean> list;
    private RecyclerItemClickListener listener;
    /**
     * Set when the adapter is attached and passed to the listener; it stays null until then.
     */
    private RecyclerView recyclerView;

    public BankCardChannelListAdapter(Context context, List<PaymentChannelEntity.DataBean.PayWaysBean.ParamsBean.BindCardListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<PaymentChannelEntity.DataBean.PayWaysBean.ParamsBean.BindCardListBean> list) {
        // Only swaps the reference and makes no notify call, so rows already on screen keep their
        // old content until the adapter is notified.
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.bank_card_channel_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        PaymentChannelEntity.DataBean.PayWaysBean.ParamsBean.BindCardListBean card = list.get(position);
        holder.name.setText(card.getBankName());
        holder.cardNum.setText(card.getCardNo());
        // setChecked runs on every bind, so a recycled row never keeps the previous card's state.
        holder.checkBox.setChecked(card.isChecked());
        // A new listener is set on each bind, replacing the one from the holder's last card.
        holder.border.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time instead of being captured at bind time, so
                    // the index stays right after rows move. It is RecyclerView.NO_POSITION (-1)
                    // if the row is being removed.
                    listener.onPayItemClick(recyclerView, v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View border;
        final TextView name;
        final TextView cardNum;
        final CheckBox checkBox;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            border = itemView.findViewById(R.id.channel_border);
            name = itemView.findViewById(R.id.channel_tv);
            cardNum = itemView.findViewById(R.id.channel_card_num);
            checkBox = itemView.findViewById(R.id.channel_cb);
        }
    }
}
