/*
 * Builds the query maps for the user's order list and for order actions, hands them to the model,
 * and forwards each outcome to the view. Requests run on the io scheduler and results come back on
 * the Android main thread. The list has four entry points that differ only in the keys they send.
 * Those taking a status add platformType and a status filter, and the Normal ones take the page
 * from the caller instead of always asking for page 1. All four report through refresh and fail,
 * so the view gets the same callbacks whichever one was used.
 */
package com.norsarix.mine.presenter;

import com.norsarix.mine.contract.UserOrderContract;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户订单
 */

public class UserOrderPresenter extends BasePresenter<UserOrderContract.UserOrderIView, UserOrderContract.UserOrderIModel> {

    /**
     * Hands the model and view to BasePresenter, which exposes them as mModel and mView for the
     * request methods.
     */
    public UserOrderPresenter(UserOrderContract.UserOrderIModel userOrderIModel, UserOrderContract.UserOrderIView userOrderIView) {
        super(userOrderIModel, userOrderIView);
    }

    /**
     * 订单搜索
     */
    public void requestUserOrder(String appId, int mallId, int userId, int orderType, int status) {

        // Fetches the first page of 20. For example, status 2 produces a map with status=2, while
        // status 100 leaves the status key out.
        Map<String, Object> map = new HashMap<>();
        // platformType is sent only by the overloads that also take a status.
        map.put("platformType", "ANDROID");
        map.put("appId", appId);
        // The mall's id goes under mallId here, while delete, confirm and cancel send their shopId
        // under merchantId.
        map.put("mallId", mallId);
        // pageNum is fixed at 1, so this overload always fetches the first page; the Normal
        // variants below are the ones that take a page number.
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        map.put("userId", userId);
        map.put("orderType", orderType);
        // 100 means no status filter
        if (status != 100) {
            map.put("status", status);
        }
        // Each call starts its own request. If several are in flight, refresh is called in the
        // order the responses come back, not the order the calls were made.
        mModel.requestUserOrder(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Runs on the main thread because of observeOn, so the view can update its
                        // widgets directly.
                        mView.refresh(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of a list request reaches fail, whichever overload started
                        // it, so the callback alone does not show which filters were used.
                        mView.fail(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 订单搜索
     */
    public void requestUserOrder(String appId, int mallId, int userId, int orderType) {

        // Works like the overload above but sends neither a status nor a platformType key, so no
        // status filter is sent at all.
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("mallId", mallId);
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        map.put("userId", userId);
        map.put("orderType", orderType);
        mModel.requestUserOrder(map)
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
        // These four keys match OrderSearchPresenter's delete map key for key, so both screens
        // hand the model identical maps.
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
                        // Delete results use their own callbacks, separate from refresh, so
                        // nothing here reloads the list; the view decides what to do with the
                        // result.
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
                        // Confirm receipt sends the same four keys as delete; only the model
                        // method and the view callbacks differ.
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
        // Adds cancelCause on top of the shared keys; a null cause is still stored, since HashMap
        // allows null values.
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
     * 订单搜索
     */
    public void requestUserOrderNormal(String appId, int mallId, int userId, int orderType, int status, int pageIndex) {

        // pageIndex goes straight into pageNum, so passing 3 sends pageNum=3 with pageSize=20;
        // status follows the same rule as in requestUserOrder.
        Map<String, Object> map = new HashMap<>();
        map.put("platformType", "ANDROID");
        map.put("appId", appId);
        map.put("mallId", mallId);
        map.put("pageNum", pageIndex);
        map.put("pageSize", 20);
        map.put("userId", userId);
        map.put("orderType", orderType);
        // 100 means no status filter
        if (status != 100) {
            map.put("status", status);
        }
        mModel.requestUserOrder(map)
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
                        mView.fail(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 订单搜索
     */
    public void requestUserOrderNormal(String appId, int mallId, int userId, int orderType, int pageIndex) {

        // Pageable form of the overload without status: no platformType and no status key, with
        // the caller's pageIndex as pageNum.
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("mallId", mallId);
        map.put("pageNum", pageIndex);
        map.put("pageSize", 20);
        map.put("userId", userId);
        map.put("orderType", orderType);

        mModel.requestUserOrder(map)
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
                        mView.fail(e);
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
