/*
 * Search page. initView binds the views, reads an optional store scope and listens for the
 * keyboard's search action. initData creates the presenter, which search needs before the first
 * request. search checks the keyword and asks for the first 20 results. The presenter answers
 * through onClassificationListSuccess or onClassificationFail, and the catalog callback does
 * nothing here.
 */
package com.norsarix.home.view.activity;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.R;
import com.norsarix.home.adapter.GoodsSearchResultAdapter;
import com.norsarix.home.contract.Uni02ClassificationContract;
import com.norsarix.home.model.Uni02ClassificationModel;
import com.norsarix.home.presenter.Uni02ClassificationPresenter;
import com.norsarix.home.view.decoration.GoodsDetailsTwoItemDecoration;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.Uni02ClassificationEntity;
import com.norsarix.mvp.bean.Uni02ClassificationListEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.StatusBarUtils;
import com.norsarix.utils.ToastUtils;

/**
 * Goods search: the keyword typed (search key of the keyboard) lists the goods found; a tap opens
 * their details. With extras show_store false and merchantId, the search keeps to that store.
 */
public class GoodsSearchActivity extends BaseMvpActivity<Uni02ClassificationPresenter> implements Uni02ClassificationContract.Uni02ClassificationView {
    private EditText searchEdit;
    private RecyclerView resultRecycler;
    private TextView noGoods;
    private Uni02ClassificationPresenter presenter;
    /**
     * Stays null unless show_store is false, and is passed as-is to every search request.
     */
    private String merchantId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_search;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarMode(this, true, R.color.uc_item_selected);
        ImageView back = findViewById(R.id.goods_search_back);
        searchEdit = findViewById(R.id.goods_search_edit);
        resultRecycler = findViewById(R.id.goods_search_result_recycler);
        noGoods = findViewById(R.id.no_goods_text);
        // show_store defaults to true, so without the extra the search is not limited to a store.
        if (!getIntent().getBooleanExtra("show_store", true)) {
            merchantId = getIntent().getStringExtra("merchantId");
        }
        resultRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        // 6 dp spacing between cells of the two-column grid.
        resultRecycler.addItemDecoration(new GoodsDetailsTwoItemDecoration(DisplayUtils.dp2px(this, 6)));
        back.setOnClickListener(v -> finish());
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; returning false for other actions leaves them to
            // the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {
        presenter = new Uni02ClassificationPresenter(new Uni02ClassificationModel(), this);
    }

    private void search() {
        // Trimmed, so a keyword of only spaces counts as empty and shows the prompt toast.
        String keyword = searchEdit.getText().toString().trim();
        if (keyword.isEmpty()) {
            ToastUtils.makeToast(this, getString(R.string.input_keyword_please));
            return;
        }
        // AppId is parsed to a long and throws if it is not numeric. Page 1 with size 20 means
        // only the first 20 matches are ever shown.
        presenter.GoodsSearchContractPresenter(Long.parseLong(ApiAppId.AppId), "0", keyword, 1, 20, merchantId);
    }

    @Override
    public void onClassificationListSuccess(Uni02ClassificationListEntity entity) {
        // A null or empty result shows the no-goods text and hides the grid. Otherwise each search
        // replaces the adapter with a new one.
        boolean none = entity.getData() == null || entity.getData().isEmpty();
        noGoods.setVisibility(none ? View.VISIBLE : View.GONE);
        resultRecycler.setVisibility(none ? View.GONE : View.VISIBLE);
        if (!none) {
            resultRecycler.setAdapter(new GoodsSearchResultAdapter(this, entity.getData()));
        }
    }

    @Override
    public void onClassificationSuccess(Uni02ClassificationEntity entity) {
    }

    @Override
    public void onClassificationFail(Throwable e, String code, String message) {
        // Concatenating "" turns a null exception message into the text "null"; code and message
        // are not shown.
        ToastUtils.makeToast(this, e.getMessage() + "");
    }
}
