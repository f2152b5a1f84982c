/*
 * Binds each goods line of an order under confirmation to a row inflated from the
 * confirmordergoods layout. The adapter holds the caller's list by reference and reads it again on
 * every bind, so changes to that list show only after the caller notifies the adapter. A null list
 * yields zero rows. The ViewHolder looks up its seven views once, and onBindViewHolder fills all
 * of them from the item at the bound position.
 */
package com.norsarix.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.mvp.bean.ConfirmOrderEntity;
import com.norsarix.shop.R;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.SaaSUtils;

import java.util.List;

/**
 * The goods of an order being confirmed: picture, name, SKU, price, green value (shown as the
 * mall's SaaSUtils.HIDDEN says, like the screen's) and count; a line that cannot be bought carries
 * the not-available mark.
 */
public class ConfirmOrderGoodsAdapter extends RecyclerView.Adapter<ConfirmOrderGoodsAdapter.ViewHolder> {
    private final Context context;
    /**
     * Kept as given, not copied. It may be null, which getItemCount treats as an empty list.
     */
    private final List<ConfirmOrderEntity.DataDTO.MerchantGoodsInfosDTO.GoodsItemsDTO> list;

    public ConfirmOrderGoodsAdapter(Context context, List<ConfirmOrderEntity.DataDTO.MerchantGoodsInfosDTO.GoodsItemsDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.confirmordergoods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, so the list is non-null here and
        // the index is in range.
        ConfirmOrderEntity.DataDTO.MerchantGoodsInfosDTO.GoodsItemsDTO item = list.get(position);
        GlideLoadUtils.loadImage(context, item.getSkuPic(), holder.image);
        holder.name.setText(item.getSkuName());
        holder.description.setText(item.getSkuAttrsVals());
        // The text is the escaped character followed by getSkuPrice's value as Java string
        // concatenation renders it, so a null price shows as the word null.
        holder.price.setText("\uffe5" + item.getSkuPrice());
        // The label ends in V, so a green value of 12 reads 12V. The text is set whatever
        // visibility the next line gives the view.
        holder.value.setText(item.getGreenValue() + "V");
        holder.value.setVisibility(SaaSUtils.HIDDEN);
        // A count of 3 shows as x3.
        holder.num.setText("x" + item.getCount());
        // A true flag hides the mark and a false flag shows it. Both branches set visibility, so a
        // recycled row never keeps the previous item's mark.
        holder.notAvailable.setVisibility(item.isFlag() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the row's views so that binding needs no findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView notAvailable;
        final TextView name;
        final TextView description;
        final TextView price;
        final TextView value;
        final TextView num;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.confirmordergood_im);
            notAvailable = itemView.findViewById(R.id.confirmordergood_not_available_im);
            name = itemView.findViewById(R.id.confirmordergood_name);
            description = itemView.findViewById(R.id.confirmordergood_description);
            price = itemView.findViewById(R.id.confirmordergood_price);
            value = itemView.findViewById(R.id.confirmordergood_v);
            num = itemView.findViewById(R.id.confirmordergood_num);
        }
    }
}
