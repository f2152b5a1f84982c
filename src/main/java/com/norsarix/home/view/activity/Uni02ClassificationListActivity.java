/*
 * Lists one catalog's goods sorted by one of three tabs. initView builds the tabs, sharing the
 * flags list with the tab adapter, and handles tab taps. A tap on the current tab flips its order,
 * while a tap on another tab selects it with its stored order, and both reload. load sends the tab
 * index and order for the first 20 goods, and onClassificationListSuccess swaps in a new adapter.
 * initData must run after initView, because load reads tabAdapter.
 */
package com.norsarix.home.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.R;
import com.norsarix.home.adapter.GoodsSearchResultAdapter;
import com.norsarix.home.adapter.Uni02ClassificationListTabAdapter;
import com.norsarix.home.contract.Uni02ClassificationContract;
import com.norsarix.home.model.Uni02ClassificationModel;
import com.norsarix.home.presenter.Uni02ClassificationPresenter;
import com.norsarix.home.view.decoration.GoodsDetailsTwoItemDecoration;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.Flag;
import com.norsarix.mvp.bean.Uni02ClassificationEntity;
import com.norsarix.mvp.bean.Uni02ClassificationListEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.StatusBarUtils;
import com.norsarix.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The goods of one catalog (extras "catalogId", titled by "name"), sorted by the tab chosen:
 * overall, sales or price. Tapping the chosen tab again turns its order round.
 */
public class Uni02ClassificationListActivity extends BaseMvpActivity<Uni02ClassificationPresenter> implements Uni02ClassificationContract.Uni02ClassificationView {
    private RecyclerView listRecycler;
    private View nullList;
    private Uni02ClassificationPresenter presenter;
    private Uni02ClassificationListTabAdapter tabAdapter;
    /**
     * Per tab: true for ascending. Sales start from the most sold, price from the cheapest.
     */
    private final List<Flag> flags = new ArrayList<>(Arrays.asList(new Flag(false), new Flag(false), new Flag(true)));
    private String catalogId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uni02_classification_list;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarMode(this, true, R.color.uc_item_selected);
        catalogId = getIntent().getStringExtra("catalogId");
        ImageView back = findViewById(R.id.uni02_list_backs);
        TextView title = findViewById(R.id.tv_title);
        RecyclerView tabRecycler = findViewById(R.id.uni02_title_recycler);
        listRecycler = findViewById(R.id.uni02_list_recycler);
        nullList = findViewById(R.id.null_uni02_list);
        // Without a name extra, the title keeps the text from the layout.
        if (getIntent().getStringExtra("name") != null) {
            title.setText(getIntent().getStringExtra("name"));
        }
        back.setOnClickListener(v -> finish());
        // Tab order fixes each index: 0 overall, 1 sales, 2 price. The index is both the position
        // in flags and the sort field sent by load.
        List<String> tabs = Arrays.asList(getString(R.string.synthesis), getString(R.string.sale_volume_text), getString(R.string.price));
        tabAdapter = new Uni02ClassificationListTabAdapter(this, tabs, null, flags);
        // As many columns as tabs, so the three tabs share one row.
        tabRecycler.setLayoutManager(new GridLayoutManager(this, tabs.size()));
        tabRecycler.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener((parent, view, position) -> {
            // Only the current tab flips. With price current and ascending, tapping price again
            // gives descending; tapping sales and then price brings price back still descending,
            // since its flag is kept.
            if (position == tabAdapter.getmPosition()) {
                flags.get(position).setFlag(!flags.get(position).isFlag());
            }
            tabAdapter.setmPosition(position);
            // Redraws every tab, so both the old and the new tab show their state and the flipped
            // flag.
            tabAdapter.notifyDataSetChanged();
            // Every tap reloads, including a tap on the current tab.
            load();
        });
        listRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        listRecycler.addItemDecoration(new GoodsDetailsTwoItemDecoration(DisplayUtils.dp2px(this, 6)));
    }

    @Override
    protected void initData() {
        presenter = new Uni02ClassificationPresenter(new Uni02ClassificationModel(), this);
        load();
    }

    private void load() {
        // For example, price selected with its flag true sends "asc" and "2", page 1, size 20.
        int tab = tabAdapter.getmPosition();
        presenter.ClassificationListContractPresenter(Long.parseLong(ApiAppId.AppId), catalogId,
                flags.get(tab).isFlag() ? "asc" : "desc", String.valueOf(tab), 1, 20);
    }

    @Override
    public void onClassificationListSuccess(Uni02ClassificationListEntity entity) {
        boolean none = entity.getData() == null || entity.getData().isEmpty();
        nullList.setVisibility(none ? View.VISIBLE : View.GONE);
        // Unlike the search page, the grid stays visible and gets an empty adapter when there are
        // no goods, so earlier results are cleared.
        listRecycler.setAdapter(new GoodsSearchResultAdapter(this, none ? new ArrayList<>() : entity.getData()));
    }

    @Override
    public void onClassificationSuccess(Uni02ClassificationEntity entity) {
    }

    @Override
    public void onClassificationFail(Throwable e, String code, String message) {
        // A null exception message shows as the text "null"; code and message are not used.
        ToastUtils.makeToast(this, e.getMessage() + "");
    }
}
