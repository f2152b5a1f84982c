/*
 * Sends the order-detail request: the presenter's map of mallId, orderNo and userId goes through
 * BaseModel's createBody. The answer is mapped through ChangeFuntion, and subscription is left to
 * the presenter.
 */
package com.norsarix.mine.model;

import com.norsarix.mine.contract.UserOrderDetailContract;
import com.norsarix.mine.retrofit.ChangeFuntion;
import com.norsarix.mine.retrofit.HttpFactory;
import com.norsarix.mine.retrofit.HttpType;
import com.norsarix.mvp.api.ApiService;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The order details, through the mine package's USERORDERTYPE Retrofit like the order list.
 */
public class UserOrderDetailModel extends BaseModel implements UserOrderDetailContract.UserOrderDetailIModel {

    /**
     * Each call builds a new ApiService. The mine HttpFactory returns the same login LOGINTYPEPOST
     * client whatever type is named.
     */
    @Override
    public Observable<BaseEntity> requestUserOrderDetail(Map<String, Object> map) {
        //订单详情
        return HttpFactory.getInstance().factory(HttpType.USERORDERTYPE).getRetrofit().create(ApiService.class)
                .userOrderDetailRequest(createBody(map))
                .map(new ChangeFuntion<BaseEntity>());
    }

}
