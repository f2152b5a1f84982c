/*
 * Sends the add-address body as a POST through the LOGINTYPEPOST Retrofit from HttpFactory, using
 * BaseModel's createBody to turn the map into the request body, and passes the answer through
 * ChangeFuntion.
 */
package com.norsarix.shop.model;

import com.norsarix.login.retrofit.ChangeFuntion;
import com.norsarix.login.retrofit.HttpFactory;
import com.norsarix.login.retrofit.HttpType;
import com.norsarix.mvp.api.ApiService;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.BaseModel;
import com.norsarix.shop.interfaces.contract.AddAddressContract;

import io.reactivex.Observable;

import java.util.Map;

public class AddAddressModel extends BaseModel implements AddAddressContract.AddAddressModel {

    @Override
    public Observable<BaseEntity> AddAddressRequest(Map<String, Object> body) {
        // A new ApiService proxy is created on each call. The returned Observable sends nothing
        // until a presenter subscribes.
        return HttpFactory.getInstance()
                .factory(HttpType.LOGINTYPEPOST)
                .getRetrofit()
                .create(ApiService.class)
                .AddAddressRequest(createBody(body))
                .map(new ChangeFuntion<>());
    }
}
