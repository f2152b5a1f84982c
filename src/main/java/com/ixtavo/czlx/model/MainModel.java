/*
 * Fetches main tab data for an app id through the inherited apiService. The request runs on the IO
 * scheduler, and results reach the given Observer on the Android main thread.
 */
package com.ixtavo.czlx.model;

import com.ixtavo.czlx.contract.MainContract;
import com.norsarix.mvp.bean.MainTabEntity;
import com.norsarix.mvp.model.BaseModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainModel extends BaseModel implements MainContract.MainModel {
    @Override
    public void MainModelContract(Observer<MainTabEntity> observer,String appId) {
        apiService.mainV2Request(appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
