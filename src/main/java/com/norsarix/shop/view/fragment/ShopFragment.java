/*
 * Shows the signed-in user's cart and keeps it in step with the server. load fetches the lines
 * into the shared list that the adapter draws, then sums the total of the checked lines. Each
 * check or count tap sends one change request and, once it answers, reloads the whole cart instead
 * of editing the list locally. Every request goes through request, which fetches off the main
 * thread and keeps the subscription in disposables. The receiver and the subscriptions belong to
 * one view: onCreateView sets them up and onDestroyView releases them.
 */
package com.norsarix.shop.view.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.ShoppingTrolleyEntity;
import com.norsarix.shop.R;
import com.norsarix.shop.model.ShopModel;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.SaaSUtils;
import com.norsarix.utils.SharedPreferencesUtils;
import com.norsarix.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The cart tab: the signed-in user's cart lines with their checks and counts, the checked total,
 * and settle, which confirms the checked lines as one order (type 2). A guest sees the login
 * prompt. The cart reloads on the "refresh_shop" and "from_pay_refresh_shop" broadcasts.
 */
public class ShopFragment extends Fragment {
    private final ShopModel model = new ShopModel();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The cart lines the adapter shows. Each successful load replaces them all; nothing edits them
     * in place.
     */
    private final List<ShoppingTrolleyEntity.DataBean> lines = new ArrayList<>();
    private View goodsView;
    private View loginView;
    private TextView totalText;
    private CartAdapter adapter;
    private BroadcastReceiver receiver;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        goodsView = view.findViewById(R.id.rela_visible);
        loginView = view.findViewById(R.id.rela_gone);
        totalText = view.findViewById(R.id.car_total_price_text);
        RecyclerView recyclerView = view.findViewById(R.id.content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CartAdapter();
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.from_shop_to_login).setOnClickListener(v ->
                ARouter.getInstance().build("/Login/VerifyLoginActivity").withBoolean("from_shop", true).navigation());
        view.findViewById(R.id.clearing_text).setOnClickListener(v ->
                ARouter.getInstance().build("/ConfirmOrder/ConfirmOrderActivity").withInt("type", 2).navigation());
        // Reloads on either of the two data values sent with the CART_BROADCAST action and ignores
        // any other value.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String data = intent.getStringExtra("data");
                if ("refresh_shop".equals(data) || "from_pay_refresh_shop".equals(data)) {
                    load();
                }
            }
        };
        // Registered with the local broadcast manager, so only senders inside this app reach it;
        // onDestroyView unregisters this same instance.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, new IntentFilter("android.intent.action.CART_BROADCAST"));
        load();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering keeps a destroyed view's receiver from calling load on views no longer
        // shown, and keeps a recreated view from adding a second receiver.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver);
        // clear, unlike dispose, leaves the container usable, so the next onCreateView can still
        // track its requests; pending results are dropped before their callbacks reach the old
        // views.
        disposables.clear();
    }

    /**
     * The base body of every cart call, built new each time so callers can add skuId and their own
     * field. userId falls back to an empty string when none is stored.
     */
    private Map<String, Object> body() {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", ApiAppId.AppId);
        map.put("userId", SharedPreferencesUtils.sharedPreferencesGetString("userId", ""));
        return map;
    }

    private void load() {
        // Both panels follow the login flag on every load, so a broadcast after sign-in or
        // sign-out switches them.
        loginView.setVisibility(SaaSUtils.ISLOGIN ? View.GONE : View.VISIBLE);
        goodsView.setVisibility(SaaSUtils.ISLOGIN ? View.VISIBLE : View.GONE);
        if (!SaaSUtils.ISLOGIN) {
            return;
        }
        request(model.requestShoppingTrolley(body()), entity -> {
            ShoppingTrolleyEntity cart = (ShoppingTrolleyEntity) entity;
            // A non-200 code keeps the current lines and total and only shows the server's
            // message.
            if (cart.getCode() != 200) {
                ToastUtils.makeToast(getContext(), cart.getMessage());
                return;
            }
            lines.clear();
            // A null data list leaves the cart empty and the total at ¥0.00.
            if (cart.getData() != null) {
                lines.addAll(cart.getData());
            }
            adapter.notifyDataSetChanged();
            // Only checked lines count. A price of 19.9 with count 3 (checked) and a price of 5
            // with count 2 (unchecked) give 59.7, shown as ¥59.70 after rounding half-up to two
            // places.
            BigDecimal total = BigDecimal.ZERO;
            for (ShoppingTrolleyEntity.DataBean line : lines) {
                if (line.isChecked()) {
                    total = total.add(new BigDecimal(line.getPrice()).multiply(BigDecimal.valueOf(line.getCount())));
                }
            }
            totalText.setText("¥" + total.setScale(2, BigDecimal.ROUND_HALF_UP));
        });
    }

    /** A change to one line (check or count), then the cart again. */
    private void change(Observable<BaseEntity> request) {
        // The answer isn't inspected: any reply, success code or not, triggers a reload, which
        // then shows the server's state.
        request(request, entity -> load());
    }

    private void request(Observable<BaseEntity> request, Consumer<BaseEntity> onResult) {
        // Fetches on the io scheduler and delivers on the main thread, where views may be touched.
        // Errors become a toast; string concatenation turns a null message into the text null.
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, e -> ToastUtils.makeToast(getContext(), e.getMessage() + "")));
    }

    private class CartAdapter extends RecyclerView.Adapter<CartAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shopping_trolley_item, parent, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ShoppingTrolleyEntity.DataBean line = lines.get(position);
            holder.merchant.setText(line.getMerchantName());
            holder.name.setText(line.getName());
            holder.attrs.setText(line.getSaleAttrValueName());
            holder.price.setText("¥" + line.getPrice());
            holder.count.setText(String.valueOf(line.getCount()));
            GlideLoadUtils.loadImage(getContext(), line.getImg(), holder.img);
            holder.check.setChecked(line.isChecked());
            // Sends the opposite of the line's stored checked state. The box's own toggle is
            // overwritten by the reload that follows, so what stays shown is the server's state.
            holder.check.setOnClickListener(v -> {
                Map<String, Object> map = body();
                map.put("skuId", line.getSkuId());
                map.put("checked", !line.isChecked());
                change(model.requestShoppingTrolleyCheck(map));
            });
            // No upper bound is applied here, and the shown count changes only after the reload.
            holder.increase.setOnClickListener(v -> changeCount(line, line.getCount() + 1));
            holder.decrease.setOnClickListener(v -> {
                // This button never sends a count below 1; a tap at count 1 sends nothing.
                if (line.getCount() > 1) {
                    changeCount(line, line.getCount() - 1);
                }
            });
        }

        /**
         * Sends the new absolute count for the line's sku, not a difference.
         */
        private void changeCount(ShoppingTrolleyEntity.DataBean line, int count) {
            Map<String, Object> map = body();
            map.put("skuId", line.getSkuId());
            map.put("count", count);
            change(model.requestShoppingTrolleyCount(map));
        }

        @Override
        public int getItemCount() {
            return lines.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final CheckBox check;
            final ImageView img;
            final TextView merchant;
            final TextView name;
            final TextView attrs;
            final TextView price;
            final TextView count;
            final View increase;
            final View decrease;

            Holder(View itemView) {
                super(itemView);
                check = itemView.findViewById(R.id.car_check);
                img = itemView.findViewById(R.id.car_goods_item_img);
                merchant = itemView.findViewById(R.id.merchant_name);
                name = itemView.findViewById(R.id.car_goods_item_name);
                attrs = itemView.findViewById(R.id.car_goods_item_select_color);
                price = itemView.findViewById(R.id.car_goods_item_price);
                count = itemView.findViewById(R.id.car_item_count);
                increase = itemView.findViewById(R.id.car_increase);
                decrease = itemView.findViewById(R.id.car_decrease);
            }
        }
    }
}
