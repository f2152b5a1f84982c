/*
 * Binds home goods entries to two-column waterfall cards. The screen width is read once, and each
 * card's image width is derived from it. The image height is derived from a size suffix in the
 * image name. The card style is fixed and is not read from the data. Price and integral are
 * cleared when missing. Tapping a card opens GoodsDetailsActivity with the item id.
 */
package com.norsarix.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.R;
import com.norsarix.home.view.activity.GoodsDetailsActivity;
import com.norsarix.mvp.bean.HomeGoodsEntity;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.SaaSUtils;

import java.util.List;

/**
 * @Description: 首页商品瀑布流（首页商品栏目可显示左右两栏布局的Adapter）
 */
public class GoodsWaterFallNormalAdapter extends RecyclerView.Adapter<GoodsWaterFallNormalAdapter.MyHolder> {

    private Context context;
    private List<HomeGoodsEntity.DataBean>data;
    private String buyText;
    /**
     * Read once from the default display in the constructor. It is not refreshed if the display
     * width later changes.
     */
    private int screenWidth;
    private final double STANDARD_SCALE=1.5;


    public List<HomeGoodsEntity.DataBean> getData() {
        return data;
    }

    /**
     * Replaces the list only. Callers have to notify the adapter for the rows to refresh.
     */
    public void setData(List<HomeGoodsEntity.DataBean> data) {
        this.data = data;
    }

    public GoodsWaterFallNormalAdapter(Context context, List<HomeGoodsEntity.DataBean>data, String buyText) {

        this.context = context;
        this.data = data;
        this.buyText = buyText;
        /**
         * 获取屏幕显示尺寸
         */
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
         screenWidth = dm.widthPixels;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.waterfall_goods,null,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // Column width is (screenWidth − 18dp) / 2. At 1080px and density 3 that is (1080 − 54) /
        // 2 = 513px. The value is applied through setLayoutParams below.
        holder.waterfall_img.getLayoutParams().width=(screenWidth - DisplayUtils.dp2px(context,18))/2;
        holder.waterfall_name.setText(data.get(position).getName());
        holder.waterfall_salesNum.setText("销量:"+data.get(position).getSaleVolume());
        // Price and integral are cleared when null, so a recycled card keeps no earlier value.
        if (data.get(position).getPrice()!=null){
            holder.waterfall_price.setText((data.get(position).getPrice()).toString());
        }else {
            holder.waterfall_price.setText("");
        }
        if (data.get(position).getIntegral()!=null){
            holder.value.setText( (data.get(position).getIntegral())+"V");
        }else {
            holder.value.setText("");
        }
        holder.value.setVisibility(SaaSUtils.HIDDEN);
        ViewGroup.LayoutParams layoutParams=holder.waterfall_img.getLayoutParams();
        double loadScale;
        // Width and height are read from the name's last two '_' fields, as in "a_750_1000.jpg".
        if (data.get(position).getImg().matches(".*_\\d+_\\d+(\\.[^/]*)?")){//有固定的高度
            String[] sizeParts=data.get(position).getImg().split("_");
            double shouldWidth=Double.parseDouble(sizeParts[sizeParts.length - 2]);
            double shouldHeight=Double.parseDouble((sizeParts[sizeParts.length - 1].split("[.]"))[0]);
            loadScale= shouldHeight/shouldWidth;
            // With a 750_1000 suffix the scale is 1.333, so a 513px column gives a height of
            // 684px.
            layoutParams.height=(int)(loadScale*((screenWidth - DisplayUtils.dp2px(context,18))/2));
        }else {//没有就按宽高相等显示
            // Without a size suffix the image is square, with height equal to the column width.
            layoutParams.height=(screenWidth - DisplayUtils.dp2px(context,18))/2;
        }
        holder.waterfall_img.setLayoutParams(layoutParams);
        // Uses a fixed corner radius of 20, unlike GoodsWaterFallAdapter, which takes it from
        // styles.
        GlideLoadUtils.loadCustRoundCircleImage(context,data.get(position).getImg(),holder.waterfall_img,20);

        // The button stays hidden once hidden, which is fine while buyText is the same for every
        // row.
        if(buyText == null || TextUtils.isEmpty(buyText)){
            holder.waterfall_btn.setVisibility(View.GONE);
        }else{
            holder.waterfall_btn.setText(buyText);
        }
        if (data.get(position).isIsNew()){
            holder.showNew.setVisibility(View.VISIBLE);
        }else {
            holder.showNew.setVisibility(View.GONE);
        }
        //定义边框样式
        GradientDrawable shape;
                        // mutate() gives this card its own background. Then the fixed radius 8, a
                        // white 1dp stroke and no elevation are set on it.
                        shape = (GradientDrawable) context.getDrawable(R.drawable.corner_12dp_bg).mutate();
                        shape.setCornerRadius(8);
                        shape.setStroke(DisplayUtils.dp2px(context,1), Color.parseColor("#FFFFFF"));
                        holder.waterfall_cardView.setCardElevation(0);
                        holder.waterfall_cardView.setRadius(8);
                        holder.waterfall_cardView.setBackground(shape);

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




    }


    @Override
    public int getItemCount() {
        // Counts whatever list was last passed to the constructor or setData.
        return data.size();
    }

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
