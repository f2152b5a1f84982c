/*
 * Binds a list of special goods into RecyclerView rows: each row shows a rounded image, name,
 * subtitle, discount price and a points label, and a tap opens the goods page through JumpUtils
 * with the item's id. The adapter keeps the list and context it was built with, and every bind and
 * count reads the caller's list.
 */
package com.norsarix.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.R;
import com.norsarix.mvp.bean.HomeSpecialGoodsEntity;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.JumpUtils;
import com.norsarix.utils.SaaSUtils;

import java.util.List;

public class McMarketTwoGoodsStyleAdapter extends RecyclerView.Adapter<McMarketTwoGoodsStyleAdapter.MyHolder>{
    /**
     * The adapter stores the caller's list rather than a copy, so edits to it show once the
     * adapter is notified.
     */
    private List<HomeSpecialGoodsEntity.DataDTO> data;
    private Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public McMarketTwoGoodsStyleAdapter(Context context, List<HomeSpecialGoodsEntity.DataDTO> data) {
        this.context = context;
        this.data=data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout attributes on the item's root are not applied from the
        // parent, and RecyclerView gives the row default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.marketing_two_goods_style_item, null);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        // Corners are rounded by 8 dp converted to pixels for the current density, so the radius
        // looks the same on every screen.
        GlideLoadUtils.loadRoundCircleImage(context, data.get(position).getImg(), holder.markTwoGoodsItemIm, DisplayUtils.dp2px(context, 8));

        holder.markOneGoodsItemName.setText(data.get(position).getName());
        holder.markOneGoodsItemDescription.setText(data.get(position).getSubName());
        holder.markOneGoodsItemPrice.setText(data.get(position).getDiscountPrice());

        // Visibility comes from SaaSUtils.HIDDEN, and the text is set either way; for example, an
        // integral of 120 reads 120V.
        holder.value.setVisibility(SaaSUtils.HIDDEN);
        holder.value.setText(data.get(position).getDiscountIntegral()+ "V");


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time picks the item, and the jump type is
                    // always goods.
                    JumpUtils.toJump(context, "goods", data.get(position).getId());
                }
            });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView markTwoGoodsItemIm;
        private TextView markOneGoodsItemName;
        private TextView markOneGoodsItemDescription;
        private TextView markOneGoodsItemPrice;
        private TextView markTwoGoodsItemBtn;
        private TextView value;

        public MyHolder(View itemView) {
            super(itemView);
            markTwoGoodsItemIm = itemView.findViewById(R.id.mark_two_goods_item_im);
            markOneGoodsItemName = itemView.findViewById(R.id.mark_one_goods_item_name);
            markOneGoodsItemDescription = itemView.findViewById(R.id.mark_one_goods_item_description);
            markOneGoodsItemPrice = itemView.findViewById(R.id.mark_one_goods_item_price);
            value = itemView.findViewById(R.id.value);
            markTwoGoodsItemBtn = itemView.findViewById(R.id.mark_two_goods_item_btn);

        }


    }

}
