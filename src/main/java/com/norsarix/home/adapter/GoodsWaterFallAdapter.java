/*
 * Binds homepage goods entries to waterfall cards. Each bind fills the name, sales count, discount
 * price and a hidden integral label. It sizes the image from a width and height encoded in the
 * image file name. It then styles the buy button and the card border from the styles object. The
 * list, button text and styles are fixed at construction and shared by every row. Tapping a card
 * opens GoodsDetailsActivity with that item's id.
 */
package com.norsarix.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.R;
import com.norsarix.home.view.activity.GoodsDetailsActivity;
import com.norsarix.mvp.bean.HomeEntity;
import com.norsarix.utils.ColorUtils;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.SaaSUtils;

import java.util.List;

/**
 * @Description: 首页商品瀑布流Adapter
 */

public class GoodsWaterFallAdapter extends RecyclerView.Adapter<GoodsWaterFallAdapter.MyHolder> {

    private Context context;
    /**
     * The list is held by reference, so changes made by the caller show after the adapter is
     * notified.
     */
    private List<HomeEntity.DataBean.PagesBean.ComponentListBean.GoodsDataBean.ListBeanX>data;
    private String buyText;
    /**
     * Supplies the corner radius, the buy button color and the border mode for every card.
     */
    private HomeEntity.DataBean.PagesBean.ComponentListBean.StylesBean styles;


    public GoodsWaterFallAdapter(Context context, List<HomeEntity.DataBean.PagesBean.ComponentListBean.GoodsDataBean.ListBeanX>data, String buyText, HomeEntity.DataBean.PagesBean.ComponentListBean.StylesBean styles) {

        this.context = context;
        this.data = data;
        this.buyText = buyText;
        this.styles = styles;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the RecyclerView supplies the layout params when the view is
        // attached.
        View view = LayoutInflater.from(context).inflate(R.layout.waterfall,null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.waterfall_name.setText(data.get(position).getName());
        holder.waterfall_salesNum.setText("销量:"+data.get(position).getSaleVolume());
        holder.waterfall_price.setText(data.get(position).getDiscountPrice());
        // The integral label is always filled but its visibility comes from the shared
        // SaaSUtils.HIDDEN value.
        holder.value.setVisibility(SaaSUtils.HIDDEN);
        holder.value.setText(  (data.get(position).getDiscountIntegral())+"V");
        ViewGroup.LayoutParams layoutParams=holder.waterfall_img.getLayoutParams();
        double loadScale;
        // The size is read from the image name's last two '_' fields. For "a_750_1000.jpg" they
        // are "750" and "1000.jpg", which gives "1000". Other '_' before them are skipped.
        if (data.get(position).getImg().matches(".*_\\d+_\\d+(\\.[^/]*)?")){
            String[] sizeParts=data.get(position).getImg().split("_");
            double shouldWidth=Double.parseDouble(sizeParts[sizeParts.length - 2]);
            double shouldHeight=Double.parseDouble((sizeParts[sizeParts.length - 1].split("[.]"))[0]);
            // For 750 by 1000 the scale is 1000/750 ≈ 1.333, so a 173dp base of 346px (density 2)
            // gives a height of 461px.
            loadScale= shouldHeight/shouldWidth;
            layoutParams.height=(int)(loadScale*DisplayUtils.dp2px(context,173));
        }else {
            // Names without a size suffix get a fixed 173dp height.
            layoutParams.height=DisplayUtils.dp2px(context,173);
        }

        holder.waterfall_img.setLayoutParams(layoutParams);

        // The same corner radius from styles is used for the image and the card below.
        GlideLoadUtils.loadCustRoundCircleImage(context,data.get(position).getImg(),holder.waterfall_img,styles.getCmpRadius());


        // When buyText is empty the button is hidden. It is never made visible again, which works
        // because buyText is the same for every row.
        if(buyText == null || TextUtils.isEmpty(buyText)){
            holder.waterfall_btn.setVisibility(View.GONE);
        }else{
            holder.waterfall_btn.setText(buyText);
        }


        /**
         * 颜色处理
          */
        if (styles.getBuyBackgroundColor()!=null&&styles.getBuyBackgroundColor().contains("rgba")){
                 int[] argb=ColorUtils.getIntArgb(styles.getBuyBackgroundColor());
                Drawable d = context.getResources().getDrawable(R.drawable.goods_btn).mutate();
                d.setTint(Color.argb(argb[0],argb[1],argb[2],argb[3]));
                holder.waterfall_btn.setBackground(d);

        }else if (styles.getBuyBackgroundColor()!=null&&styles.getBuyBackgroundColor().contains("#")){
            Drawable d = context.getResources().getDrawable(R.drawable.goods_btn).mutate();
            d.setTint(Color.parseColor(styles.getBuyBackgroundColor()));
            holder.waterfall_btn.setBackground(d);
        }else{
            // With no usable color the untinted drawable is used.
            holder.waterfall_btn.setBackground(context.getResources().getDrawable(R.drawable.goods_btn));
        }

        // Both branches set visibility, so a recycled card never keeps the badge of an earlier
        // item.
        if (data.get(position).isIsNew()){
            holder.showNew.setVisibility(View.VISIBLE);
        }else {
            holder.showNew.setVisibility(View.GONE);
        }
        /**
         * 点击跳转商品详情
         */
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                intent.putExtra("id", data.get(position).getId());
                context.startActivity(intent);
            }
        });


