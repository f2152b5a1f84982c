/*
 * Hands the model one Observer per category-screen request; the model subscribes it with io and
 * main-thread scheduling, so these methods only decide where results go. The category tree goes to
 * onClassificationSuccess, while a catalog's goods page and a keyword search both go to
 * onClassificationListSuccess, as both return Uni02ClassificationListEntity. All three report
 * failure through onClassificationFail with two nulls, so the view can't tell from the callback
 * which request produced a list or an error.
 */
package com.norsarix.home.presenter;

import com.norsarix.home.contract.Uni02ClassificationContract;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.Uni02ClassificationEntity;
import com.norsarix.mvp.bean.Uni02ClassificationListEntity;
import com.norsarix.mvp.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Uni02ClassificationPresenter extends BasePresenter<Uni02ClassificationContract.Uni02ClassificationView, Uni02ClassificationContract.Uni02ClassificationModel> implements Uni02ClassificationContract.IPresenter {

    public Uni02ClassificationPresenter(Uni02ClassificationContract.Uni02ClassificationModel model, Uni02ClassificationContract.Uni02ClassificationView view) {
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
    public void ClassificationContractPresenter(String appId) {
        // The Observer comes first and the request arguments after it, matching the model's
        // parameter order.
        mModel.ClassificationModelContract(new Observer<Uni02ClassificationEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Runs when the model subscribes, before any response; dismissLoading is called
                // then and addSetList keeps the Disposable.
                dismissLoading();
                addSetList(d);
            }

            @Override
            public void onNext(Uni02ClassificationEntity value) {
                getView().onClassificationSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                getView().onClassificationFail(e, null, null);
            }

            @Override
            public void onComplete() {

            }
        }, appId);
    }

    @Override
    public void ClassificationListContractPresenter(long appId, String catalogId, String sort, String sortType, int pageNum, int pageSize) {
        // All six arguments pass through unchanged and in the same order; pageNum and pageSize get
        // no check here.
        mModel.ClassificationListModelContract(new Observer<Uni02ClassificationListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                dismissLoading();
                addSetList(d);
            }

            @Override
            public void onNext(Uni02ClassificationListEntity value) {
                getView().onClassificationListSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                getView().onClassificationFail(e, null, null);
            }

            @Override
            public void onComplete() {

            }
        }, appId, catalogId, sort, sortType, pageNum, pageSize);
    }

    @Override
    public void GoodsSearchContractPresenter(long appId, String sortType, String keyword, int pageNum, int pageSize, String merchantId) {
        // A null merchantId makes the model search the whole mall; any other value keeps the
        // search to that store.
        mModel.GoodsSearchModelContract(new Observer<Uni02ClassificationListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                dismissLoading();
                addSetList(d);
            }

            @Override
            public void onNext(Uni02ClassificationListEntity value) {
                // Search results use the same list callback as a catalog page.
                getView().onClassificationListSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                getView().onClassificationFail(e, null, null);
            }

            @Override
            public void onComplete() {

            }
        }, appId, sortType, keyword, pageNum, pageSize, merchantId);
    }
}
