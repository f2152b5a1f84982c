/*
 * Drives the payment screen: each public request method builds its parameters, asks the model for
 * an Observable, and subscribes so the network work runs on the io scheduler while results reach
 * the view on the Android main thread. Every subscription calls dismissLoading and registers its
 * Disposable with addSetList in onSubscribe, then forwards the result to the view's refresh or
 * success callback and any error to the matching fail callback. Requests are independent; no field
 * or call order ties one to another. Completion is ignored in all of them.
 */
package com.norsarix.shop.presenter;

import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.presenter.BasePresenter;
import com.norsarix.shop.interfaces.contract.PayContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Model and view are handed to BasePresenter, whose inherited mModel and mView fields the request
 * methods use.
 */
public class PayPresenter extends BasePresenter<PayContract.PayView, PayContract.PayModel> implements PayContract.IPresenter {
    public PayPresenter(PayContract.PayModel model, PayContract.PayView view) {
        super(model, view);
    }

    @Override
    public void PayPresenter(int appId, String payWayCode, String orderNo) {
        // Keys appId, payWayCode and orderNo form the body; appId is boxed as an Integer here,
        // while other methods box it as a Long or pass a String.
        Map<String, Object> body = new HashMap<>();
        body.put("appId", appId);
        body.put("payWayCode",payWayCode);
        body.put("orderNo",orderNo);
        mModel.PayContract(
                body
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is dismissed when the subscription starts, before any response,
                        // not when the request ends.
                        dismissLoading();
                        // Registering the Disposable here, before any result, keeps a handle on
                        // the in-flight request from the moment it starts.
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        getView().PaySuccess(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The code argument carries no server value here; only the throwable and
                        // its message, which getMessage may return as null, tell the view what
                        // failed.
                        getView().PayFail(e, "", e.getMessage());
                    }

                    // Completion carries no data, so nothing happens after the single result or
                    // error.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void ChannelListPresenter(int appId) {
        // Uses the single-argument USERCENTERTYPE model call, so no body map is built.
        mModel.ChannelListContract(
                appId
        )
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
                        getView().ChannelListSuccess(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors share failPaymentChannel with requestPaymentChannel; a view that
                        // must tell the two apart has to track which request it started.
                        getView().failPaymentChannel(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 查询支付渠道列表
     */
    public void requestPaymentChannel(String platformType, long appId, String payScene, String orderNo, int orderType) {
        // All five parameters go into the body without checks, so a null string is put as a null
        // value; appId is boxed as a Long.
        Map<String, Object> body = new HashMap<>();
        body.put("platformType", platformType);
        body.put("appId", appId);
        body.put("payScene", payScene);
        body.put("orderNo", orderNo);
        body.put("orderType", orderType);

        // The request is built and subscribed in one step and nothing is returned, so the caller
        // learns the outcome only through refreshPaymentChannel or failPaymentChannel.
        mModel.paymentChannelRequest(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dismissLoading();
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity data) {
                        // Results go through mView directly here, unlike getView in the two
                        // interface methods above.
                        mView.refreshPaymentChannel(data);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.failPaymentChannel(e);
                    }
                });

    }

    /**
     * 查询收款地址
     */
    public void requestPaymentAddress(String orderNo) {

        // orderNo goes straight to the model with no body map; a null orderNo is passed on
        // unchanged.
        mModel.paymentAddressRequest(orderNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dismissLoading();
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity data) {
                        mView.refreshPaymentAddress(data);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.failPaymentAddress(e);
                    }
                });

    }


    /**
     * 查询支付倒计时
     */
    public void requestPayTimeCountDown(String orderNo) {

        // Repeated calls start separate requests, each with its own subscription registered
        // through addSetList, and their results may arrive in any order.
        mModel.payTimeCountDown(orderNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dismissLoading();
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity data) {
                        mView.refreshCountDown(data);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.failCountDown(e);
                    }
                });

    }


    /**
     * 支付 - 聚合下单
     */
    public void requestPaymentAgg(long appId, String channel, String payWay, String orderNo) {
        Map<String, Object> body = new HashMap<>();
        // platformType is fixed to ANDROID here, whereas the other body-building requests take it
        // as a parameter; appId is boxed as a Long.
        body.put("platformType", "ANDROID");
        body.put("appId", appId);
        body.put("channel", channel);
        body.put("payWay", payWay);
        body.put("orderNo", orderNo);

        mModel.paymentAggRequest(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dismissLoading();
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity data) {
                        mView.refreshPaymentAgg(data);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.failPaymentAgg(e);
                    }
                });

    }

    /**
     * HFB 统一下单
     */
    public void requestPaymentHFBUnified(String platformType, String appId, String orderNo, String channel, String payWay, int orderType) {
        // This overload leaves bindCardId out of the body entirely rather than sending it as null.
        Map<String, Object> body = new HashMap<>();
        body.put("platformType", platformType);
        body.put("appId", appId);
        body.put("channel",channel);
        body.put("payWay", payWay);
        body.put("orderNo", orderNo);
        body.put("orderType", orderType);

        mModel.paymentHFBUnifiedRequest(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dismissLoading();
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity data) {
                        mView.refreshPaymentHFBUnified(data);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.failPaymentHFBUnified(e);
                    }
                });
    }

    /**
     * HFB 统一下单（带绑定卡）
     */
    public void requestPaymentHFBUnified(String platformType, String appId, String orderNo, String channel, String payWay, String bindCardId, int orderType) {
        // Same endpoint and same view callbacks as the overload above; the only difference is the
        // bindCardId entry, so refreshPaymentHFBUnified cannot tell which overload produced a
        // result.
        Map<String, Object> body = new HashMap<>();
        body.put("platformType", platformType);
        body.put("appId", appId);
        body.put("channel",channel);
        body.put("payWay", payWay);
        body.put("orderNo", orderNo);
        body.put("bindCardId", bindCardId);
        body.put("orderType", orderType);


        mModel.paymentHFBUnifiedRequest(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dismissLoading();
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity data) {
                        mView.refreshPaymentHFBUnified(data);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.failPaymentHFBUnified(e);
                    }
                });
    }

    /**
     * 确认银行卡支付
     */
    public void requestBankPayConfirm(String platformType, String appId, String orderNo, String captcha, String requestId) {
        Map<String, Object> body = new HashMap<>();
        body.put("platformType", platformType);
        body.put("appId", appId);
        // appId is sent twice, under appId and under mallId, with the same value.
        body.put("mallId", appId);
        body.put("orderNo", orderNo);
        // captcha and requestId are put as given, with no empty or null check.
        body.put("captcha",captcha);
        body.put("requestId", requestId);

        mModel.bankPayConfirmRequest(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dismissLoading();
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity data) {
                        mView.refreshBankPayConfirm(data);
                    }


                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.failBankPayConfirm(e);
                    }
                });
    }

    /**
     * These empty overrides receive nothing from the requests above, which each deliver through
     * their own anonymous Observer.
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
