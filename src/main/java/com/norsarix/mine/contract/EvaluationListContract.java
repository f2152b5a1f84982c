/*
 * Declares the view, presenter and model of the evaluation centre. One list call serves both tabs,
 * told apart by isAppraise. Reviewed items can have their anonymity switched or be deleted. Every
 * model call returns an Observable of BaseEntity, and all failures share one view callback.
 */
package com.norsarix.mine.contract;

import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.IModel;
import com.norsarix.mvp.view.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The evaluation centre: the items to review (isAppraise 0), the reviewed ones (isAppraise 1), and
 * the reviewed list's anonymity switch and delete.
 */
public interface EvaluationListContract {
    interface EvaluationListView extends IView {
        void TobeEvaluatedSuccess(BaseEntity entity);

        void EvaluatedSuccess(BaseEntity entity);

        void UpdateAppraiseSuccess(BaseEntity entity);

        void DelSuccess(BaseEntity entity);

        void evaluationListFail(Throwable e, String code, String msg);
    }

    interface IPresenter {
        void evaluationListPresenter(String appId, long userId, int isAppraise);

        void UpdateAppraiseNormalPresenter(String appId, long id, int isAnonymity);

        /**
         * The id is a string here, while the anonymity update takes a long id.
         */
        void DelAppraisePresenter(String id);
    }

    interface EvaluationListModel extends IModel {
        Observable<BaseEntity> evaluationListModelContract(String appId, long userId, int isAppraise);

        /**
         * The model takes the update as a parameter map, while the presenter's call takes appId,
         * id and isAnonymity, so these fields reach the model inside that map.
         */
        Observable<BaseEntity> UpdateAppraiseModelContract(Map<String, Object> params);

        Observable<BaseEntity> DelAppraiseModelContract(String id);
    }
}
