/*
 * Wraps two requests as Observables mapped through ChangeFuntion: the topic by id, and one goods
 * page of a promotion. Nothing subscribes here.
 */
package com.norsarix.home.model;

import com.norsarix.home.contract.MarkStyleDetailsContract;
import com.norsarix.login.retrofit.ChangeFuntion;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.BaseModel;

import io.reactivex.Observable;

/**
 * Public reads on the inherited apiService; the presenter subscribes and picks the threads.
 */
public class MarkStyleDetailsModel extends BaseModel implements MarkStyleDetailsContract.MarkStyleDetailsModel {
    @Override
    public Observable<BaseEntity> MarkStyleDetailsModelContract(String id) {
        return apiService.marketStyleDetailList(id).map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> MarkStyleGoodsDetailsModelContract(String appId, String promotionsId, String pageNum) {
        // pageNum goes to the request as the String it arrives in, with no parsing or range check.
        return apiService.marketStyleDetailGoodsList(appId, promotionsId, pageNum).map(new ChangeFuntion<>());
    }
}
