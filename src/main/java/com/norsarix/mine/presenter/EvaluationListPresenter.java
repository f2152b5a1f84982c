/*
 * Runs the evaluation centre's requests (list loading, anonymity update and delete) through one
 * private helper. The helper subscribes on io, delivers on the main thread and registers each
 * Disposable with addSetList. The list answer is routed by isAppraise to one of two view
 * callbacks, and every failure goes to evaluationListFail.
 */
package com.norsarix.mine.presenter;

import com.norsarix.mine.contract.EvaluationListContract;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.presenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * The evaluation centre's lists and the reviewed list's actions; answers go to the view on the
 * main thread.
 */
public class EvaluationListPresenter extends BasePresenter<EvaluationListContract.EvaluationListView, EvaluationListContract.EvaluationListModel> implements EvaluationListContract.IPresenter {

    public EvaluationListPresenter(EvaluationListContract.EvaluationListModel model, EvaluationListContract.EvaluationListView view) {
        super(model, view);
    }

    @Override
    public void evaluationListPresenter(String appId, long userId, int isAppraise) {
        // The callback is chosen when the request is made: 0 sends the answer to
        // TobeEvaluatedSuccess, and any other value, such as 1, sends it to EvaluatedSuccess.
        request(mModel.evaluationListModelContract(appId, userId, isAppraise), isAppraise == 0 ? mView::TobeEvaluatedSuccess : mView::EvaluatedSuccess);
    }

    @Override
    public void UpdateAppraiseNormalPresenter(String appId, long id, int isAnonymity) {
        // Only three keys are sent: appId, id and isAnonymity. Unlike SaveReviewPresenter's
        // update, no stars, pictures or text go with it.
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("id", id);
        map.put("isAnonymity", isAnonymity);
        request(mModel.UpdateAppraiseModelContract(map), mView::UpdateAppraiseSuccess);
    }

    @Override
    public void DelAppraisePresenter(String id) {
        request(mModel.DelAppraiseModelContract(id), mView::DelSuccess);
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
                            // Checked exceptions from the view callback are rethrown wrapped,
                            // because onNext cannot throw them.
                            success.accept(entity);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // One failure callback serves all three requests. The empty string fills
                        // the middle argument, and getMessage may be null.
                        mView.evaluationListFail(e, "", e.getMessage());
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
