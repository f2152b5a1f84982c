/*
 * Catalog tab: initData asks the presenter for the mall's catalog tree under the app id, and
 * onClassificationSuccess turns the top level into a column of text rows. choose colours the
 * tapped row with the theme colour and gives the three-column grid a fresh adapter over that
 * catalog's children. The first catalog is chosen right after the column is built, and failures
 * appear only as a toast.
 */
package com.norsarix.information.view.fragment;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.adapter.Uni02ClassificationAdapter;
import com.norsarix.home.contract.Uni02ClassificationContract;
import com.norsarix.home.model.Uni02ClassificationModel;
import com.norsarix.home.presenter.Uni02ClassificationPresenter;
import com.norsarix.information.R;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.Uni02ClassificationEntity;
import com.norsarix.mvp.bean.Uni02ClassificationListEntity;
import com.norsarix.mvp.view.BaseMvpFragment;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.SharedPreferencesUtils;
import com.norsarix.utils.ToastUtils;

import java.util.List;

/**
 * The catalog tab: the mall's top catalogs down the side; the chosen one's sub-catalogs in a grid,
 * each opening its goods list.
 */
public class HomeClassifyFragment extends BaseMvpFragment<Uni02ClassificationPresenter> implements Uni02ClassificationContract.Uni02ClassificationView {
    private LinearLayout catalogs;
    private RecyclerView children;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_classify;
    }

    @Override
    protected void initView() {
        catalogs = findViewById(R.id.linear_classification);
        children = findViewById(R.id.classification_recycler);
        children.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    @Override
    protected void initData() {
        // The presenter is built here and not kept; its answer comes back through the
        // onClassification callbacks of this view.
        new Uni02ClassificationPresenter(new Uni02ClassificationModel(), this).ClassificationContractPresenter(ApiAppId.AppId);
    }

    @Override
    public void onClassificationSuccess(Uni02ClassificationEntity entity) {
        List<Uni02ClassificationEntity.DataBean> data = entity.getData();
        // Cleared before the empty check, so an empty reply leaves no rows while the grid keeps
        // whatever adapter it had.
        catalogs.removeAllViews();
        if (data == null || data.isEmpty()) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            Uni02ClassificationEntity.DataBean catalog = data.get(i);
            TextView name = new TextView(getContext());
            name.setText(catalog.getName());
            name.setGravity(Gravity.CENTER);
            // Each row is 50 dp high and full width; its click handler captures that row and its
            // own catalog.
            name.setHeight(DisplayUtils.dp2px(getContext(), 50));
            name.setOnClickListener(v -> choose(name, catalog));
            catalogs.addView(name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // Index 0 exists here because empty data returned above; choosing it fills the grid
        // without a tap.
        choose((TextView) catalogs.getChildAt(0), data.get(0));
    }

    /** Marks the chosen catalog in the theme colour and shows its sub-catalogs. */
    private void choose(TextView chosen, Uni02ClassificationEntity.DataBean catalog) {
        for (int i = 0; i < catalogs.getChildCount(); i++) {
            ((TextView) catalogs.getChildAt(i)).setTextColor(Color.parseColor("#333333"));
        }
        // Theme colour comes from pref "topicColor", or #002FA7 if unset; every row was reset to
        // #333333 first, so only the chosen row is coloured.
        chosen.setTextColor(Color.parseColor(SharedPreferencesUtils.sharedPreferencesGetString("topicColor", "#002FA7")));
        children.setAdapter(new Uni02ClassificationAdapter(getContext(), catalog.getChildren()));
    }

    @Override
    public void onClassificationListSuccess(Uni02ClassificationListEntity entity) {
    }

    @Override
    public void onClassificationFail(Throwable e, String code, String message) {
        // Appending "" turns a null message into the text "null" instead of passing null to the
        // toast.
        ToastUtils.makeToast(getContext(), e.getMessage() + "");
    }
}
