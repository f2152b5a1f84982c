/*
 * Runs two requests from the model, the topic and a topic goods page, on the io scheduler,
 * observes them on the Android main thread, and passes each result to its own success method on
 * the view. Both requests report failure through the one view method, with the Throwable and two
 * nulls, so a failure carries no sign of which request it came from.
 */
package com.norsarix.home.presenter;

import com.norsarix.home.contract.MarkStyleDetailsContract;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests a topic and its goods pages; a failed topic request reaches MarkStyleDetailsFail.
 */
public class MarkStyleDetailsPresenter extends BasePresenter<MarkStyleDetailsContract.MarkStyleDetailsView, MarkStyleDetailsContract.MarkStyleDetailsModel> implements MarkStyleDetailsContract.IPresenter {

    public MarkStyleDetailsPresenter(MarkStyleDetailsContract.MarkStyleDetailsModel model, MarkStyleDetailsContract.MarkStyleDetailsView view) {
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
    public void MarkStyleDetailsPresenter(String id) {
        mModel.MarkStyleDetailsModelContract(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Called when the request starts, before any response; the Disposable goes
                        // to addSetList.
                        dismissLoading();
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        // The topic entity reaches the view as a BaseEntity, uncast.
                        getView().MarkStyleDetailsSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both extra arguments are always null from this presenter.
                        getView().MarkStyleDetailsFail(e, null, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void MarkStyleGoodsDetailsPresenter(String appId, String promotionsId, String pageNum) {
        // appId, promotionsId and pageNum pass through unchanged.
        mModel.MarkStyleGoodsDetailsModelContract(appId, promotionsId, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dismissLoading();
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        // Each page arrives as a separate BaseEntity; this presenter keeps no
                        // paging state.
                        getView().MarkStyleGoodsDetailsSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A goods page failure uses the topic's failure method too, with the same
                        // two nulls, so the view handles both alike.
                        getView().MarkStyleDetailsFail(e, null, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
