/*
 * Runs the store recommendation screen's requests. Each method takes an Observable from the model,
 * sets its schedulers and subscribes an anonymous Observer. That observer calls dismissLoading and
 * passes its Disposable to addSetList when the subscription starts. A successful response goes to
 * the single view callback for that request. Every onError here is empty, so no failure reaches
 * the view and StoreRecommendFail is not called from this class.
 */
package com.norsarix.home.presenter;

import com.norsarix.home.contract.StoreRecommendContract;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class StoreRecommendPresenter extends BasePresenter<StoreRecommendContract.StoreRecommendView, StoreRecommendContract.StoreRecommendModel> implements StoreRecommendContract.IPresenter {
    /**
     * BasePresenter holds the model and view, and they are read back through mModel and getView().
     */
    public StoreRecommendPresenter(StoreRecommendContract.StoreRecommendModel model, StoreRecommendContract.StoreRecommendView view) {
        super(model, view);
    }

    /**
     * These BasePresenter callbacks are empty; each request below subscribes its own anonymous
     * Observer instead.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(BaseEntity entity) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void StoreRecommendContractPresenter(String appId,long merchantId) {
        // subscribeOn applies to the source wherever it sits in the chain, so the request still
        // runs on an IO thread even though it comes after observeOn. observeOn delivers onNext and
        // onError on the main thread, where the view is updated.
        mModel.StoreRecommendModelContract(appId, merchantId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is dismissed when the subscription starts, before the server
                        // answers, because onSubscribe comes before any onNext.
                        dismissLoading();
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        getView().StoreRecommendSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public void CollectionContractPresenter(int mallId,int type,int userId,long merchantId) {
        // The four arguments go into the map under the keys mallId, type, userId and merchantId,
        // with the ints boxed as Integer and merchantId as Long.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mallId", mallId);
        params.put("type", type);
        params.put("userId", userId);
        params.put("merchantId", merchantId);

        mModel.CollectionModelContract(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dismissLoading();
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        getView().CollectionSuccess(value);
                    }

                    // A failed collection request is not reported, and the view hears back only
                    // through CollectionSuccess.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void CancelContractPresenter(int mallId,int type,int userId,long merchantId) {
        // Builds the same four-key map as CollectionContractPresenter, so both requests send the
        // same parameters and differ only in the model call and the view callback.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mallId", mallId);
        params.put("type", type);
        params.put("userId", userId);
        params.put("merchantId", merchantId);

        mModel.CancelModelContract(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dismissLoading();
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        getView().CancelSuccess(value);
                    }

                    // As with collection, a failed cancel is dropped without notifying the view.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void StoreRecommendBottomContractPresenter(String appId, long merchantId) {
        // Uses the same thread setup as StoreRecommendContractPresenter; only the model call and
        // the StoreRecommendBottomSuccess callback differ.
        mModel.StoreRecommendBottomModelContract(appId, merchantId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dismissLoading();
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        getView().StoreRecommendBottomSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getMiniProgramPresenter(String path) {
        // path is passed unchanged to the model, and the response goes to getMiniProgramSuccess.
        mModel.getMiniProgramModelContract(path)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dismissLoading();
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        getView().getMiniProgramSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
