/*
 * Subscribes the caller's Observer either to the Uni02 list for an appId or to a Uni02 page by
 * pageNum, running the request on the io scheduler and delivering on the Android main thread.
 * Results come typed as Uni02Entity and Uni02PageEntity, not through ChangeFuntion.
 */
package com.norsarix.home.model;

import com.norsarix.home.contract.Uni02Contract;
import com.norsarix.mvp.bean.Uni02Entity;
import com.norsarix.mvp.bean.Uni02PageEntity;
import com.norsarix.mvp.model.BaseModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Uni02Model extends BaseModel implements Uni02Contract.Uni02Model {
    @Override
    public void Uni02ModelContract(Observer<Uni02Entity> observer, String appId) {
        apiService.Uni02List(appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void Uni02PageModelContract(Observer<Uni02PageEntity> observer, String appId, String pageNum) {
        apiService.Uni02PageList(appId, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