/**
 * 组件边框相关设置
 */
        GradientDrawable shape;
        // getBorder() must not be null, since switching on a null String throws
        // NullPointerException. Any other value leaves the card as it was last styled.
        switch (styles.getBorder()){
            case "basis"://基础
                // Each case mutates its own copy of the background so radius and stroke changes
                // stay on this card.
                shape = (GradientDrawable) context.getDrawable(R.drawable.corner_12dp_bg).mutate();
                shape.setCornerRadius(styles.getCmpRadius());
                shape.setStroke(DisplayUtils.dp2px(context,1), Color.parseColor("#FFFFFF"));
                holder.waterfall_cardView.setCardElevation(0);
                holder.waterfall_cardView.setRadius(styles.getCmpRadius());
                holder.waterfall_cardView.setBackground(shape);
                break;
            case "shadow"://阴影
                shape = (GradientDrawable) context.getDrawable(R.drawable.corner_12dp_bg).mutate();
                shape.setCornerRadius(styles.getCmpRadius());
                shape.setStroke(DisplayUtils.dp2px(context,1), Color.parseColor("#FFFFFF"));
                holder.waterfall_cardView.setRadius(styles.getCmpRadius());
                // Only the shadow mode raises the card, by 5. The other modes set elevation 0.
                holder.waterfall_cardView.setCardElevation(5);
                holder.waterfall_cardView.setBackground(shape);
                break;
            case "stroke"://描边
                // The border color goes through the same argb parsing as the rgba button color.
                int colorArr[]=ColorUtils.getIntArgb(styles.getBorderColor());
                shape = (GradientDrawable) context.getDrawable(R.drawable.corner_12dp_bg).mutate();
                shape.setCornerRadius(styles.getCmpRadius());
                shape.setStroke(DisplayUtils.dp2px(context,1), Color.argb(colorArr[0],colorArr[1],colorArr[2],colorArr[3]));
                holder.waterfall_cardView.setBackground(shape);
                holder.waterfall_cardView.setRadius(styles.getCmpRadius());
                holder.waterfall_cardView.setCardElevation(0);

                break;
        }

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the card's child views once per holder so binding does not search the layout again.
     */
    class MyHolder extends RecyclerView.ViewHolder{

        ImageView waterfall_img;
        TextView waterfall_name;
        TextView waterfall_salesNum;
        TextView waterfall_price;
        TextView waterfall_btn;
        RelativeLayout showNew;
        CardView waterfall_cardView;
        TextView value;


        public MyHolder(@NonNull View itemView) {
            super(itemView);
            waterfall_img = itemView.findViewById(R.id.waterfall_img);
            waterfall_name = itemView.findViewById(R.id.waterfall_name);
            waterfall_salesNum = itemView.findViewById(R.id.waterfall_salesNum);
            waterfall_price = itemView.findViewById(R.id.waterfall_price);
            value = itemView.findViewById(R.id.value);
            waterfall_btn = itemView.findViewById(R.id.waterfall_btn);
            showNew=itemView.findViewById(R.id.show_new);
            waterfall_cardView=itemView.findViewById(R.id.waterfall_cardView);
        }
    }

}
