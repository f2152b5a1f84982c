/*
 * Lists the user's collected goods. initData asks a presenter for them, and refresh, the
 * presenter's callback, hands the list to a SimpleListAdapter whose binder fills the name, the
 * price with a ¥ sign and the image of each row. A non-200 reply shows its message and sets no
 * adapter; fail shows a fixed toast.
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
import com.norsarix.mvp.bean.GoodsCollectEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.ToastUtils;

/**
 * 商品收藏: the goods the user collected.
 */
public class GoodsCollectActivity extends BaseMvpActivity<UserDataPresenter> implements UserDataContract.UserDataView {
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_collect;
    }

    @Override
    protected void initView() {
        findViewById(R.id.goods_collect_back).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.goods_collect_recycler_view);
        // The layout manager is set up front so the adapter set later in refresh can lay out rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // The presenter is not stored; only its callbacks into this view are used.
        new UserDataPresenter(new UserDataModel(), this).requestGoodsCollect();
    }

    @Override
    public void refresh(BaseEntity entity) {
        // refresh expects a GoodsCollectEntity; another reply type throws ClassCastException.
        GoodsCollectEntity collectEntity = (GoodsCollectEntity) entity;
        // On a non-200 code the list stays without an adapter and the server message is shown.
        if (collectEntity.getCode() != 200) {
            ToastUtils.makeToast(this, collectEntity.getMessage());
            return;
        }
        // The binder lambda runs for each bound row, with item as the row view and goods as its
        // data element.
        recyclerView.setAdapter(new SimpleListAdapter<>(R.layout.goods_collect_item, collectEntity.getData(), (item, goods, position) -> {
            ((TextView) item.findViewById(R.id.goods_collect_item_name)).setText(goods.getName());
            ((TextView) item.findViewById(R.id.goods_collect_item_price)).setText("¥" + goods.getPrice());
            // The image is loaded asynchronously into the row's ImageView through the shared Glide
            // helper.
            GlideLoadUtils.loadImage(this, goods.getImg(), (ImageView) item.findViewById(R.id.goods_collect_item_img));
        }));
    }

    @Override
    public void fail(Throwable throwable) {
        ToastUtils.makeToast(this, "加载失败");
    }
}
