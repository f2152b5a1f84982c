/*
 * Runs each details-screen request from the model on the io scheduler, observes it on the Android
 * main thread, and sends its result to one view method per request. Each Observer calls
 * dismissLoading and hands its Disposable to addSetList in onSubscribe, which runs when the
 * request starts, before any response. The details, collect, uncollect and cart requests also pass
 * failures to a matching view method. The three write methods build a new HashMap per call, and
 * the model turns it into the request body.
 */
package com.norsarix.home.presenter;

import com.norsarix.home.contract.GoodsDetailsContract;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.DetailsRecommendEntity;
import com.norsarix.mvp.bean.MerchantSkuInfosBean;
import com.norsarix.mvp.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * Sends the details screen's requests; the request bodies carry the parameters under their own
 * names.
 */
public class GoodsDetailsPresenter extends BasePresenter<GoodsDetailsContract.GoodsDetailsView, GoodsDetailsContract.GoodsDetailsModel> implements GoodsDetailsContract.IPresenter {

    public GoodsDetailsPresenter(GoodsDetailsContract.GoodsDetailsModel model, GoodsDetailsContract.GoodsDetailsView view) {
        super(model, view);
    }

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
    public void GoodsDetailsContractPresenter(String appId, String spuId, long userId) {
        // subscribeOn runs the request off the main thread; observeOn brings onNext and onError
        // back to it so they can call the view.
        mModel.GoodsDetailsModelContract(appId, spuId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // dismissLoading runs here, at subscription, not when the result arrives;
                        // addSetList keeps the Disposable from this subscription.
                        dismissLoading();
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        // The BaseEntity is passed on as is, without a cast.
                        getView().onGoodsDetailsSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onGoodsDetailsFail(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getMiniProgramPresenter(String appId) {
        // Sends only appId; the result is handed on uncast as a BaseEntity.
        mModel.getMiniProgramModelContract(appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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

    @Override
    public void DetailsRecommendPresenter(String appId, String spuId, String uniqueTag) {
        // uniqueTag passes through untouched, together with appId and spuId, to the recommendation
        // request.
        mModel.DetailsRecommendModelContract(appId, spuId, uniqueTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dismissLoading();
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        // The cast expects the mapped entity to be a DetailsRecommendEntity; any
                        // other BaseEntity subtype throws ClassCastException inside onNext.
                        getView().onDetailsRecommendSuccess((DetailsRecommendEntity) value);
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
    public void DetailsCancelCollectPresenter(long appId, long mallId, int type, long userId, long merchantId, long spuId) {
        // A new map per call, so no field from an earlier request carries over; HashMap gives no
        // fixed key order.
        HashMap<String, Object> params = new HashMap<>();
        // Boxing keeps each argument's type: type becomes an Integer and the five ids Longs, so
        // type 1 and spuId 88 give type=1 and spuId=88L.
        params.put("appId", appId);
        params.put("mallId", mallId);
        params.put("type", type);
        params.put("userId", userId);
        params.put("merchantId", merchantId);
        params.put("spuId", spuId);
        // The model posts the map as a body over its LOGINTYPEPOST client, so subscribing here is
        // what sends the request.
        mModel.DetailsCancelCollectModelContract(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dismissLoading();
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        getView().refreshCancelCollect(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().failCancelCollect(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike cancel, collecting carries merchant and goods as a list of MerchantSkuInfosBean under
     * merchantSkuInfos, so one request can hold several entries; the list object itself goes into
     * the map.
     */
    @Override
    public void DetailsAddCollectPresenter(long appId, long mallId, int type, long userId, List<MerchantSkuInfosBean> merchantSkuInfos) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("mallId", mallId);
        params.put("type", type);
        params.put("userId", userId);
        params.put("merchantSkuInfos", merchantSkuInfos);
        // Same scheduling and onSubscribe steps as the cancel request; only the view methods
        // differ.
        mModel.DetailsAddCollectModelContract(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dismissLoading();
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        getView().refreshAddCollect(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().failAddCollect(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adds one sku with its count to the cart: appId, type, userId and count go into the map as
     * Integers, and merchantId and skuId as Longs. For example, skuId 5 and count 2 give skuId=5L
     * and count=2.
     */
    @Override
    public void DetailsAddShoppingTrolleyPresenter(int appId, int type, int userId, long merchantId, long skuId, int count) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("type", type);
        params.put("userId", userId);
        params.put("merchantId", merchantId);
        params.put("skuId", skuId);
        params.put("count", count);
        mModel.DetailsAddShoppingTrolleyModelContract(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dismissLoading();
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        // refreshAdd gets the entity on success and failAdd gets the Throwable on
                        // failure; this presenter does nothing else with either.
                        getView().refreshAdd(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().failAdd(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
