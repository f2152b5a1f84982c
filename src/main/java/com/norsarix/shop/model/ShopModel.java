/*
 * Offers three cart requests, against the shoppingTrolley, shoppingTrolleyCheck and
 * shoppingTrolleyCount endpoints. Each one turns a map into a POST body with createBody and maps
 * the answer with ChangeFuntion.
 */
package com.norsarix.shop.model;

import com.norsarix.login.retrofit.ChangeFuntion;
import com.norsarix.login.retrofit.HttpFactory;
import com.norsarix.login.retrofit.HttpType;
import com.norsarix.mvp.api.ApiService;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The cart's requests, made like PayModel's: the signed-in Retrofit, JSON bodies.
 */
public class ShopModel extends BaseModel {

    /**
     * Builds a fresh ApiService for each request from the HttpFactory singleton. The class holds
     * no state, so its three methods can be called in any order.
     */
    private ApiService api() {
        return HttpFactory.getInstance().factory(HttpType.LOGINTYPEPOST).getRetrofit().create(ApiService.class);
    }

    /**
     * Returns an Observable that does nothing until subscribed; the caller picks the threads.
     */
    public Observable<BaseEntity> requestShoppingTrolley(Map<String, Object> body) {
        return api().shoppingTrolleyRequest(createBody(body)).map(new ChangeFuntion<>());
    }

    public Observable<BaseEntity> requestShoppingTrolleyCheck(Map<String, Object> body) {
        return api().shoppingTrolleyCheckRequest(createBody(body)).map(new ChangeFuntion<>());
    }

    public Observable<BaseEntity> requestShoppingTrolleyCount(Map<String, Object> body) {
        return api().shoppingTrolleyCountRequest(createBody(body)).map(new ChangeFuntion<>());
    }
}
