/*
 * Implements the home model by calling the apiService inherited from BaseModel and subscribing the
 * caller's Observer directly. Every method runs its request on the RxJava IO scheduler. Each
 * method delivers onNext, onError and onComplete on the Android main thread, so observers may
 * touch views.
 */
package com.norsarix.home.model;

import com.norsarix.home.contract.HomeContract;
import com.norsarix.mvp.bean.CheckEntity;
import com.norsarix.mvp.bean.HomeEntity;
import com.norsarix.mvp.bean.HomeGoodsEntity;
import com.norsarix.mvp.model.BaseModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeModel extends BaseModel implements HomeContract.HomeModel {
    @Override
    public void HomeModelContract(Observer<HomeEntity> observer, String appId) {
        // subscribeOn moves the request onto an IO thread, and observeOn then switches emissions
        // back to the main thread, where the presenter calls the view.
        apiService.HomeList(appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void HomeCheckContract(Observer<CheckEntity> observer, String appId, String currentVersion) {
        apiService.CheckList(appId, currentVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void HomeModelContract(Observer<HomeGoodsEntity> observer, String appId, String catalogId, int pageNum, int pageSize) {
        apiService.homeGoodsList(appId,catalogId,pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void HomeBottomDetailsPresenter(Observer<HomeGoodsEntity> observer, String appId, String catalogId, int pageIndex, int pageSize) {
        // Sends the same homeGoodsList request as the paging overload above, with pageIndex in the
        // page-number position.
        apiService.homeGoodsList(appId, catalogId, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
