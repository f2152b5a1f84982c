/*
 * Backs the three address requests. The fetch goes through the USERCENTERTYPE Retrofit with the id
 * as its only argument. The edit and the order address change post a map, converted by createBody,
 * through LOGINTYPEPOST. Every answer passes through ChangeFuntion, and nothing is sent until a
 * subscriber arrives.
 */
package com.norsarix.shop.model;

import com.norsarix.login.retrofit.ChangeFuntion;
import com.norsarix.login.retrofit.HttpFactory;
import com.norsarix.login.retrofit.HttpType;
import com.norsarix.mvp.api.ApiService;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.BaseModel;
import com.norsarix.shop.interfaces.contract.UpdateGetContract;

import io.reactivex.Observable;

import java.util.Map;

public class UpdateGetModel extends BaseModel implements UpdateGetContract.UpdateGetModel {

    @Override
    public Observable<BaseEntity> UpdateGetList(int id) {
        // Uses USERCENTERTYPE rather than the POST factory of the other two calls, so changing it
        // changes which Retrofit instance serves the fetch.
        return HttpFactory.getInstance()
                .factory(HttpType.USERCENTERTYPE)
                .getRetrofit()
                .create(ApiService.class)
                .UpdateGetList(id)
                .map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> UpdateRequest(Map<String, Object> body) {
        return HttpFactory.getInstance()
                .factory(HttpType.LOGINTYPEPOST)
                .getRetrofit()
                .create(ApiService.class)
                .UpdateRequest(createBody(body))
                .map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> orderUpdateAddressRequest(Map<String, Object> body) {
        // The order address change. Its body carries the order number and the new address object
        // built by the presenter.
        return HttpFactory.getInstance()
                .factory(HttpType.LOGINTYPEPOST)
                .getRetrofit()
                .create(ApiService.class)
                .orderUpdateAddressRequest(createBody(body))
                .map(new ChangeFuntion<>());
    }
}
