/*
 * Builds the profile screen's requests and subscribes the presenter itself to each one. Every
 * answer therefore reaches the view through one refresh and every failure through one fail,
 * whichever request it came from. Requests run on the io scheduler and are delivered on the main
 * thread. The points and favourites requests ask for page 1 with a size of 50.
 */
package com.norsarix.mine.presenter;

import com.norsarix.mine.contract.UserDataContract;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.presenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class UserDataPresenter extends BasePresenter<UserDataContract.UserDataView, UserDataContract.UserDataModel> {

    public UserDataPresenter(UserDataContract.UserDataModel model, UserDataContract.UserDataView view) {
        super(model, view);
    }

    /** 获取个人基本信息. */
    public void requestBaseInfo() {
        send(mModel.baseInfoRequest());
    }

    /** 修改个人信息: the sex (1 male, 2 female). */
    public void requestUpdateSex(int sex) {
        Map<String, Object> body = new HashMap<>();
        body.put("sex", sex);
        send(mModel.updateBaseInfoRequest(body));
    }

    /** 修改手机号: the new phone, with the code sent to the old one and its smsId. */
    public void requestUpdatePhone(String phone, String code, String smsId) {
        Map<String, Object> body = new HashMap<>();
        // ApiAppId.AppId is parsed as a long. A value that is not a decimal number makes
        // Long.parseLong throw NumberFormatException here, before any request is sent.
        body.put("appId", Long.parseLong(ApiAppId.AppId));
        body.put("phone", phone);
        body.put("code", code);
        body.put("smsId", smsId);
        send(mModel.updatePhoneRequest(body));
    }

    /** 积分记录. */
    public void requestUserIntegral() {
        send(mModel.userIntegralRequest("1", "50"));
    }

    /** 商品收藏列表. */
    public void requestGoodsCollect() {
        send(mModel.goodsCollectRequest(page()));
    }

    /** 商家收藏列表. */
    public void requestMerchantCollect() {
        send(mModel.merchantCollectRequest(page()));
    }

    /** 地址列表 of the user's shipping addresses (type 1). */
    public void requestAddressList(int userId) {
        send(mModel.addressListRequest(userId, 1));
    }

    /** 地址删除. */
    public void requestDelAddress(int id) {
        send(mModel.delAddressRequest(id));
    }

    /**
     * Shared by both favourites lists: appId as a number, pageNum 1 and pageSize 50, so only the
     * first fifty favourites are requested.
     */
    private static Map<String, Object> page() {
        Map<String, Object> body = new HashMap<>();
        body.put("appId", Long.parseLong(ApiAppId.AppId));
        body.put("pageNum", 1);
        body.put("pageSize", 50);
        return body;
    }

    /**
     * Subscribing this presenter, not a new Observer, is why every request shares the onNext and
     * onError below.
     */
    private void send(Observable<BaseEntity> request) {
        request.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this);
    }

    @Override
    public void onNext(BaseEntity entity) {
        getView().refresh(entity);
    }

    @Override
    public void onError(Throwable e) {
        getView().fail(e);
    }

    @Override
    public void onComplete() {

    }
}
