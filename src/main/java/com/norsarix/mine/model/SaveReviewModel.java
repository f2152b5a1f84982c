/*
 * Supplies the review form's requests. The Oss request takes no arguments, while the save and
 * update requests pass the presenter's field map through BaseModel's createBody. Each answer is
 * mapped through ChangeFuntion, and the presenter subscribes.
 */
package com.norsarix.mine.model;

import com.norsarix.mine.contract.SaveReviewContract;
import com.norsarix.mine.retrofit.ChangeFuntion;
import com.norsarix.mine.retrofit.HttpFactory;
import com.norsarix.mine.retrofit.HttpType;
import com.norsarix.mvp.api.ApiService;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The review requests, through the signed-in Retrofit of the order screens.
 */
public class SaveReviewModel extends BaseModel implements SaveReviewContract.SaveReviewModel {

    private ApiService api() {
        return HttpFactory.getInstance().factory(HttpType.USERORDERTYPE).getRetrofit().create(ApiService.class);
    }

    @Override
    public Observable<BaseEntity> OssModelContract() {
        return api().OssRequest().map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> SaveReviewModelContract(Map<String, Object> params) {
        // When called from SaveReviewPresenter, the map holds eleven keys: the six form fields
        // plus appId, orderNo, spuId, skuId and userId.
        return api().saveReviewRequest(createBody(params)).map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> UpdateAppraiseModelContract(Map<String, Object> params) {
        return api().updateAppraiseRequest(createBody(params)).map(new ChangeFuntion<>());
    }
}
