/*
 * Builds the four after-sales requests, maps each answer through ChangeFuntion, and leaves
 * threading and subscription to the presenter. Each call makes a fresh ApiService from the
 * Retrofit that HttpFactory returns. The mine HttpFactory ignores its HttpType and hands back the
 * login module's LOGINTYPEPOST client.
 */
package com.norsarix.mine.model;

import com.google.gson.Gson;
import com.norsarix.mine.contract.ApplyAfterSalesContract;
import com.norsarix.mine.retrofit.ChangeFuntion;
import com.norsarix.mine.retrofit.HttpFactory;
import com.norsarix.mine.retrofit.HttpType;
import com.norsarix.mvp.api.ApiService;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.CreateApplySalesEntity;
import com.norsarix.mvp.model.BaseModel;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The after-sales requests, through the signed-in Retrofit of the order screens; the request is
 * sent as the JSON of CreateApplySalesEntity.
 */
public class ApplyAfterSalesModel extends BaseModel implements ApplyAfterSalesContract.ApplyAfterSalesModel {

    /**
     * Called once per request, so no ApiService is kept between calls.
     */
    private ApiService api() {
        return HttpFactory.getInstance().factory(HttpType.USERORDERTYPE).getRetrofit().create(ApiService.class);
    }

    @Override
    public Observable<BaseEntity> ApplyAfterSalesItemModelContract(String appId, String orderNo) {
        return api().ApplyAfterSalesItemsRequest(appId, orderNo).map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> ApplyAfterSalesReasonsModelContract(String appId, long merchantId) {
        return api().ApplyAfterSalesReasonsRequest(appId, merchantId).map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> OssModelContract() {
        return api().OssRequest().map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> ApplySalesSubmitModelContract(CreateApplySalesEntity entity) {
        // The whole entity is serialised with Gson as the JSON body, while the other three
        // requests pass plain parameters.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(entity));
        return api().ApplySalesSubmitRequest(body).map(new ChangeFuntion<>());
    }
}
