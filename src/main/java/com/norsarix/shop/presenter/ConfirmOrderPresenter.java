/*
 * Turns the confirm and submit arguments into maps, sends them through the model, and relays each
 * answer to the view. Each request has its own anonymous Observer, and the presenter's own onNext,
 * onError and onComplete are never reached by these requests. Every request subscribes on io,
 * delivers on the main thread, and registers its Disposable with addSetList.
 */
package com.norsarix.shop.presenter;

import com.norsarix.mvp.bean.AddressBean;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.ConfirmOrderAddressEntity;
import com.norsarix.mvp.bean.MerchantGoodsInfosBean;
import com.norsarix.mvp.presenter.BasePresenter;
import com.norsarix.shop.interfaces.contract.ConfirmOrderContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Confirms an order (buy now: type 1 with the SKU and count; cart: type 2) and submits it. Both
 * answers go to the view on the main thread; a failed request goes to ConfirmOrderFail.
 */
public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.ConfirmOrderView, ConfirmOrderContract.ConfirmOrderModel> implements ConfirmOrderContract.IPresenter {
    public ConfirmOrderPresenter(ConfirmOrderContract.ConfirmOrderModel model, ConfirmOrderContract.ConfirmOrderView view) {
        super(model, view);
    }

    @Override
    public void ConfirmOrderPresenter(int appId, int userId, int type, long merchantId, long skuId, int count,
                                      ConfirmOrderAddressEntity address) {
        // merchantId and skuId go in as boxed longs, and appId, userId, type and count as boxed
        // ints.
        Map<String, Object> body = new HashMap<>();
        body.put("appId", appId);
        body.put("userId", userId);
        body.put("type", type);
        body.put("merchantId", merchantId);
        body.put("skuId", skuId);
        body.put("count", count);
        // The address object is put as it is, and createBody in the model decides how it is
        // written into the body.
        body.put("address", address);
        mModel.ConfirmOrderContract(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs as soon as the request starts, not when its answer arrives.
                        dismissLoading();
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        getView().ConfirmOrderSuccess(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The code is left empty because a throwable has none. The view gets the
                        // message, which may be null.
                        getView().ConfirmOrderFail(e, "", e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void SubmitContractPresenter(int appId, int userId, String orderToken, int submitType, int orderType,
                                        AddressBean address, List<MerchantGoodsInfosBean> merchantGoodsInfos,
                                        String payAmount) {
        Map<String, Object> body = new HashMap<>();
        body.put("appId", appId);
        body.put("userId", userId);
        body.put("orderToken", orderToken);
        body.put("submitType", submitType);
        body.put("orderType", orderType);
        body.put("address", address);
        // The goods list is put by reference, and createBody reads it when the model builds the
        // request.
        body.put("merchantGoodsInfos", merchantGoodsInfos);
        body.put("payAmount", payAmount);
        mModel.SubmitContract(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dismissLoading();
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        getView().SubmitSuccess(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Submit failures go to the same ConfirmOrderFail as confirm failures.
                        getView().ConfirmOrderFail(e, "", e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Left empty: the two requests above deliver through their own Observers.
     */
    @Override
    public void onNext(BaseEntity baseEntity) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
