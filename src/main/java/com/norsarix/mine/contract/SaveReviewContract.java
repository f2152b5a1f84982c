/*
 * Declares the view, presenter and model for writing or changing a review, plus fetching upload
 * credentials. A new review carries the order, SPU, SKU and user ids. An update names the review
 * by id. Both carry three star ratings, the pictures as one string, the text and the anonymity
 * flag.
 */
package com.norsarix.mine.contract;

import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.IModel;
import com.norsarix.mvp.view.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Writing or changing a review: the upload credentials, a new review, a changed review.
 */
public interface SaveReviewContract {
    interface SaveReviewView extends IView {
        void SaveReviewSuccess(BaseEntity entity);

        void UpdateAppraiseSuccess(BaseEntity entity);

        void OssSuccess(BaseEntity entity);

        void SaveReviewFail(Throwable e, String code, String msg);
    }

    interface IPresenter {
        void OssPresenter();

        /**
         * The pictures are passed as one string rather than a list, so the caller has to combine
         * several into it.
         */
        void SaveReviewPresenter(String appId, long orderNo, long spuId, long skuId, long userId, int descriptionStar, int serviceStar, int deliveryStar, String pics, String content, int isAnonymity);

        void UpdateAppraisePresenter(String appId, long id, int descriptionStar, int serviceStar, int deliveryStar, String pics, String content, int isAnonymity);
    }

    interface SaveReviewModel extends IModel {
        Observable<BaseEntity> OssModelContract();

        /**
         * Both writes reach the model as parameter maps, so the presenter's typed arguments are
         * put into a map before the call.
         */
        Observable<BaseEntity> SaveReviewModelContract(Map<String, Object> params);

        Observable<BaseEntity> UpdateAppraiseModelContract(Map<String, Object> params);
    }
}
