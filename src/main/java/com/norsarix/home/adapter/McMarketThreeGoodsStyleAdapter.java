/*
 * Binds special-goods entries to item cards for the three-goods marketing layout. Each card shows
 * a rounded image, the name, the discount price and an integral label whose visibility comes from
 * SaaSUtils.HIDDEN. A tap passes the type "goods" and the item id to JumpUtils.toJump. setContext
 * replaces the context used for later inflation, image loading and jumps.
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
import com.norsarix.mvp.bean.HomeSpecialGoodsEntity;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.JumpUtils;
import com.norsarix.utils.SaaSUtils;

import java.util.List;

/**
 * @Description: 三个商品的营销活动样式
 */
public class McMarketThreeGoodsStyleAdapter extends RecyclerView.Adapter<McMarketThreeGoodsStyleAdapter.MyHolder>{
    private Context context;
    private List<HomeSpecialGoodsEntity.DataDTO> data;


    public Context getContext() {
        return context;
    }

    /**
     * Views already created keep the context they were inflated with. Only later binds and holders
     * use the new one.
     */
    public void setContext(Context context) {
        this.context = context;
    }


    public McMarketThreeGoodsStyleAdapter(Context context, List<HomeSpecialGoodsEntity.DataDTO> data){
        this.context = context;
        this.data=data;
    }

    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the RecyclerView gives the layout params when the view is
        // attached.
        View view = LayoutInflater.from(context).inflate(R.layout.marketing_three_goods_style_item,null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
            // A 12dp radius converted to pixels rounds the image the same way as the one-goods
            // style.
            GlideLoadUtils.loadRoundCircleImage(context,data.get(position).getImg(),holder.markThreeGoodsItemIm, DisplayUtils.dp2px(context,12));
            holder.markThreeGoodsItemName.setText(data.get(position).getName());
            holder.markThreeGoodsItemPrice.setText(data.get(position).getDiscountPrice());
        // The text is set before the visibility, so the label is filled either way and shows only
        // when HIDDEN allows it.
        holder.value.setText(  (data.get(position).getDiscountIntegral())+"V");
        holder.value.setVisibility(SaaSUtils.HIDDEN);
            /**
             * 点击跳转（携带id）
             */
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener holds the bound position and reads that item's id when tapped.
                    // The card jumps as type "goods".
                    JumpUtils.toJump(context,"goods",data.get(position).getId());
                }
            });
    }

    @Override
    public int getItemCount() {
    // The count follows the list given at construction, which the adapter never replaces.
    return data.size();
    }


    /**
     * Looks up the image, name, price and integral views once, so each bind only sets their
     * contents.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        private ImageView markThreeGoodsItemIm;
        private TextView markThreeGoodsItemName;
        private TextView markThreeGoodsItemPrice;
        private TextView value;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            markThreeGoodsItemIm = itemView.findViewById(R.id.mark_three_goods_item_im);
            markThreeGoodsItemName = itemView.findViewById(R.id.mark_three_goods_item_name);
            markThreeGoodsItemPrice = itemView.findViewById(R.id.mark_three_goods_item_price);
            value = itemView.findViewById(R.id.value);
        }
    }
}
