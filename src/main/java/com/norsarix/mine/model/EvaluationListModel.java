/*
 * Supplies the evaluation centre's list, anonymity-update and delete requests; each is mapped
 * through ChangeFuntion and subscribed by the presenter. The update passes its map through
 * BaseModel's createBody, while the list and delete requests send plain arguments.
 */
package com.norsarix.mine.model;

import com.norsarix.mine.contract.EvaluationListContract;
import com.norsarix.mine.retrofit.ChangeFuntion;
import com.norsarix.mine.retrofit.HttpFactory;
import com.norsarix.mine.retrofit.HttpType;
import com.norsarix.mvp.api.ApiService;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The evaluation centre's requests, through the signed-in Retrofit of the order screens. The lists
 * are of orderType 2 (the mall's orders), first page.
 */
public class EvaluationListModel extends BaseModel implements EvaluationListContract.EvaluationListModel {

    /**
     * Rebuilt for each call, so no service is cached.
     */
    private ApiService api() {
        return HttpFactory.getInstance().factory(HttpType.USERORDERTYPE).getRetrofit().create(ApiService.class);
    }

    @Override
    public Observable<BaseEntity> evaluationListModelContract(String appId, long userId, int isAppraise) {
        // Only isAppraise varies here. The presenter sends this answer to one of two view
        // callbacks, depending on whether isAppraise was 0.
        return api().evaluationCenterRequest(appId, userId, 2, isAppraise, 1).map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> UpdateAppraiseModelContract(Map<String, Object> params) {
        return api().updateAppraiseRequest(createBody(params)).map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> DelAppraiseModelContract(String id) {
        return api().delAppraiseRequest(id).map(new ChangeFuntion<>());
    }
}
