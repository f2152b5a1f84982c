/*
 * Connects the StartContract model and view. StartContractPresenter gives the model an anonymous
 * Observer that forwards each StartEntity to onStartSuccess, and any error to onStartFail with a
 * null code and message. The presenter-level onNext, onComplete and onError overrides are empty
 * and are not reached by this request, which uses its own Observer.
 */
package com.ixtavo.czlx.presenter;

import com.ixtavo.czlx.contract.StartContract;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.StartEntity;
import com.norsarix.mvp.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class StartPreserter extends BasePresenter<StartContract.StartView, StartContract.StartModel> implements StartContract.IPresenter {


    public StartPreserter(StartContract.StartModel iModel, StartContract.StartView iView) {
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
    public void StartContractPresenter(String appId) {
        mModel.StartModelContract(new Observer<StartEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Called as the subscription starts, before any result arrives. The Disposable is
                // handed to the base presenter's list.
                dismissLoading();
                addSetList(d);
            }

            @Override
            public void onNext(StartEntity startEntity) {
                getView().onStartSuccess(startEntity);
            }

            @Override
            public void onError(Throwable e) {
                getView().onStartFail(e, null, null);
            }

            @Override
            public void onComplete() {

            }
        }, appId);
    }
}
