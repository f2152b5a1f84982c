/*
 * Builds the goods component's list for each list model. Every getter hands wrap a layout manager
 * and an adapter, and wrap puts a non-scrolling RecyclerView into a RelativeLayout sized to the
 * screen width minus 24 px, with 12 px margins. The one-column, two-column and big models share
 * CardAdapter, which takes its card layout and view ids from the ONE, TWO or BIG table. The
 * waterfall uses GoodsWaterFallAdapter on a vertical two-span staggered grid.
 */
package com.norsarix.home.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norsarix.home.R;
import com.norsarix.home.adapter.GoodsWaterFallAdapter;
import com.norsarix.home.view.activity.GoodsDetailsActivity;
import com.norsarix.mvp.bean.HomeEntity;
import com.norsarix.utils.ColorUtils;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.GlideLoadUtils;

import java.util.List;

/**
 * The goods component in its list models: one per row, two per row, big pictures, or a
 * staggered waterfall. A card's tap opens the goods details; buyText, when set, is the card's
 * button.
 */
public class GoodsListView {
    /**
     * Slot 0 is the card layout and slots 1 to 5 are the image, name, price, sales and button ids,
     * read by that position in onCreateViewHolder and Holder; a new table must keep this six-slot
     * order.
     */
    private static final int[] ONE = {R.layout.onecols, R.id.oneCols_img, R.id.oneCols_name, R.id.oneCols_price, R.id.oneCols_salesNum, R.id.oneCols_btn};
    private static final int[] TWO = {R.layout.twocols, R.id.twoCols_img, R.id.twoCols_name, R.id.twoCols_price, R.id.twoCols_salesNum, R.id.twoCols_btn};
    private static final int[] BIG = {R.layout.bigcols, R.id.bigCols_img, R.id.bigCols_name, R.id.bigCols_price, R.id.bigCols_salesNum, R.id.bigCols_btn};

    public RelativeLayout getOneCols(Context context, List<HomeEntity.DataBean.PagesBean.ComponentListBean.GoodsDataBean.ListBeanX> list, String buyText, HomeEntity.DataBean.PagesBean.ComponentListBean.StylesBean styles) {
        // One span gives one card per row.
        return wrap(context, new GridLayoutManager(context, 1), new CardAdapter(context, list, buyText, styles, ONE));
    }

    public RelativeLayout getTwoCols(Context context, List<HomeEntity.DataBean.PagesBean.ComponentListBean.GoodsDataBean.ListBeanX> list, String buyText, HomeEntity.DataBean.PagesBean.ComponentListBean.StylesBean styles) {
        // Two spans fill row by row, so five goods make rows of 2, 2 and 1.
        return wrap(context, new GridLayoutManager(context, 2), new CardAdapter(context, list, buyText, styles, TWO));
    }

    public RelativeLayout getBigCols(Context context, List<HomeEntity.DataBean.PagesBean.ComponentListBean.GoodsDataBean.ListBeanX> list, String buyText, HomeEntity.DataBean.PagesBean.ComponentListBean.StylesBean styles) {
        // Same single span as ONE; only the card layout and its ids differ.
        return wrap(context, new GridLayoutManager(context, 1), new CardAdapter(context, list, buyText, styles, BIG));
    }

    public View getWaterFall(Context context, List<HomeEntity.DataBean.PagesBean.ComponentListBean.GoodsDataBean.ListBeanX> list, String buyText, HomeEntity.DataBean.PagesBean.ComponentListBean.StylesBean styles) {
        return wrap(context, new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL), new GoodsWaterFallAdapter(context, list, buyText, styles));
    }

    private RelativeLayout wrap(Context context, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter<?> adapter) {
        RelativeLayout layout = new RelativeLayout(context);
        // Values are pixels, not dp: on a 1080 px wide screen the layout is 1056 px wide, and the
        // 24 px taken off match the 12 px margins on each side.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(context.getResources().getDisplayMetrics().widthPixels - 24, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(12, 12, 12, 12);
        layout.setLayoutParams(params);
        RecyclerView recyclerView = new RecyclerView(context);
        // With nested scrolling off, this list does not take part in nested scrolling with an
        // enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        layout.addView(recyclerView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * Fields are set once in the constructor; list is read again at each getItemCount and
     * onBindViewHolder call.
     */
    private static class CardAdapter extends RecyclerView.Adapter<CardAdapter.Holder> {
        private final Context context;
        private final List<HomeEntity.DataBean.PagesBean.ComponentListBean.GoodsDataBean.ListBeanX> list;
        private final String buyText;
        private final HomeEntity.DataBean.PagesBean.ComponentListBean.StylesBean styles;
        private final int[] ids;

        CardAdapter(Context context, List<HomeEntity.DataBean.PagesBean.ComponentListBean.GoodsDataBean.ListBeanX> list, String buyText,
                    HomeEntity.DataBean.PagesBean.ComponentListBean.StylesBean styles, int[] ids) {
            this.context = context;
            this.list = list;
            this.buyText = buyText;
            this.styles = styles;
            this.ids = ids;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with the RecyclerView as parent for layout params but not attached, since
            // RecyclerView attaches the row itself.
            return new Holder(LayoutInflater.from(context).inflate(ids[0], parent, false), ids);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            HomeEntity.DataBean.PagesBean.ComponentListBean.GoodsDataBean.ListBeanX goods = list.get(position);
            holder.name.setText(goods.getName());
            holder.price.setText(goods.getDiscountPrice());
            // The sales line is the fixed label followed by getSaleVolume; a volume of 35 gives
            // the label and then 35.
            holder.sales.setText("销量:" + goods.getSaleVolume());
            // Corner radius comes from styles.getCmpRadius(), or 0 when styles is null.
            GlideLoadUtils.loadCustRoundCircleImage(context, goods.getImg(), holder.img, styles == null ? 0 : styles.getCmpRadius());
            // buyText is the same for every row of one adapter, so either every card shows the
            // button or none does.
            if (TextUtils.isEmpty(buyText)) {
                holder.btn.setVisibility(View.GONE);
            } else {
                holder.btn.setVisibility(View.VISIBLE);
                holder.btn.setText(buyText);
                // The layout's own button background stays unless styles give a colour;
                // getIntArgb's array is read as alpha, red, green, blue, the order Color.argb
                // takes.
                if (styles != null && !TextUtils.isEmpty(styles.getBuyBackgroundColor())) {
                    int[] argb = ColorUtils.getIntArgb(styles.getBuyBackgroundColor());
                    GradientDrawable background = new GradientDrawable();
                    background.setCornerRadius(DisplayUtils.dp2px(context, 12));
                    background.setColor(Color.argb(argb[0], argb[1], argb[2], argb[3]));
                    holder.btn.setBackground(background);
                }
            }
            // setOnClickListener replaces the previous listener, so a recycled row opens the goods
            // bound to it last, sent as the "id" extra.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                intent.putExtra("id", goods.getId());
                context.startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            // list must not be null; a null list throws here.
            return list.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            ImageView img;
            TextView name;
            TextView price;
            TextView sales;
            TextView btn;

            /**
             * Each id comes from the adapter's table; an id missing from the inflated layout
             * leaves its field null, and the next bind throws.
             */
            Holder(@NonNull View itemView, int[] ids) {
                super(itemView);
                img = itemView.findViewById(ids[1]);
                name = itemView.findViewById(ids[2]);
                price = itemView.findViewById(ids[3]);
                sales = itemView.findViewById(ids[4]);
                btn = itemView.findViewById(ids[5]);
            }
        }
    }
}
