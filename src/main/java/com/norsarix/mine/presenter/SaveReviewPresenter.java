/*
 * Builds the review form's requests and runs them through one private helper. Saving and updating
 * share the six form fields from stars, then each adds its own keys. The helper subscribes on io,
 * delivers on the main thread, hands each Disposable to addSetList and sends each answer to the
 * matching view callback. Every failure, including the Oss request's, goes to SaveReviewFail.
 */
package com.norsarix.mine.presenter;

import com.norsarix.mine.contract.SaveReviewContract;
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
 * Sends the review form; each answer goes to its view callback on the main thread, failures to
 * SaveReviewFail.
 */
public class SaveReviewPresenter extends BasePresenter<SaveReviewContract.SaveReviewView, SaveReviewContract.SaveReviewModel> implements SaveReviewContract.IPresenter {

    public SaveReviewPresenter(SaveReviewContract.SaveReviewModel model, SaveReviewContract.SaveReviewView view) {
        super(model, view);
    }

    @Override
    public void OssPresenter() {
        request(mModel.OssModelContract(), mView::OssSuccess);
    }

    @Override
    public void SaveReviewPresenter(String appId, long orderNo, long spuId, long skuId, long userId, int descriptionStar, int serviceStar, int deliveryStar, String pics, String content, int isAnonymity) {
        // The six form fields plus five identifiers make eleven keys. For example, stars 5, 4 and
        // 5 travel as descriptionStar, serviceStar and deliveryStar, alongside appId, orderNo,
        // spuId, skuId and userId.
        Map<String, Object> map = stars(descriptionStar, serviceStar, deliveryStar, pics, content, isAnonymity);
        map.put("appId", appId);
        map.put("orderNo", orderNo);
        map.put("spuId", spuId);
        map.put("skuId", skuId);
        map.put("userId", userId);
        request(mModel.SaveReviewModelContract(map), mView::SaveReviewSuccess);
    }

    @Override
    public void UpdateAppraisePresenter(String appId, long id, int descriptionStar, int serviceStar, int deliveryStar, String pics, String content, int isAnonymity) {
        // An update identifies the review by id instead of by order, SPU, SKU and user. Eight keys
        // go out: the six shared fields, appId and id.
        Map<String, Object> map = stars(descriptionStar, serviceStar, deliveryStar, pics, content, isAnonymity);
        map.put("appId", appId);
        map.put("id", id);
        request(mModel.UpdateAppraiseModelContract(map), mView::UpdateAppraiseSuccess);
    }

    /**
     * Makes a new HashMap on each call, so one caller's extra keys never carry into another
     * request. A null pics or content is stored as a null value, which HashMap allows.
     */
    private static Map<String, Object> stars(int descriptionStar, int serviceStar, int deliveryStar, String pics, String content, int isAnonymity) {
        Map<String, Object> map = new HashMap<>();
        map.put("descriptionStar", descriptionStar);
        map.put("serviceStar", serviceStar);
        map.put("deliveryStar", deliveryStar);
        map.put("pics", pics);
        map.put("content", content);
        map.put("isAnonymity", isAnonymity);
        return map;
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
                            // The callback's declared Exception is rethrown wrapped, because
                            // Observer.onNext may not throw checked exceptions.
                            success.accept(entity);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message may be null, and the empty string fills the middle argument.
                        mView.SaveReviewFail(e, "", e.getMessage());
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
