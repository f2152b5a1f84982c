/*
 * Drives three address tasks: fetching one address by id, saving edits, and moving an order to
 * another address. Each request builds its arguments and calls the model. The network work runs on
 * io and the callbacks on the main thread, and each Disposable goes to addSetList. Only the fetch
 * inspects the answer. The edit and the order change pass the answer on unchecked, and every
 * request subscribes its own anonymous Observer.
 */
package com.norsarix.shop.presenter;

import com.norsarix.mvp.bean.AddressEntity;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.UpdateGetEntity;
import com.norsarix.mvp.presenter.BasePresenter;
import com.norsarix.shop.interfaces.contract.UpdateGetContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class UpdateGetPresenter extends BasePresenter<UpdateGetContract.UpdateGetView, UpdateGetContract.UpdateGetModel>
        implements UpdateGetContract.IPresenter {

    public UpdateGetPresenter(UpdateGetContract.UpdateGetModel model, UpdateGetContract.UpdateGetView view) {
        super(model, view);
    }

    /** 获取地址: a found address goes to UpdateGetSuccess, a refusal or error to UpdateGetFail. */
    @Override
    public void UpdateGetContractPresenter(int id) {
        // The id is the only argument; no body is built for the fetch.
        mModel.UpdateGetList(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs at subscription, before the answer arrives.
                        dismissLoading();
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // The answer to this request must be an UpdateGetEntity, or the cast
                        // throws.
                        UpdateGetEntity entity = (UpdateGetEntity) baseEntity;
                        // Both conditions must hold. Code 200 with null data still fails, and so
                        // does data with code 500.
                        if (entity.getCode() == 200 && entity.getData() != null) {
                            getView().UpdateGetSuccess(entity);
                        } else {
                            // No exception occurred, so the throwable is null. The code goes as
                            // text, so 404 becomes "404".
                            getView().UpdateGetFail(null, String.valueOf(entity.getCode()), entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request or mapping error gives an empty code and the throwable's
                        // message, which may be null.
                        getView().UpdateGetFail(e, "", e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** 编辑地址: the answer goes to UpdateSuccess. */
    @Override
    public void UpdateContractPresenter(int id, String consignee, String contactNumber, String area, String fullAddress,
                                        boolean isDefault, String areaCode) {
        // Unlike the add-address body, this one carries the address id and has no userId or type.
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("consignee", consignee);
        body.put("contactNumber", contactNumber);
        body.put("area", area);
        body.put("fullAddress", fullAddress);
        body.put("isDefault", isDefault);
        body.put("areaCode", areaCode);
        mModel.UpdateRequest(body)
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
                        // The answer goes on without a code check, so the view must inspect it.
                        getView().UpdateSuccess(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Edit errors go to fail, not UpdateGetFail.
                        getView().fail(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** 订单地址修改: the answer goes to refresh, an error to fail. */
    @Override
    public void requestOrderUpdateAddress(long appId, long mallId, long merchantId, String orderNo, long userId,
                                          AddressEntity address, String areaCode) {
        // The ids travel as longs, with the address object and areaCode side by side in one body.
        Map<String, Object> body = new HashMap<>();
        body.put("appId", appId);
        body.put("mallId", mallId);
        body.put("merchantId", merchantId);
        body.put("orderNo", orderNo);
        body.put("userId", userId);
        body.put("address", address);
        body.put("areaCode", areaCode);
        mModel.orderUpdateAddressRequest(body)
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
                        // Success is reported through refresh with the raw answer; its code is not
                        // checked here.
                        getView().refresh(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().fail(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Left empty: each of the three requests subscribes its own Observer.
     */
    @Override
    public void onNext(BaseEntity entity) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
