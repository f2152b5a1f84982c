/*
 * Fetches start data for an app id through the inherited apiService. The request runs on the IO
 * scheduler, and results reach the given Observer on the Android main thread.
 */
package com.ixtavo.czlx.model;

import com.ixtavo.czlx.contract.StartContract;
import com.norsarix.mvp.bean.StartEntity;
import com.norsarix.mvp.model.BaseModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StartModel extends BaseModel implements StartContract.StartModel {
    @Override
    public void StartModelContract(Observer<StartEntity> observer, String appId) {
        apiService.StartList(appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
