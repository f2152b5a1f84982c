/*
 * Implements both order requests. It posts the presenter's map, converted by createBody, to
 * ApiService's orderRequest or SubmitRequest, taken from the LOGINTYPEPOST Retrofit. Both results
 * pass through ChangeFuntion before reaching the subscriber, and neither call sends anything until
 * it is subscribed.
 */
package com.norsarix.shop.model;

import com.norsarix.login.retrofit.ChangeFuntion;
import com.norsarix.login.retrofit.HttpFactory;
import com.norsarix.login.retrofit.HttpType;
import com.norsarix.mvp.api.ApiService;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.BaseModel;
import com.norsarix.shop.interfaces.contract.ConfirmOrderContract;

import io.reactivex.Observable;

import java.util.Map;

public class ConfirmOrderModel extends BaseModel implements ConfirmOrderContract.ConfirmOrderModel {

    @Override
    public Observable<BaseEntity> ConfirmOrderContract(Map<String, Object> body) {
        // The confirm step: the map's keys become the fields of the posted body.
        return
                HttpFactory.getInstance()
                        .factory(HttpType.LOGINTYPEPOST)
                        .getRetrofit()
                        .create(ApiService.class)
                        .orderRequest(
                                createBody(body)
                        )
                        .map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> SubmitContract(Map<String, Object> body) {
        // Same chain as the confirm call, differing only in the endpoint.
        return
                HttpFactory.getInstance()
                        .factory(HttpType.LOGINTYPEPOST)
                        .getRetrofit()
                        .create(ApiService.class)
                        .SubmitRequest(
                                createBody(body)
                        )
                        .map(new ChangeFuntion<>());
    }
}
