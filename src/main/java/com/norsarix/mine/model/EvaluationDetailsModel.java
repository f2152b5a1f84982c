/*
 * Supplies the review-details screen's two requests: one loads a review by app, user, order and
 * SKU, and the other deletes a review by id. Each maps the answer through ChangeFuntion and leaves
 * subscription to the presenter.
 */
package com.norsarix.mine.model;

import com.norsarix.mine.contract.EvaluationDetailsContract;
import com.norsarix.mine.retrofit.ChangeFuntion;
import com.norsarix.mine.retrofit.HttpFactory;
import com.norsarix.mine.retrofit.HttpType;
import com.norsarix.mvp.api.ApiService;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.BaseModel;

import io.reactivex.Observable;

/**
 * The review details requests, through the signed-in Retrofit of the order screens.
 */
public class EvaluationDetailsModel extends BaseModel implements EvaluationDetailsContract.EvaluationDetailsModel {

    /**
     * Builds a fresh ApiService for each request, from the client that the mine HttpFactory
     * returns whatever type is passed.
     */
    private ApiService api() {
        return HttpFactory.getInstance().factory(HttpType.USERORDERTYPE).getRetrofit().create(ApiService.class);
    }

    @Override
    public Observable<BaseEntity> evaluationModelContract(String appId, long userId, long orderNo, long skuId) {
        return api().EvaluatedDetailsRequest(appId, userId, orderNo, skuId).map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> DelAppraiseModelContract(String id) {
        return api().delAppraiseRequest(id).map(new ChangeFuntion<>());
    }
}
