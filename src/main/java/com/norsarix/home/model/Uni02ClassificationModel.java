/*
 * Starts each category-screen request itself: the ApiService call runs on the io scheduler,
 * results are delivered on the Android main thread, and the caller's Observer is subscribed, so it
 * gets the Disposable through onSubscribe. Results arrive typed as the entity classes, with no
 * ChangeFuntion step. The requests are the category tree, a sorted goods page of one catalog, and
 * a keyword search.
 */
package com.norsarix.home.model;

import com.norsarix.home.contract.Uni02ClassificationContract;
import com.norsarix.mvp.bean.Uni02ClassificationEntity;
import com.norsarix.mvp.bean.Uni02ClassificationListEntity;
import com.norsarix.mvp.model.BaseModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Uni02ClassificationModel extends BaseModel implements Uni02ClassificationContract.Uni02ClassificationModel {
    @Override
    public void ClassificationModelContract(Observer<Uni02ClassificationEntity> observer, String appId) {
        // subscribeOn moves the request off the main thread; observeOn lets the Observer's
        // callbacks touch views.
        apiService.uni02ClassificationList(appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void ClassificationListModelContract(Observer<Uni02ClassificationListEntity> observer, long appId, String catalogId, String sort, String sortType, int pageNum, int pageSize) {
        apiService.uni02ClassificationListRequest(appId, catalogId, sort, sortType, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void GoodsSearchModelContract(Observer<Uni02ClassificationListEntity> observer, long appId, String sortType, String keyword, int pageNum, int pageSize, String merchantId) {
        // A store's own search keeps to its goods; otherwise the whole mall is searched.
        Observable<Uni02ClassificationListEntity> request = merchantId == null
                ? apiService.goodsSearchResultRequest(appId, sortType, keyword, pageNum, pageSize)
                : apiService.goodsSearchOnlyStoreResultRequest(appId, sortType, keyword, pageNum, pageSize, merchantId);
        // Both branches share this chain; a non-null merchantId, say "12", is added as the store
        // request's last argument.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
