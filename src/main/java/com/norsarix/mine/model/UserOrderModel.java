/*
 * Gives the user order screen its four requests, each built the same way. The mine module's
 * HttpFactory for USERORDERTYPE supplies a Retrofit instance, and an ApiService is created from
 * it. The caller's map goes through the inherited createBody, and the response is mapped through
 * ChangeFuntion into BaseEntity. The returned Observable is cold, so the HTTP call runs only when
 * the presenter subscribes.
 */
package com.norsarix.mine.model;

import com.norsarix.mine.contract.UserOrderContract;
import com.norsarix.mine.retrofit.ChangeFuntion;
import com.norsarix.mine.retrofit.HttpFactory;
import com.norsarix.mine.retrofit.HttpType;
import com.norsarix.mvp.api.ApiService;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

public class UserOrderModel extends BaseModel implements UserOrderContract.UserOrderIModel {


    /**
     * The map arrives exactly as the presenter built it; no keys are added or checked here.
     */
    @Override
    public Observable<BaseEntity> requestUserOrder(Map<String, Object> map) {
        //用户订单列表
        return HttpFactory.getInstance().factory(HttpType.USERORDERTYPE).getRetrofit().create(ApiService.class)
                .userOrderRequest(createBody(map))
                .map(new ChangeFuntion<BaseEntity>());
    }

    @Override
    public Observable<BaseEntity> requestDeleteOrder(Map<String, Object> map) {
        //删除订单
        return HttpFactory.getInstance().factory(HttpType.USERORDERTYPE).getRetrofit().create(ApiService.class)
                .deleteOrderRequest(createBody(map))
                .map(new ChangeFuntion<BaseEntity>());
    }

    @Override
    public Observable<BaseEntity> requestConfirmReceipt(Map<String, Object> map) {
        //确认收货
        return HttpFactory.getInstance().factory(HttpType.USERORDERTYPE).getRetrofit().create(ApiService.class)
                .confirmReceiptRequest(createBody(map))
                .map(new ChangeFuntion<BaseEntity>());
    }

    @Override
    public Observable<BaseEntity> requestCancelOrder(Map<String, Object> map) {
        //取消订单
        return HttpFactory.getInstance().factory(HttpType.USERORDERTYPE).getRetrofit().create(ApiService.class)
                .cancelOrderRequest(createBody(map))
                .map(new ChangeFuntion<BaseEntity>());
    }

}
