/*
 * Builds one promotion card from a component bean. The constructor only sets the card's width and
 * margins, and the caller must then call initData, which adds the content. initData reads the
 * style from attrs model and inflates the matching layout through inflate. inflate sets the title
 * and routes header taps to the PAGES entry. Goods go into fixed slots through fill for styles 1
 * and 2, or into a horizontal RecyclerView backed by ItemAdapter for style 3.
 */
package com.norsarix.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norsarix.home.R;
import com.norsarix.mvp.bean.HomeEntity;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.JumpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The marketing component: a promotion in one of three styles (attrs model "1", "2" or "3"). Its
 * header opens the promotion's topic page of the same style; a goods tile opens the goods.
 */
public class McMarkingView extends LinearLayout {
    /**
     * Indexed by style minus one, so the order must stay style 1, 2, 3; for example, style 2 opens
     * PAGES[1].
     */
    private static final String[] PAGES = {"/home/McMarketStyleOneActivity", "/home/McMarketStyleTwoActivity", "/home/McMarketStyleThreeActivity"};
    private final HomeEntity.DataBean.PagesBean.ComponentListBean listBean;

    public McMarkingView(Context context, HomeEntity.DataBean.PagesBean.ComponentListBean listBean) {
        super(context);
        this.listBean = listBean;
        setOrientation(VERTICAL);
        // Raw pixels, not dp: screen width minus 24 px, matching the 12 px left and right margins
        // below, so the card spans the screen inside them. On a 1080 px screen the card is 1056 px
        // wide.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels - 24, LayoutParams.WRAP_CONTENT);
        params.setMargins(12, 12, 12, 12);
        setLayoutParams(params);
    }

    public void initData() {
        // info is dereferenced for every style, for the title, id and colour, so getData() and its
        // info must not be null.
        HomeEntity.DataBean.PagesBean.ComponentListBean.DataBeanX.InfoBean info = listBean.getData().getInfo();
        List<HomeEntity.DataBean.PagesBean.ComponentListBean.GoodsDataBean.ListBeanX> goods = listBean.getData().getGoods();
        // A missing attrs object falls back to style 1.
        String model = listBean.getAttrs() == null ? "1" : listBean.getAttrs().getModel();
        // Any model other than "2" or "3", null included, means style 1: "3" gives 3, "2" gives 2,
        // "5" gives 1.
        int style = "3".equals(model) ? 3 : "2".equals(model) ? 2 : 1;
        View view;
        if (style == 1) {
            view = inflate(R.layout.marketingstyle1, R.id.mark_style1_rl, R.id.mark_style1_name, info, 1);
            // Style 1 has three slots and shows each goods' name under its image.
            fill(view, goods, new int[]{R.id.mark_style1_GoodsIm1, R.id.mark_style1_GoodsIm2, R.id.mark_style1_GoodsIm3},
                    new int[]{R.id.mark_style1_GoodsName1, R.id.mark_style1_GoodsName2, R.id.mark_style1_GoodsName3}, true);
        } else if (style == 2) {
            view = inflate(R.layout.marketingstyle2, R.id.mark_style2_rl, R.id.mark_style2_name, info, 2);
            // Style 2 has two slots, and the text under each image is the discounted price rather
            // than the name.
            fill(view, goods, new int[]{R.id.mark_style2_im1, R.id.mark_style2_im2},
                    new int[]{R.id.mark_style2_price1, R.id.mark_style2_price2}, false);
            // endTime is epoch milliseconds held as text, and Long.parseLong throws on non-numeric
            // text. It is formatted as "MM-dd" in the device's default time zone and split on the
            // dash, so a time on 5 March gives month "03" and day "05".
            if (info.getEndTime() != null) {
                String[] date = new SimpleDateFormat("MM-dd").format(new Date(Long.parseLong(info.getEndTime()))).split("-");
                ((TextView) view.findViewById(R.id.mark_style2_month)).setText(date[0]);
                ((TextView) view.findViewById(R.id.mark_style2_day)).setText(date[1]);
            }
        } else {
            view = inflate(R.layout.marketingstyle3, R.id.mark_style3_rl, R.id.mark_style3_top_name, info, 3);
            // Style 3 has no fixed slots: the adapter shows every goods in the list, in one
            // scrolling row.
            RecyclerView recyclerView = view.findViewById(R.id.mark_style3_rv);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(new ItemAdapter(goods));
        }
        // Each call adds one more child, so initData should run once per view.
        addView(view);
    }

