/*
 * Declares the view, presenter and model for one review's page. A review is loaded by app, user,
 * order number and SKU, and deleted by id. Each model call returns an Observable of BaseEntity.
 * The view has a success callback for each call and one shared failure callback.
 */
package com.norsarix.mine.contract;

import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.DelAppraiseEntity;
import com.norsarix.mvp.model.IModel;
import com.norsarix.mvp.view.IView;

import io.reactivex.Observable;

/**
 * One review: load it, delete it.
 */
public interface EvaluationDetailsContract {
    interface EvaluationDetailsView extends IView {
        void evaluationSuccess(BaseEntity entity);

        /**
         * Unlike the load callback, the delete result reaches the view as a DelAppraiseEntity.
         */
        void DelSuccess(DelAppraiseEntity entity);

        void evaluationFail(Throwable e, String code, String msg);
    }

    interface IPresenter {
        void evaluationPresenter(String appId, long userId, long orderNo, long skuId);

        void DelAppraisePresenter(String id);
    }

    interface EvaluationDetailsModel extends IModel {
        Observable<BaseEntity> evaluationModelContract(String appId, long userId, long orderNo, long skuId);

        Observable<BaseEntity> DelAppraiseModelContract(String id);
    }
}
