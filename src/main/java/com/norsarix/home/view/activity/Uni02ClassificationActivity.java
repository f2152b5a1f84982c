/*
 * Shows one catalog and its sub-catalogs in a three-column grid. initView reads the wanted id, and
 * initData requests the whole catalog tree. onClassificationSuccess then uses the recursive find
 * to locate that id anywhere in the tree and shows its name and children. A failed request shows
 * the error in a toast.
 */
package com.norsarix.home.view.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.R;
import com.norsarix.home.adapter.Uni02ClassificationAdapter;
import com.norsarix.home.contract.Uni02ClassificationContract;
import com.norsarix.home.model.Uni02ClassificationModel;
import com.norsarix.home.presenter.Uni02ClassificationPresenter;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.Uni02ClassificationEntity;
import com.norsarix.mvp.bean.Uni02ClassificationListEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.StatusBarUtils;
import com.norsarix.utils.ToastUtils;

import java.util.List;

/**
 * A catalog (extra "id") and its sub-catalogs from the catalog tree; a tap lists a sub-catalog's
 * goods.
 */
public class Uni02ClassificationActivity extends BaseMvpActivity<Uni02ClassificationPresenter> implements Uni02ClassificationContract.Uni02ClassificationView {
    private RecyclerView classificationRecycler;
    private TextView title;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uni02_classification;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarMode(this, true, R.color.uc_item_selected);
        // Must be set before the tree arrives; find compares each node's id against it with
        // equals, so every node needs a non-null id.
        id = getIntent().getStringExtra("id");
        ImageView back = findViewById(R.id.classification_back);
        title = findViewById(R.id.clazz_top_name);
        classificationRecycler = findViewById(R.id.classification_recycler);
        classificationRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        back.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // The presenter is not kept, because the page makes only this one request.
        new Uni02ClassificationPresenter(new Uni02ClassificationModel(), this).ClassificationContractPresenter(ApiAppId.AppId);
    }

    @Override
    public void onClassificationSuccess(Uni02ClassificationEntity entity) {
        Uni02ClassificationEntity.DataBean catalog = find(entity.getData(), id);
        // An id absent from the tree shows a no-data toast and leaves the title and grid empty.
        if (catalog == null) {
            ToastUtils.makeToast(this, getString(R.string.no_data));
            return;
        }
        title.setText(catalog.getName());
        classificationRecycler.setAdapter(new Uni02ClassificationAdapter(this, catalog.getChildren()));
    }

    /**
     * Depth-first, checking each node before its children and a whole subtree before the next
     * sibling, and the first match wins if ids repeat. For a tree A(B, C), D, searching C checks
     * A, then B and B's children, then C.
     */
    private static Uni02ClassificationEntity.DataBean find(List<Uni02ClassificationEntity.DataBean> list, String id) {
        // A node without children ends the recursion on that branch.
        if (list == null) {
            return null;
        }
        for (Uni02ClassificationEntity.DataBean catalog : list) {
            if (catalog.getId().equals(id)) {
                return catalog;
            }
            Uni02ClassificationEntity.DataBean found = find(catalog.getChildren(), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public void onClassificationListSuccess(Uni02ClassificationListEntity entity) {
    }

    @Override
    public void onClassificationFail(Throwable e, String code, String message) {
        // A null exception message shows as the text "null".
        ToastUtils.makeToast(this, e.getMessage() + "");
    }
}
