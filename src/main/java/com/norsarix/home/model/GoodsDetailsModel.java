/*
 * Turns each details-screen request into an Observable<BaseEntity> mapped through ChangeFuntion
 * and leaves subscribing to the caller. The details read and the collect, uncollect and
 * add-to-cart writes go through user(type), while the mini-program and recommendation reads use
 * the inherited apiService. The writes first turn their parameter map into a body with the
 * inherited createBody.
 */
package com.norsarix.home.model;

import com.norsarix.home.contract.GoodsDetailsContract;
import com.norsarix.login.retrofit.ChangeFuntion;
import com.norsarix.login.retrofit.HttpFactory;
import com.norsarix.login.retrofit.HttpType;
import com.norsarix.mvp.api.ApiService;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Reads go through HttpFactory too, so the details come with the signed-in user's cart count and
 * collect state; the presenter subscribes and picks the threads.
 */
public class GoodsDetailsModel extends BaseModel implements GoodsDetailsContract.GoodsDetailsModel {

    /**
     * Builds a fresh ApiService proxy on every call, from the Retrofit that HttpFactory yields for
     * the given type; this class caches nothing.
     */
    private ApiService user(HttpType type) {
        return HttpFactory.getInstance().factory(type).getRetrofit().create(ApiService.class);
    }

    @Override
    public Observable<BaseEntity> GoodsDetailsModelContract(String appId, String spuId, long userId) {
        // The details read uses the USERCENTERTYPE client, unlike the writes below, which use
        // LOGINTYPEPOST.
        return user(HttpType.USERCENTERTYPE).goodsDetailsList(appId, spuId, userId).map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> getMiniProgramModelContract(String appId) {
        return apiService.getMiniProgramRequest(appId).map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> DetailsRecommendModelContract(String appId, String spuId, String uniqueTag) {
        return apiService.detailsRecommendList(appId, spuId, uniqueTag).map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> DetailsCancelCollectModelContract(Map<String, Object> params) {
        return user(HttpType.LOGINTYPEPOST).goodsCancelCollectRequest(createBody(params)).map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> DetailsAddCollectModelContract(Map<String, Object> params) {
        return user(HttpType.LOGINTYPEPOST).goodsAddCollectRequest(createBody(params)).map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> DetailsAddShoppingTrolleyModelContract(Map<String, Object> params) {
        return user(HttpType.LOGINTYPEPOST).shoppingTrolleyAddRequest(createBody(params)).map(new ChangeFuntion<>());
    }
}
