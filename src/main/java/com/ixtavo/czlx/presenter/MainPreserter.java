/*
 * Connects the MainContract model and view. MainContractPresenter gives the model an anonymous
 * Observer that forwards each MainTabEntity to onMainSuccess, and any error to onMainFail with a
 * null code and message. The presenter-level onNext, onComplete and onError overrides are empty
 * and are not reached by this request, which uses its own Observer.
 */
package com.ixtavo.czlx.presenter;

import com.ixtavo.czlx.contract.MainContract;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.MainTabEntity;
import com.norsarix.mvp.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MainPreserter extends BasePresenter<MainContract.MainView, MainContract.MainModel> implements MainContract.IPresenter {

    public MainPreserter(MainContract.MainModel iModel, MainContract.MainView iView) {
        super(iModel, iView);
    }

    @Override
    public void onNext(BaseEntity baseEntity) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void MainContractPresenter(String appId) {
        mModel.MainModelContract(new Observer<MainTabEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Called as the subscription starts, before any result arrives. The Disposable is
                // handed to the base presenter's list.
                dismissLoading();
                addSetList(d);
            }

            @Override
            public void onNext(MainTabEntity mainTabEntity) {
                getView().onMainSuccess(mainTabEntity);
            }

            @Override
            public void onError(Throwable e) {
                getView().onMainFail(e, null, null);
            }

            @Override
            public void onComplete() {

            }
        }, appId);
    }
}
