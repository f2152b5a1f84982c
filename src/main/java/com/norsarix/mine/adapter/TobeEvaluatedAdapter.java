/*
 * Lists order items awaiting a review, each with shop name, rounded product image, name and
 * attributes. Each row has three tap targets: the shop header opens the store route, the product
 * area jumps to the goods page, and the button opens the review screen with the item's details as
 * extras. The topic colour is read from shared preferences once, in the constructor. It then tints
 * each row's button border and text.
 */
package com.norsarix.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norsarix.mine.R;
import com.norsarix.mvp.bean.EvaluationCenterEntity;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.JumpUtils;
import com.norsarix.utils.SharedPreferencesUtils;

import java.util.List;

public class TobeEvaluatedAdapter extends RecyclerView.Adapter<TobeEvaluatedAdapter.MyHolder> {
    private Context context;
    private List<EvaluationCenterEntity.DataDTO.UserOrderItemAppraiseDTOSDTO> data;
    private String mTopicColor;

    public TobeEvaluatedAdapter(Context context, List<EvaluationCenterEntity.DataDTO.UserOrderItemAppraiseDTOSDTO> data) {
        this.context = context;
        this.data = data;
        // Read once per adapter, so a later colour change shows only in a new adapter. The stored
        // value must parse with Color.parseColor, and the default is used when none is stored.
        mTopicColor = SharedPreferencesUtils.sharedPreferencesGetString("topicColor", "#002FA7");
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tobeShopName;
        private LinearLayout tobeShopBack;
        private ImageView tobeIm;
        private TextView tobeName;
        private TextView tobeDescription;
        private Button tobeBtn;
        private RelativeLayout tobeToGoods;

        public MyHolder(View itemView) {
            super(itemView);
            tobeShopName = itemView.findViewById(R.id.tobe_shop_name);
            tobeShopBack = itemView.findViewById(R.id.tobe_shop_back);
            tobeIm = itemView.findViewById(R.id.tobe_im);
            tobeName = itemView.findViewById(R.id.tobe_name);
            tobeDescription = itemView.findViewById(R.id.tobe_description);
            tobeBtn = itemView.findViewById(R.id.tobe_btn);
            tobeToGoods = itemView.findViewById(R.id.tobe_toGoods);
        }


    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false lets the row's layout parameters come
        // from the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.tobe_evaluated_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // The final argument sets the corner rounding applied by GlideLoadUtils to the product
        // image.
        GlideLoadUtils.loadRoundCircleImage(context, data.get(position).getSkuPic(), holder.tobeIm, 8);
        holder.tobeShopName.setText(data.get(position).getMerchantName());
        holder.tobeName.setText(data.get(position).getSkuName());
        holder.tobeDescription.setText(data.get(position).getSkuAttrsVals());
        holder.tobeShopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The merchant id is turned into a string with String.valueOf before it goes into
                // the route extra.
                ARouter.getInstance().build("/Store/StoreActivity").withString("merchantId", String.valueOf(data.get(position).getMerchantId())).navigation();
            }
        });

        holder.tobeToGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // JumpUtils receives the "goods" jump type and the SPU id as text.
                JumpUtils.toJump(context, "goods",String.valueOf(data.get(position).getSpuId()));
            }
        });

        // A drawable is fetched on each bind and then restyled with the stroke below.
        GradientDrawable drawable=(GradientDrawable)context.getDrawable(R.drawable.corner_view_dp15_blue);
        // dp2px turns 1 dp into pixels, so the border stays one density-independent pixel wide on
        // any screen.
        drawable.setStroke(DisplayUtils.dp2px(context, 1),Color.parseColor(mTopicColor));
        holder.tobeBtn.setBackground(drawable);
        holder.tobeBtn.setTextColor(Color.parseColor(mTopicColor));
        holder.tobeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's details travel as extras: SpuId and SkuId are sent as longs, type is
                // fixed at 0, and the rest are sent as strings.
                ARouter.getInstance()
                        .build("/mine/EvaluatePhotosActivity")
                        .withString("SkuPic", data.get(position).getSkuPic())
                        .withString("MerchantName", data.get(position).getMerchantName())
                        .withString("SkuAttrsVals", data.get(position).getSkuAttrsVals())
                        .withString("OrderNo",data.get(position).getOrderNo())
                        .withLong("SpuId",data.get(position).getSpuId())
                        .withLong("SkuId",data.get(position).getSkuId())
                        .withString("SkuName",data.get(position).getSkuName())
                        .withInt("type",0)
                        .navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


}
