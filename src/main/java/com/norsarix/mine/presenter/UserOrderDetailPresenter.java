/*
 * Requests one order's details and passes the answer to the view. The three identifiers are put
 * into a map for the model, and the request runs on the io scheduler. The answer or failure is
 * delivered on the main thread to refreshDetail or failDetail, and the subscription's Disposable
 * goes to BasePresenter through addSetList.
 */
package com.norsarix.mine.presenter;

import com.norsarix.mine.contract.UserOrderDetailContract;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 */
public class UserOrderDetailPresenter extends BasePresenter<UserOrderDetailContract.UserOrderDetailIView, UserOrderDetailContract.UserOrderDetailIModel> {

    public UserOrderDetailPresenter(UserOrderDetailContract.UserOrderDetailIModel model, UserOrderDetailContract.UserOrderDetailIView view) {
        super(model, view);
    }

    /**
     * 订单详情 (with the parcel's tracking)
     */
    public void requestUserOrderDetail(int mallId, String orderNo, String userId) {
        // userId is sent as the string it arrives as, while mallId goes as an int.
        Map<String, Object> map = new HashMap<>();
        map.put("mallId", mallId);
        map.put("orderNo", orderNo);
        map.put("userId", userId);
        mModel.requestUserOrderDetail(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with BasePresenter as soon as the subscription starts, before
                        // any answer arrives.
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        mView.refreshDetail(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is passed on unchanged, and the view decides what to show.
                        mView.failDetail(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(BaseEntity baseEntity) {

    }
}
