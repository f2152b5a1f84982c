/*
 * Drives the home screen's requests. Each public method hands the model an anonymous Observer plus
 * arguments, and the model subscribes it. When the subscription starts, the observer calls
 * dismissLoading and passes its Disposable to addSetList; on success it forwards the entity to the
 * matching view callback. Only the home request and the bottom goods request forward failures to
 * the view.
 */
package com.norsarix.home.presenter;

import com.norsarix.home.contract.HomeContract;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.CheckEntity;
import com.norsarix.mvp.bean.HomeEntity;
import com.norsarix.mvp.bean.HomeGoodsEntity;
import com.norsarix.mvp.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HomePresenter extends BasePresenter<HomeContract.HomeView, HomeContract.HomeModel> implements HomeContract.IPresenter {

    /**
     * BasePresenter stores the model and view; mModel and getView() below come from there.
     */
    public HomePresenter(HomeContract.HomeModel model, HomeContract.HomeView view) {
        super(model, view);
    }

    /**
     * These BasePresenter callbacks are left empty because each request below supplies its own
     * anonymous Observer.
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
    public void HomeContractPresenter(String appId) {
        mModel.HomeModelContract(new Observer<HomeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // dismissLoading runs as soon as the subscription starts, before any
                        // response arrives, because onSubscribe is called ahead of onNext or
                        // onError.
                        dismissLoading();
                        addSetList(d);
                    }

                    @Override
                    public void onNext(HomeEntity value) {
                        getView().onHomeSuccess(value);
                    }

                    // A failure goes to onHomeFail, which ends a pull to refresh still running.
                    @Override
                    public void onError(Throwable e) {
                        // The code argument is always an empty string here, and the message may be
                        // null if the throwable has none.
                        getView().onHomeFail(e, "", e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }, appId);

    }

    @Override
    public void HomeCheckPresenter(String appId, String currentVersion) {
        mModel.HomeCheckContract(new Observer<CheckEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                dismissLoading();
                addSetList(d);
            }

            @Override
            public void onNext(CheckEntity value) {
                getView().onHomeCheckSuccess(value);
            }

            // A failed version check is dropped here, so the view gets neither onHomeCheckSuccess
            // nor onHomeFail.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, appId, currentVersion);
    }

    @Override
    public void HomeDetailsContractPresenter(String appId, String catalogId, int pageNum, int pageSize) {
        // Uses the model's catalog-and-paging overload of HomeModelContract; the result goes to
        // onHomeGoodsSuccess, and failures are dropped.
        mModel.HomeModelContract(new Observer<HomeGoodsEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                dismissLoading();
                addSetList(d);
            }

            @Override
            public void onNext(HomeGoodsEntity value) {
                getView().onHomeGoodsSuccess(value);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, appId, catalogId, pageNum, pageSize);
    }

    @Override
    public void HomeBottomDetailsPresenter(String appId, String catalogId, int pageIndex, int pageSize) {
        // Calls the same paging overload as HomeDetailsContractPresenter, with pageIndex as the
        // page number, but sends the result to refreshHome and failures to failHome.
        mModel.HomeModelContract(new Observer<HomeGoodsEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                dismissLoading();
                addSetList(d);
            }

            @Override
            public void onNext(HomeGoodsEntity value) {
                getView().refreshHome(value);
            }

            @Override
            public void onError(Throwable e) {
                getView().failHome(e);
            }

            @Override
            public void onComplete() {

            }
        }, appId, catalogId, pageIndex, pageSize);
    }
}
