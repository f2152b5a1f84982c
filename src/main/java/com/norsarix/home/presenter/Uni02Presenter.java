/*
 * Gives the model one Observer per Uni02 request, the list and a page, and the model subscribes it
 * with io and main-thread scheduling. The list goes to onUni02Success and a page to
 * onUni02PageSuccess, while both failures go to onUni02Fail with two nulls. Each Observer calls
 * dismissLoading and addSetList when the request starts.
 */
package com.norsarix.home.presenter;

import com.norsarix.home.contract.Uni02Contract;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.Uni02Entity;
import com.norsarix.mvp.bean.Uni02PageEntity;
import com.norsarix.mvp.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Uni02Presenter extends BasePresenter<Uni02Contract.Uni02View, Uni02Contract.Uni02Model> implements Uni02Contract.IPresenter {

    public Uni02Presenter(Uni02Contract.Uni02Model model, Uni02Contract.Uni02View view) {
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
    public void Uni02ContractPresenter(String appId) {
        // The Observer is passed before appId, the order the model's method takes.
        mModel.Uni02ModelContract(new Observer<Uni02Entity>() {
            @Override
            public void onSubscribe(Disposable d) {
                dismissLoading();
                addSetList(d);
            }

            @Override
            public void onNext(Uni02Entity value) {
                getView().onUni02Success(value);
            }

            @Override
            public void onError(Throwable e) {
                getView().onUni02Fail(e, null, null);
            }

            @Override
            public void onComplete() {

            }
        }, appId);
    }

    @Override
    public void Uni02PageModelContractPresenter(String appId, String pageNum) {
        // pageNum stays a String, passed through unchanged with appId.
        mModel.Uni02PageModelContract(new Observer<Uni02PageEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                dismissLoading();
                addSetList(d);
            }

            @Override
            public void onNext(Uni02PageEntity value) {
                getView().onUni02PageSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                // Page failures share onUni02Fail with the list request, so the view cannot tell
                // them apart by callback.
                getView().onUni02Fail(e, null, null);
            }

            @Override
            public void onComplete() {

            }
        }, appId, pageNum);
    }
}
