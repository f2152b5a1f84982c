package com.norsarix.home.contract;

import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.IModel;
import com.norsarix.mvp.view.IView;

import io.reactivex.Observable;

/**
 * Marketing topic pages: the topic itself (PromotionEntity) and its goods page by page
 * (HomeSpecialGoodsEntity). The model returns cold Observables, as in StoreRecommendContract.
 */
public interface MarkStyleDetailsContract {
    interface MarkStyleDetailsView extends IView {
        void MarkStyleDetailsSuccess(BaseEntity entity);
        void MarkStyleDetailsFail(Throwable e, String code, String message);
        void MarkStyleGoodsDetailsSuccess(BaseEntity entity);
    }

    interface IPresenter {
        void MarkStyleDetailsPresenter(String id);
        void MarkStyleGoodsDetailsPresenter(String appId, String promotionsId, String pageNum);
    }

    interface MarkStyleDetailsModel extends IModel {
        Observable<BaseEntity> MarkStyleDetailsModelContract(String id);
        Observable<BaseEntity> MarkStyleGoodsDetailsModelContract(String appId, String promotionsId, String pageNum);
    }
}
