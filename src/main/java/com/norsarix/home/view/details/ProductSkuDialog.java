/*
 * Bottom sheet for choosing one SKU of a goods item and a quantity. The constructor picks a layout
 * by isBottomBtnClick and wires the buttons. setData must follow before the dialog is shown,
 * because it stores the Callback that select and confirm call. Selection state lives in selected
 * and quantity. select keeps the option views, price, text and image in step with selected and
 * reports each change, while confirm hands selected and quantity to onAdded or onNowBuy.
 */
package com.norsarix.home.view.details;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsarix.home.R;
import com.norsarix.mvp.bean.GoodsDetailsEntity;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.ToastUtils;

/**
 * The SKU sheet: pick a SKU and a quantity. Opened by the bottom buttons (isBottomBtnClick) it
 * has one confirm button (onAdded, which the caller routes to the cart or to buying); opened from
 * the spec row it has add to cart (onAdded) and buy now (onNowBuy). Closing it reports the SKU
 * shown (onDismiss).
 */
public class ProductSkuDialog extends Dialog {
    private final boolean isBottomBtnClick;
    private GoodsDetailsEntity.DataBean.CommodityDetailDTO commodity;
    private Callback callback;
    private GoodsDetailsEntity.DataBean.CommodityDetailDTO.SkuInfoListDTO selected;
    private int quantity = 1;
    private ImageView logo;
    private TextView price;
    private TextView info;
    private TextView quantityText;
    private LinearLayout optionList;

    public interface Callback {
        void onAdded(GoodsDetailsEntity.DataBean.CommodityDetailDTO.SkuInfoListDTO sku, int quantity);

        void onNowBuy(GoodsDetailsEntity.DataBean.CommodityDetailDTO.SkuInfoListDTO sku, int quantity);

        void onSelect(String specDesc);

        void reUnSelect();

        void onDismiss(GoodsDetailsEntity.DataBean.CommodityDetailDTO.SkuInfoListDTO sku, int quantity);

        void onShowSelect(GoodsDetailsEntity.DataBean.CommodityDetailDTO.SkuInfoListDTO sku);
    }

    /**
     * isBottomBtnClick true loads dialog_sku, where only the submit button is wired; false loads
     * dialog_sku_normal and also wires the buy-now button.
     */
    public ProductSkuDialog(Context context, boolean isBottomBtnClick) {
        super(context);
        this.isBottomBtnClick = isBottomBtnClick;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(isBottomBtnClick ? R.layout.dialog_sku : R.layout.dialog_sku_normal);
        logo = findViewById(R.id.iv_sku_logo);
        price = findViewById(R.id.tv_sku_selling_price);
        info = findViewById(R.id.tv_sku_info);
        quantityText = findViewById(R.id.et_sku_quantity_input);
        optionList = findViewById(R.id.scroll_sku_list);
        findViewById(R.id.ib_sku_close).setOnClickListener(v -> dismiss());
        // Minus and plus both go through setQuantity, which never lets the count drop under 1.
        findViewById(R.id.btn_sku_quantity_minus).setOnClickListener(v -> setQuantity(quantity - 1));
        findViewById(R.id.btn_sku_quantity_plus).setOnClickListener(v -> setQuantity(quantity + 1));
        findViewById(R.id.btn_submit).setOnClickListener(v -> confirm(false));
        if (!isBottomBtnClick) {
            findViewById(R.id.dialog_now_buy).setOnClickListener(v -> confirm(true));
        }
        // Runs on any dismissal, including the one inside confirm; when nothing is selected the
        // caller is not told.
        setOnDismissListener(d -> {
            if (selected != null) {
                callback.onDismiss(selected, quantity);
            }
        });
    }

    /**
     * Shows the goods' SKUs; preselected (the last one shown) or else the goods' default SKU is
     * chosen first.
     */
    public void setData(GoodsDetailsEntity.DataBean.CommodityDetailDTO commodity, Callback callback,
                         GoodsDetailsEntity.DataBean.CommodityDetailDTO.SkuInfoListDTO preselected) {
        this.commodity = commodity;
        this.callback = callback;
        // One group view holds all options; select later finds the option row again by the
        // specification_linear id.
        View group = LayoutInflater.from(getContext()).inflate(R.layout.sku_item_layout, optionList, false);
        ViewGroup options = group.findViewById(R.id.specification_linear);
        for (GoodsDetailsEntity.DataBean.CommodityDetailDTO.SkuInfoListDTO sku : commodity.getSkuInfoList()) {
            TextView option = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.specification_check_item, options, false);
            option.setText(sku.getSaleAttrValueName());
            option.setTag(sku);
            // Tapping the option that is already selected clears the choice by selecting null.
            option.setOnClickListener(v -> select(sku == selected ? null : sku));
            options.addView(option);
            // A preselected SKU is matched by id, otherwise the goods' own skuId is. If nothing
            // matches, selected keeps its previous value, which is null on a fresh dialog, and the
            // sheet opens with no choice.
            if (preselected != null ? sku.getId().equals(preselected.getId()) : sku.getId().equals(commodity.getSkuId())) {
                selected = sku;
            }
        }
        optionList.addView(group);
        // Runs even when selected is null, so the caller then gets reUnSelect and the prompt text
        // shows.
        select(selected);
        setQuantity(1);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void select(GoodsDetailsEntity.DataBean.CommodityDetailDTO.SkuInfoListDTO sku) {
        selected = sku;
        ViewGroup options = optionList.findViewById(R.id.specification_linear);
        for (int i = 0; i < options.getChildCount(); i++) {
            // Compares by identity against the SKU object stored as each option's tag, so only the
            // chosen option is highlighted, and none is when sku is null.
            options.getChildAt(i).setSelected(options.getChildAt(i).getTag() == sku);
        }
        if (sku == null) {
            info.setText("请选择规格");
            callback.reUnSelect();
            return;
        }
        price.setText(sku.getDiscountPrice());
        info.setText(sku.getSaleAttrValueName());
        // A SKU with a null or empty image falls back to the first banner image of the goods.
        String img = sku.getImg() == null || sku.getImg().isEmpty() ? commodity.getBannerImg().get(0) : sku.getImg();
        GlideLoadUtils.loadRoundCircleImage(getContext(), img, logo, 8);
        callback.onSelect(sku.getSaleAttrValueName());
        callback.onShowSelect(sku);
    }

    private void setQuantity(int count) {
        // Example: at 1 the minus button asks for 0, and max(1, 0) keeps 1; there is no upper
        // bound.
        quantity = Math.max(1, count);
        quantityText.setText(String.valueOf(quantity));
    }

    private void confirm(boolean buy) {
        if (selected == null) {
            ToastUtils.makeToast(getContext(), "请选择规格");
            return;
        }
        // Dismissing here also triggers the dismiss listener, which reports the same SKU and
        // quantity.
        dismiss();
        if (buy) {
            callback.onNowBuy(selected, quantity);
        } else {
            callback.onAdded(selected, quantity);
        }
    }
}
