/*
 * Builds each request from a Retrofit ApiService created for a given HttpType and maps the
 * response through a ChangeFuntion into BaseEntity. The search uses the login module's HttpFactory
 * with USERCENTERTYPE and passes its arguments one by one. Delete, confirm receipt and cancel use
 * the mine module's HttpFactory with USERORDERTYPE and send their map through the inherited
 * createBody. Nothing is sent until the returned Observable is subscribed, which the presenter
 * does.
 */
package com.norsarix.mine.model;

import com.norsarix.login.retrofit.ChangeFuntion;
import com.norsarix.login.retrofit.HttpFactory;
import com.norsarix.login.retrofit.HttpType;
import com.norsarix.mine.contract.OrderSearchContract;
import com.norsarix.mvp.api.ApiService;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

public class OrderSearchModel extends BaseModel implements OrderSearchContract.OrderSearchIModel {


    @Override
    public Observable<BaseEntity> requestOrderSearch(String appId, String keyword, String status, String pageNum, String pageSize) {
        // The ApiService is created again on every call; no service is held in a field.
        return HttpFactory.getInstance().factory(HttpType.USERCENTERTYPE).getRetrofit().create(ApiService.class)
                .orderSearchRequest(appId, keyword, status, pageNum, pageSize)
                .map(new ChangeFuntion<BaseEntity>());
    }

    /**
     * The fully qualified names pick the mine module's HttpFactory, HttpType and ChangeFuntion,
     * because the imports bring in the login module's classes of the same names.
     */
    @Override
    public Observable<BaseEntity> requestDeleteOrder(Map<String, Object> map) {
        //删除订单
        return com.norsarix.mine.retrofit.HttpFactory.getInstance()
                .factory(com.norsarix.mine.retrofit.HttpType.USERORDERTYPE).getRetrofit().create(ApiService.class)
                .deleteOrderRequest(createBody(map))
                .map(new com.norsarix.mine.retrofit.ChangeFuntion<BaseEntity>());
    }

    @Override
    public Observable<BaseEntity> requestConfirmReceipt(Map<String, Object> map) {
        //确认收货
        return com.norsarix.mine.retrofit.HttpFactory.getInstance()
                .factory(com.norsarix.mine.retrofit.HttpType.USERORDERTYPE).getRetrofit().create(ApiService.class)
                .confirmReceiptRequest(createBody(map))
                .map(new com.norsarix.mine.retrofit.ChangeFuntion<BaseEntity>());
    }

    @Override
    public Observable<BaseEntity> requestCancelOrder(Map<String, Object> map) {
        //订单取消
        return com.norsarix.mine.retrofit.HttpFactory.getInstance()
                .factory(com.norsarix.mine.retrofit.HttpType.USERORDERTYPE).getRetrofit().create(ApiService.class)
                .cancelOrderRequest(createBody(map))
                .map(new com.norsarix.mine.retrofit.ChangeFuntion<BaseEntity>());
    }

}
