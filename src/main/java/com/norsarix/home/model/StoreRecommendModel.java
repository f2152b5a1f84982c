/*
 * Builds a Retrofit ApiService from the HttpFactory singleton for each request and returns the
 * mapped Observable without subscribing, so nothing is sent until the presenter subscribes. The
 * HttpType passed to factory picks the client: collection and cancel use LOGINTYPE, and the other
 * three use USERCENTERTYPE. Every response passes through ChangeFuntion before it reaches the
 * caller.
 */
package com.norsarix.home.model;

import com.norsarix.home.contract.StoreRecommendContract;
import com.norsarix.login.retrofit.ChangeFuntion;
import com.norsarix.login.retrofit.HttpFactory;
import com.norsarix.login.retrofit.HttpType;
import com.norsarix.mvp.api.ApiService;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

public class StoreRecommendModel extends BaseModel implements StoreRecommendContract.StoreRecommendModel {
    @Override
    public Observable<BaseEntity> StoreRecommendModelContract(String appId, long merchantId) {
        // A new ApiService proxy is created on every call, and this class caches no service
        // instance.
        return HttpFactory.getInstance().factory(HttpType.USERCENTERTYPE)
                .getRetrofit()
                .create(ApiService.class)
                .StoreRecommendList(appId, merchantId)
                .map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> CollectionModelContract(Map<String, Object> params) {
        return HttpFactory.getInstance().factory(HttpType.LOGINTYPE)
                .getRetrofit()
                .create(ApiService.class)
                .CollectionRequest(createBody(params))
                .map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> CancelModelContract(Map<String, Object> params) {
        return HttpFactory.getInstance().factory(HttpType.LOGINTYPE)
                .getRetrofit()
                .create(ApiService.class)
                .CancelRequest(createBody(params))
                .map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> StoreRecommendBottomModelContract(String appId, long merchantId) {
        return HttpFactory.getInstance().factory(HttpType.USERCENTERTYPE)
                .getRetrofit()
                .create(ApiService.class)
                .StoreRecommendBottomList(appId, merchantId)
                .map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> getMiniProgramModelContract(String path) {
        return HttpFactory.getInstance().factory(HttpType.USERCENTERTYPE)
                .getRetrofit()
                .create(ApiService.class)
                .getMiniProgramRequest(path)
                .map(new ChangeFuntion<>());
    }
}