    /**
     * attachToRoot is false, so the inflated view gets layout params from this parent but is only
     * added by addView in initData.
     */
    private View inflate(int layout, int headerId, int nameId, HomeEntity.DataBean.PagesBean.ComponentListBean.DataBeanX.InfoBean info, int style) {
        View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        ((TextView) view.findViewById(nameId)).setText(info.getTitle());
        // The extras "mcMarketingStyleId" and "color_2" are copied into the target activity's
        // fields by the Autowired injectors; only the style-one injector reads color_2.
        view.findViewById(headerId).setOnClickListener(v -> ARouter.getInstance().build(PAGES[style - 1])
                .withString("mcMarketingStyleId", info.getId())
                .withString("color_2", info.getColor())
                .navigation());
        return view;
    }

    /**
     * images and texts are parallel slot arrays, and slot i shows goods[i]. Slots past the list's
     * end, or all slots when goods is null, become INVISIBLE and keep their space, and goods
     * beyond the slot count are not shown. With two goods in style 1, the third slot is hidden.
     */
    private void fill(View view, List<HomeEntity.DataBean.PagesBean.ComponentListBean.GoodsDataBean.ListBeanX> goods, int[] images, int[] texts, boolean names) {
        for (int i = 0; i < images.length; i++) {
            ImageView image = view.findViewById(images[i]);
            TextView text = view.findViewById(texts[i]);
            if (goods == null || i >= goods.size()) {
                image.setVisibility(INVISIBLE);
                text.setVisibility(INVISIBLE);
                continue;
            }
            HomeEntity.DataBean.PagesBean.ComponentListBean.GoodsDataBean.ListBeanX item = goods.get(i);
            // The trailing 8 is the corner radius handed to the loader.
            GlideLoadUtils.loadRoundCircleImage(getContext(), item.getImg(), image, 8);
            text.setText(names ? item.getName() : item.getDiscountPrice());
            // Only the image is tappable here; item is captured per iteration, so each slot opens
            // its own goods.
            image.setOnClickListener(v -> JumpUtils.toJump(getContext(), "goods", item.getId()));
        }
    }

    /**
     * Binds each goods to a row of image and discounted price; a null list shows no rows.
     */
    private class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
        private final List<HomeEntity.DataBean.PagesBean.ComponentListBean.GoodsDataBean.ListBeanX> goods;

        ItemAdapter(List<HomeEntity.DataBean.PagesBean.ComponentListBean.GoodsDataBean.ListBeanX> goods) {
            this.goods = goods;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(getContext()).inflate(R.layout.markeringstyle_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            HomeEntity.DataBean.PagesBean.ComponentListBean.GoodsDataBean.ListBeanX item = goods.get(position);
            GlideLoadUtils.loadRoundCircleImage(getContext(), item.getImg(), holder.image, 8);
            holder.price.setText(item.getDiscountPrice());
            // Unlike fill, the whole row is tappable, not just the image.
            holder.itemView.setOnClickListener(v -> JumpUtils.toJump(getContext(), "goods", item.getId()));
        }

        @Override
        public int getItemCount() {
            return goods == null ? 0 : goods.size();
        }

        /**
         * Looks up the image and price views once, when the row is created, so binding reuses
         * them.
         */
        class Holder extends RecyclerView.ViewHolder {
            ImageView image;
            TextView price;

            Holder(@NonNull View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.mark_item_im);
                price = itemView.findViewById(R.id.mark_item_price);
            }
        }
    }
}
