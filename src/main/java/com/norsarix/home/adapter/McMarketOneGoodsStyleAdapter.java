/*
 * Binds special-goods entries to item cards for the one-goods marketing layout. Each card shows a
 * rounded image, the name, the discount price and an integral label hidden through
 * SaaSUtils.HIDDEN. A tap passes the type "goods" and the item id to JumpUtils.toJump. The context
 * can be swapped with setContext, and later inflation, image loading and jumps use the new one.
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
 * @Description: 一个商品的营销活动样式
 */
public class McMarketOneGoodsStyleAdapter extends RecyclerView.Adapter<McMarketOneGoodsStyleAdapter.MyHolder>{
    private Context context;
    private List<HomeSpecialGoodsEntity.DataDTO>data;


    public Context getContext() {
        return context;
    }

    /**
     * Affects only holders created and rows bound after the call. Views already bound keep the
     * context they were given.
     */
    public void setContext(Context context) {
        this.context = context;
    }


    public McMarketOneGoodsStyleAdapter(Context context, List<HomeSpecialGoodsEntity.DataDTO> data){
        this.context = context;
        this.data=data;
    }

    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the RecyclerView assigns the layout params on attach.
        View view = LayoutInflater.from(context).inflate(R.layout.marketing_one_goods_style_item,null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
            // The corner radius is 12dp converted to pixels, so it scales with screen density.
            GlideLoadUtils.loadRoundCircleImage(context,data.get(position).getImg(),holder.markOneGoodsItemIm, DisplayUtils.dp2px(context,12));
            holder.markOneGoodsItemName.setText(data.get(position).getName());
            holder.markOneGoodsItemPrice.setText(data.get(position).getDiscountPrice());
        // The label text is set even while hidden, so it is ready if HIDDEN allows it to show.
        holder.value.setVisibility(SaaSUtils.HIDDEN);
        holder.value.setText(data.get(position).getDiscountIntegral() + "V");

            /**
             * 点击跳转（携带type和id）
             */
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time. The id is looked up in the list at
                    // the moment of the tap.
                    JumpUtils.toJump(context,"goods",data.get(position).getId());
                }
            });

    }

    @Override
    public int getItemCount() {
    return data.size();
    }


    /**
     * Finds the four child views once per holder for reuse across binds.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        private ImageView markOneGoodsItemIm;
        private TextView markOneGoodsItemName;
        private TextView markOneGoodsItemPrice;
        private TextView value;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            markOneGoodsItemIm = itemView.findViewById(R.id.mark_one_goods_item_im);
            markOneGoodsItemName = itemView.findViewById(R.id.mark_one_goods_item_name);
            markOneGoodsItemPrice = itemView.findViewById(R.id.mark_one_goods_item_price);
            value = itemView.findViewById(R.id.value);
        }
    }
}
