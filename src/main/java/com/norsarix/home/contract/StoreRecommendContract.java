/*
 * Declares the view, presenter and model roles for store recommendations, for adding and
 * cancelling a collection, and for a mini program lookup. Unlike the home contract, each model
 * method returns an Observable instead of taking an Observer, so the presenter chooses threads and
 * subscribes. Results reach the view through one success callback per request.
 */
package com.norsarix.home.contract;

import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.IModel;
import com.norsarix.mvp.view.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface StoreRecommendContract {
    interface StoreRecommendView extends IView {
        void StoreRecommendSuccess(BaseEntity entity);
        void CollectionSuccess(BaseEntity entity);
        void CancelSuccess(BaseEntity entity);
        void StoreRecommendBottomSuccess(BaseEntity entity);
        void getMiniProgramSuccess(BaseEntity entity);
        void StoreRecommendFail(Throwable e);
    }

    interface IPresenter {
        void StoreRecommendContractPresenter(String appId,long merchantId);
        void CollectionContractPresenter(int mallId,int type,int userId,long merchantId);
        void CancelContractPresenter(int mallId,int type,int userId,long merchantId);
        void StoreRecommendBottomContractPresenter(String appId,long merchantId);
        void getMiniProgramPresenter(String path);
    }

    interface StoreRecommendModel extends IModel {
        Observable<BaseEntity> StoreRecommendModelContract(String appId, long merchantId);
        /**
         * Collection and cancel take a parameter map instead of separate arguments; the presenter
         * builds that map.
         */
        Observable<BaseEntity> CollectionModelContract(Map<String, Object> params);
        Observable<BaseEntity> CancelModelContract(Map<String, Object> params);
        Observable<BaseEntity> StoreRecommendBottomModelContract(String appId, long merchantId);
        Observable<BaseEntity> getMiniProgramModelContract(String path);
    }
}
