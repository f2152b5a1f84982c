/*
 * Runs the review centre as two views in a ViewPager tied to a TabLayout. load(0) and load(1) ask
 * the presenter for the to-review and the reviewed lists. Replies arrive through
 * TobeEvaluatedSuccess and EvaluatedSuccess, each of which builds a new adapter and shows or hides
 * its empty view. Both lists reload in onRestart. Only the reviewed list reloads after
 * UpdateAppraiseSuccess or DelSuccess. The reviewed adapter is given the presenter and userId.
 */
package com.norsarix.mine.view.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norsarix.mine.R;
import com.norsarix.mine.adapter.EvaluatedListAdapter;
import com.norsarix.mine.adapter.TobeEvaluatedAdapter;
import com.norsarix.mine.adapter.UserOrderViewPageAdapter;
import com.norsarix.mine.contract.EvaluationListContract;
import com.norsarix.mine.model.EvaluationListModel;
import com.norsarix.mine.presenter.EvaluationListPresenter;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.EvaluationCenterEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * description: 评价中心: the bought items still to review and the reviewed ones, one tab each. Both
 * lists are loaded again when the screen comes back (after writing or changing a review) and the
 * reviewed one after its anonymity switch or delete.
 */
public class EvaluationCenterActivity extends BaseMvpActivity<EvaluationListPresenter> implements EvaluationListContract.EvaluationListView {

    /**
     * Created in initData; load and the reviewed adapter both dereference it.
     */
    private EvaluationListPresenter presenter;
    /**
     * Read from pref userId with default "0"; load parses it as a long, so a non-numeric value
     * throws NumberFormatException.
     */
    private String userId;
    private RecyclerView tobeList;
    private View tobeEmpty;
    private RecyclerView evaluatedList;
    private View evaluatedEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_center;
    }

    @Override
    protected void initView() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.uc_status_bar_normal));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        userId = SharedPreferencesUtils.sharedPreferencesGetString("userId", "0");
        findViewById(R.id.evaluation_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both pages are inflated without a parent and handed to the pager adapter as plain views;
        // their list and empty-view references are kept for the reply callbacks.
        LinearLayout tobePage = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.fragment_tobe_evaluated, null);
        tobeList = tobePage.findViewById(R.id.tobe_evaluation_rv);
        tobeEmpty = tobePage.findViewById(R.id.tobe_evaluation_no_reviews);
        LinearLayout evaluatedPage = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.fragment_evaluated, null);
        evaluatedList = evaluatedPage.findViewById(R.id.evaluated_rv);
        evaluatedEmpty = evaluatedPage.findViewById(R.id.evaluated_no_reviews);
        tobeList.setLayoutManager(new LinearLayoutManager(this));
        evaluatedList.setLayoutManager(new LinearLayoutManager(this));
        ViewPager pager = findViewById(R.id.evaluation_vp);
        // Pages and titles are matched by index: 0 is the to-review page, 1 the reviewed page.
        pager.setAdapter(new UserOrderViewPageAdapter(Arrays.asList(tobePage, evaluatedPage),
                Arrays.asList(getString(R.string.wait_estimate_normal), "已评价")));
        TabLayout tabs = findViewById(R.id.evaluation_tl);
        tabs.setupWithViewPager(pager);
        // Uses pref topicColor, default #002FA7; a malformed stored value makes parseColor throw
        // IllegalArgumentException.
        tabs.setSelectedTabIndicatorColor(Color.parseColor(SharedPreferencesUtils.sharedPreferencesGetString("topicColor", "#002FA7")));
    }

    @Override
    protected void initData() {
        presenter = new EvaluationListPresenter(new EvaluationListModel(), this);
        load(0);
        load(1);
    }

    private void load(int isAppraise) {
        // isAppraise is 0 for the items still to review and 1 for the reviewed ones; each call
        // starts its own request.
        presenter.evaluationListPresenter(ApiAppId.AppId, Long.parseLong(userId), isAppraise);
    }

    @Override
    protected void onRestart() {
        // onRestart does not run on the first start, so it does not double the loads from
        // initData, yet it refreshes both tabs after returning from another page.
        super.onRestart();
        load(0);
        load(1);
    }

    /**
     * Null data or a null list becomes an empty list, so the adapter and the empty view are still
     * set.
     */
    private static List<EvaluationCenterEntity.DataDTO.UserOrderItemAppraiseDTOSDTO> items(BaseEntity entity) {
        EvaluationCenterEntity.DataDTO data = ((EvaluationCenterEntity) entity).getData();
        return data == null || data.getUserOrderItemAppraiseDTOS() == null ? new ArrayList<>() : data.getUserOrderItemAppraiseDTOS();
    }

    @Override
    public void TobeEvaluatedSuccess(BaseEntity entity) {
        List<EvaluationCenterEntity.DataDTO.UserOrderItemAppraiseDTOSDTO> items = items(entity);
        // A fresh adapter per reply replaces the whole previous list.
        tobeList.setAdapter(new TobeEvaluatedAdapter(this, items));
        // An empty list shows the placeholder view instead of rows.
        tobeEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void EvaluatedSuccess(BaseEntity entity) {
        List<EvaluationCenterEntity.DataDTO.UserOrderItemAppraiseDTOSDTO> items = items(entity);
        evaluatedList.setAdapter(new EvaluatedListAdapter(this, items, presenter, userId));
        evaluatedEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void UpdateAppraiseSuccess(BaseEntity entity) {
        // Only the reviewed list can change after an anonymity switch, so only it is fetched
        // again.
        load(1);
    }

    @Override
    public void DelSuccess(BaseEntity entity) {
        // After a delete only the reviewed list is fetched again; the to-review tab keeps its
        // rows.
        load(1);
    }

    @Override
    public void evaluationListFail(Throwable e, String code, String msg) {
        // The "" prefix makes the text a String even when msg is null, which then shows as "null".
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }
}
