/*
 * Runs the review-details screen's load and delete requests through one private helper, which
 * subscribes on io, delivers on the main thread and keeps each Disposable with BasePresenter via
 * addSetList. Loads go to evaluationSuccess, deletes to DelSuccess, and a failure of either goes
 * to evaluationFail.
 */
package com.norsarix.mine.presenter;

import com.norsarix.mine.contract.EvaluationDetailsContract;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.DelAppraiseEntity;
import com.norsarix.mvp.presenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one review and deletes it; answers go to the view on the main thread.
 */
public class EvaluationDetailsPresenter extends BasePresenter<EvaluationDetailsContract.EvaluationDetailsView, EvaluationDetailsContract.EvaluationDetailsModel> implements EvaluationDetailsContract.IPresenter {

    public EvaluationDetailsPresenter(EvaluationDetailsContract.EvaluationDetailsModel model, EvaluationDetailsContract.EvaluationDetailsView view) {
        super(model, view);
    }

    @Override
    public void evaluationPresenter(String appId, long userId, long orderNo, long skuId) {
        request(mModel.evaluationModelContract(appId, userId, orderNo, skuId), mView::evaluationSuccess);
    }

    @Override
    public void DelAppraisePresenter(String id) {
        // DelSuccess takes a DelAppraiseEntity, so the answer is cast. An entity of another type
        // raises ClassCastException in the consumer, which onNext rethrows wrapped instead of
        // calling evaluationFail.
        request(mModel.DelAppraiseModelContract(id), entity -> mView.DelSuccess((DelAppraiseEntity) entity));
    }

    private void request(Observable<BaseEntity> observable, Consumer<BaseEntity> success) {
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        try {
                            // accept declares Exception, which onNext may not throw, so it is
                            // wrapped in RuntimeException.
                            success.accept(entity);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Load and delete share this callback, so the view cannot tell from the
                        // call which request failed. The message may be null.
                        mView.evaluationFail(e, "", e.getMessage());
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
    public void onNext(BaseEntity entity) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
