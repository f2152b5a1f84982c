package com.norsarix.mine.view.activity;

import android.view.View;

import com.norsarix.mine.R;
import com.norsarix.mvp.view.BaseMvpActivity;

/**
 * description: 评价中心
 */
public class EvaluationCenterActivity extends BaseMvpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_center;
    }

    @Override
    protected void initView() {
        findViewById(R.id.evaluation_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
