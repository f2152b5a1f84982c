/*
 * Lists the stores the user collected. initData asks a presenter for them, and refresh binds each
 * store's name, its collect count with the suffix 人收藏 and its picture through a SimpleListAdapter
 * row binder. A non-200 reply shows the server message and sets no adapter; fail shows a fixed
 * toast.
 */
package com.norsarix.mine.view.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.mine.R;
import com.norsarix.mine.adapter.SimpleListAdapter;
import com.norsarix.mine.contract.UserDataContract;
import com.norsarix.mine.model.UserDataModel;
import com.norsarix.mine.presenter.UserDataPresenter;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.MerchantCollectEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.ToastUtils;

/**
 * 店铺收藏: the stores the user collected, with how many collected each.
 */
public class MerchantCollectActivity extends BaseMvpActivity<UserDataPresenter> implements UserDataContract.UserDataView {
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_collect;
    }

    @Override
    protected void initView() {
        findViewById(R.id.merchant_collect_back).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.merchant_collect_recycler_view);
        // The layout manager is set before any reply so the adapter from refresh can lay out rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // The presenter is not kept; the request's result comes back through refresh or fail.
        new UserDataPresenter(new UserDataModel(), this).requestMerchantCollect();
    }

    @Override
    public void refresh(BaseEntity entity) {
        // refresh expects a MerchantCollectEntity; another reply type throws ClassCastException.
        MerchantCollectEntity collectEntity = (MerchantCollectEntity) entity;
        if (collectEntity.getCode() != 200) {
            ToastUtils.makeToast(this, collectEntity.getMessage());
            return;
        }
        recyclerView.setAdapter(new SimpleListAdapter<>(R.layout.merchant_collect_item, collectEntity.getData(), (item, store, position) -> {
            ((TextView) item.findViewById(R.id.merchant_collect_item_name)).setText(store.getShopName());
            ((TextView) item.findViewById(R.id.merchant_collect_nums)).setText(store.getCollectNum() + "人收藏");
            // The store picture loads asynchronously into the row's ImageView.
            GlideLoadUtils.loadImage(this, store.getShopPic(), (ImageView) item.findViewById(R.id.merchant_collect_item_img));
        }));
    }

    @Override
    public void fail(Throwable throwable) {
        ToastUtils.makeToast(this, "加载失败");
    }
}
