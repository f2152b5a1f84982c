/*
 * Lists the line items of one order, showing image, name, chosen attributes, quantity, price and
 * an after-sale label. The statusX passed in by the caller picks the label wording: 1 gives refund
 * wording, 2 gives after-sale wording, and any other value hides the label. Each item's
 * serviceStatus picks the stage: "0" hides the label, "1" is in progress and "2" is finished. Item
 * taps are sent to the listener registered with setOnItemClickListener, together with the
 * RecyclerView captured in onCreateViewHolder and the bound position.
 */
package com.norsarix.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.interfaces.RecyclerItemClickListener;
import com.norsarix.mine.R;
import com.norsarix.mvp.bean.UserOrderEntity;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.SaaSUtils;

import java.util.List;

public class RecyclerOrderAdapter extends RecyclerView.Adapter<RecyclerOrderAdapter.MyHolder> implements View.OnClickListener {
    private Context context;
    private List<UserOrderEntity.DataBean.UserOrderItemInfoDTOSBean> data;
    private RecyclerView mRecyclerView;
    /**
     * Fixed at construction and read by every bind; 1 and 2 are the only values that show a label.
     */
    private int statusX;

    class MyHolder extends RecyclerView.ViewHolder{
        ImageView orderRvItemImg;
        TextView orderRvItemName,orderRvItemSelect,orderRvItemPrice,value;
        TextView orderRvItemCount;
        TextView orderRvItemStatus;

        public MyHolder(View itemView) {
            super(itemView);
            orderRvItemImg=itemView.findViewById(R.id.order_rv_item_img);
            orderRvItemName=itemView.findViewById(R.id.order_rv_item_name);
            orderRvItemSelect=itemView.findViewById(R.id.order_rv_item_select);
            orderRvItemPrice=itemView.findViewById(R.id.order_rv_item_price);
            value=itemView.findViewById(R.id.value);
            orderRvItemCount=itemView.findViewById(R.id.order_rv_item_count);
            orderRvItemStatus=itemView.findViewById(R.id.order_rv_item_status);
        }
    }

    /**
     * May stay null; a tap then does nothing.
     */
    private RecyclerItemClickListener onRecyclerItemClickListener;

    //设置条目的监听
    public void setOnItemClickListener(RecyclerItemClickListener listener) {
        this.onRecyclerItemClickListener = listener;
    }

    public RecyclerOrderAdapter(Context context, List<UserOrderEntity.DataBean.UserOrderItemInfoDTOSBean> data, int statusX) {
        this.context=context;
        this.data=data;
        this.statusX=statusX;
    }

    @Override
    public RecyclerOrderAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView passes itself as the parent, so the cast holds; the reference is handed
        // back to the item listener on each tap.
        mRecyclerView = (RecyclerView) parent;
        View view=LayoutInflater.from(context).inflate(R.layout.user_order_item,parent,false);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return new RecyclerOrderAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerOrderAdapter.MyHolder holder, final int position) {
        // Set on every bind so the captured position matches the item currently shown in this
        // holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(mRecyclerView,v,position);
                }
            }
        });
        holder.orderRvItemName.setText(data.get(position).getSkuName());
        // Uses the SKU picture when present and falls back to the SPU picture, for example when
        // the item has no SKU-specific image.
        if (!TextUtils.isEmpty(data.get(position).getSkuPic())) {
            GlideLoadUtils.loadCircleImageDp8(context, data.get(position).getSkuPic(), holder.orderRvItemImg);
        }else{
            GlideLoadUtils.loadCircleImageDp8(context, data.get(position).getSpuPic(), holder.orderRvItemImg);
        }
        holder.orderRvItemSelect.setText(data.get(position).getSkuAttrsVals());
        // The quantity is put into the R.string.quantity format string, not shown as a raw number.
        holder.orderRvItemCount.setText(context.getResources().getString(R.string.quantity, data.get(position).getSkuQuantity()));
        holder.orderRvItemPrice.setText(data.get(position).getSkuPrice()+"");
        // Visibility comes from SaaSUtils.HIDDEN, so whether the value text shows is decided
        // there, not per item.
        holder.value.setVisibility(SaaSUtils.HIDDEN);
        // The text is still set, with "V" appended, whatever visibility was applied above.
        holder.value.setText(data.get(position).getGreenValue() +"V");
        //serviceStatus 0:无售后  1:申请退款中  2:申请完成
        switch (data.get(position).getServiceStatus()){
            case "0":
                holder.orderRvItemStatus.setVisibility(View.GONE);
                break;
            case "1":
                if(statusX == 1){
                    holder.orderRvItemStatus.setVisibility(View.VISIBLE);
                    holder.orderRvItemStatus.setText("退款中");
                }else if(statusX == 2){
                    holder.orderRvItemStatus.setVisibility(View.VISIBLE);
                    holder.orderRvItemStatus.setText("售后中");
                }else{
                    holder.orderRvItemStatus.setVisibility(View.GONE);
                }
                break;
            case "2":
                if(statusX == 1){
                    holder.orderRvItemStatus.setVisibility(View.VISIBLE);
                    holder.orderRvItemStatus.setText("退款完成");
                }else if(statusX == 2){
                    holder.orderRvItemStatus.setVisibility(View.VISIBLE);
                    holder.orderRvItemStatus.setText("售后完成");
                }else{
                    holder.orderRvItemStatus.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View v) {

    }
}
