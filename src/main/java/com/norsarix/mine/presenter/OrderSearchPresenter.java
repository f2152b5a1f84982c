/*
 * Turns view actions on the order search screen into model requests and sends each outcome back to
 * the view. Every method subscribes on the io scheduler and observes on the Android main thread,
 * so network work stays off the UI thread while the view callbacks run on it. Search results go to
 * refresh or fail, and each order action has its own pair, which lets the view tell the operations
 * apart.
 */
package com.norsarix.mine.presenter;

import com.norsarix.mine.contract.OrderSearchContract;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * The model and view passed to the constructor are inherited from BasePresenter as mModel and
 * mView, which every request method below uses.
 */
public class OrderSearchPresenter extends BasePresenter<OrderSearchContract.OrderSearchIView, OrderSearchContract.OrderSearchIModel> {

    public OrderSearchPresenter(OrderSearchContract.OrderSearchIModel orderSearchIModel, OrderSearchContract.OrderSearchIView orderSearchIView) {
        super(orderSearchIModel, orderSearchIView);
    }

    /**
     * 订单搜索
     */
    public void requestOrderSearch(String appId, String keyword, String status, String pageNum, String pageSize) {
        // The search arguments go to the model unchanged, with pageNum and pageSize still strings
        // that the caller formats. subscribeOn acts upstream wherever it sits in the chain, so
        // even listed after observeOn the request runs on the io scheduler.
        mModel.requestOrderSearch(appId, keyword, status, pageNum, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        mView.refresh(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the request and any thrown by the ChangeFuntion mapping both
                        // arrive here and reach the view's fail on the main thread.
                        mView.fail(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 删除订单
     */
    public void requestDeleteOrder(int mallId, long shopId, String orderNumber, int userId) {
        // The three action maps share mallId, merchantId, orderNo and userId. shopId is a long and
        // is boxed as Long under merchantId, while mallId and userId go in as Integer.
        Map<String, Object> map = new HashMap<>();
        map.put("mallId", mallId);
        map.put("merchantId", shopId);
        map.put("orderNo", orderNumber);
        map.put("userId", userId);
        mModel.requestDeleteOrder(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Only the delete callbacks are used here, so a failed delete never
                        // reaches the search's fail handler.
                        mView.refreshDelete(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.failDelete(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 确认收货
     */
    public void requestConfirmReceipt(int mallId, long shopId, String orderNumber, int userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("mallId", mallId);
        map.put("merchantId", shopId);
        map.put("orderNo", orderNumber);
        map.put("userId", userId);
        mModel.requestConfirmReceipt(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        mView.refreshConfirmReceipt(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.failConfirmReceipt(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 取消订单
     */
    public void requestCancelOrder(int mallId, long shopId, String orderNumber, int userId, String cancelCause) {
        Map<String, Object> map = new HashMap<>();
        map.put("mallId", mallId);
        map.put("merchantId", shopId);
        map.put("orderNo", orderNumber);
        map.put("userId", userId);
        // Cancel is the only action that also sends cancelCause; a null cause is still stored,
        // since HashMap accepts null values.
        map.put("cancelCause", cancelCause);
        mModel.requestCancelOrder(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        mView.refreshCancel(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.failCancel(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * The request methods subscribe their own anonymous observers, so nothing in this class calls
     * these BasePresenter callbacks.
     */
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
