/*
 * Implements the payment model by building one Retrofit call per request and returning it as an
 * Observable of BaseEntity without subscribing. Every method takes the shared HttpFactory
 * singleton, picks a factory by HttpType, creates ApiService from its Retrofit, calls the matching
 * endpoint and maps the reply through ChangeFuntion. Methods that take a Map body wrap it with
 * createBody from BaseModel and use LOGINTYPEPOST; methods that take a single appId or orderNo
 * pass it straight through and use USERCENTERTYPE. Nothing runs until the caller subscribes, so
 * threading is left to the presenter.
 */
package com.norsarix.shop.model;

import com.norsarix.login.retrofit.ChangeFuntion;
import com.norsarix.login.retrofit.HttpFactory;
import com.norsarix.login.retrofit.HttpType;
import com.norsarix.mvp.api.ApiService;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.BaseModel;
import com.norsarix.shop.interfaces.contract.PayContract;

import io.reactivex.Observable;

import java.util.Map;

public class PayModel extends BaseModel implements PayContract.PayModel {

    @Override
    public Observable<BaseEntity> PayContract(Map<String, Object> body) {
        // A new ApiService proxy is created on every call and none is kept in a field; this class
        // keeps no field of its own.
        return
                HttpFactory.getInstance()
                        .factory(HttpType.LOGINTYPEPOST)
                        .getRetrofit()
                        .create(ApiService.class)
                        .PayRequest(
                                createBody(body)
                        )
                        .map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> ChannelListContract(int appId) {
        // Uses the USERCENTERTYPE factory and passes appId as a plain argument rather than inside
        // a body.
        return
                HttpFactory.getInstance()
                        .factory(HttpType.USERCENTERTYPE)
                        .getRetrofit()
                        .create(ApiService.class)
                        .ChannelRequest(appId)
                        .map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> paymentChannelRequest(Map<String, Object> body) {
        // The body map arrives already filled by the presenter and is passed unchanged to
        // createBody.
        return
                HttpFactory.getInstance()
                        .factory(HttpType.LOGINTYPEPOST)
                        .getRetrofit()
                        .create(ApiService.class)
                        .paymentChannelRequest(
                                createBody(body)
                        )
                        .map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> paymentAddressRequest(String orderNo) {
        return
                HttpFactory.getInstance()
                        .factory(HttpType.USERCENTERTYPE)
                        .getRetrofit()
                        .create(ApiService.class)
                        .paymentAddressRequest(orderNo)
                        .map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> payTimeCountDown(String orderNo) {
        // Each call returns a cold Observable, so the request is sent once per subscription, not
        // when this method returns.
        return
                HttpFactory.getInstance()
                        .factory(HttpType.USERCENTERTYPE)
                        .getRetrofit()
                        .create(ApiService.class)
                        .payTimeCountDown(orderNo)
                        .map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> paymentAggRequest(Map<String, Object> body) {
        return
                HttpFactory.getInstance()
                        .factory(HttpType.LOGINTYPEPOST)
                        .getRetrofit()
                        .create(ApiService.class)
                        .paymentAggRequest(
                                createBody(body)
                        )
                        .map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> paymentHFBUnifiedRequest(Map<String, Object> body) {
        return
                HttpFactory.getInstance()
                        .factory(HttpType.LOGINTYPEPOST)
                        .getRetrofit()
                        .create(ApiService.class)
                        .paymentHFBUnifiedRequest(
                                createBody(body)
                        )
                        .map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> bankPayConfirmRequest(Map<String, Object> body) {
        return
                HttpFactory.getInstance()
                        .factory(HttpType.LOGINTYPEPOST)
                        .getRetrofit()
                        .create(ApiService.class)
                        .bankPayConfirmRequest(
                                createBody(body)
                        )
                        .map(new ChangeFuntion<>());
    }

}
