/*
 * Declares the goods details screen's view, presenter and model roles. The presenter takes typed
 * arguments, and for collect, uncollect and add-to-cart it packs them into the Map that the
 * model's Observable methods accept. The other three model calls take their parameters directly.
 * Results come back to the view through one success method per request. Only the details request
 * and the three user actions have a failure callback, so recommendation and mini program errors
 * have no view method to reach.
 */
package com.norsarix.home.contract;

import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.DetailsRecommendEntity;
import com.norsarix.mvp.bean.MerchantSkuInfosBean;
import com.norsarix.mvp.model.IModel;
import com.norsarix.mvp.view.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Goods details: the goods, the mall's mini program, recommendations, and the user's collect,
 * uncollect and add-to-cart. The model returns cold Observables, as in StoreRecommendContract.
 */
public interface GoodsDetailsContract {
    interface GoodsDetailsView extends IView {
        void onGoodsDetailsSuccess(BaseEntity entity);
        void onGoodsDetailsFail(Throwable e);
        void onDetailsRecommendSuccess(DetailsRecommendEntity entity);
        void refreshAdd(BaseEntity entity);
        void refreshAddCollect(BaseEntity entity);
        void refreshCancelCollect(BaseEntity entity);
        void getMiniProgramSuccess(BaseEntity entity);
        void failAdd(Throwable e);
        void failAddCollect(Throwable e);
        void failCancelCollect(Throwable e);
    }

    interface IPresenter {
        void GoodsDetailsContractPresenter(String appId, String spuId, long userId);
        void getMiniProgramPresenter(String appId);
        void DetailsRecommendPresenter(String appId, String spuId, String uniqueTag);
        void DetailsCancelCollectPresenter(long appId, long mallId, int type, long userId, long merchantId, long spuId);
        /**
         * Collecting takes the merchant and SKU pairs as a list, while uncollecting names one
         * merchant and one spuId.
         */
        void DetailsAddCollectPresenter(long appId, long mallId, int type, long userId, List<MerchantSkuInfosBean> merchantSkuInfos);
        /**
         * This takes int ids for appId and userId, where the other requests take String or long.
         */
        void DetailsAddShoppingTrolleyPresenter(int appId, int type, int userId, long merchantId, long skuId, int count);
    }

    interface GoodsDetailsModel extends IModel {
        Observable<BaseEntity> GoodsDetailsModelContract(String appId, String spuId, long userId);
        Observable<BaseEntity> getMiniProgramModelContract(String appId);
        Observable<BaseEntity> DetailsRecommendModelContract(String appId, String spuId, String uniqueTag);
        /**
         * The three Map-based calls depend on the keys the presenter puts in the map, so the
         * presenter and the model must agree on those keys.
         */
        Observable<BaseEntity> DetailsCancelCollectModelContract(Map<String, Object> params);
        Observable<BaseEntity> DetailsAddCollectModelContract(Map<String, Object> params);
        Observable<BaseEntity> DetailsAddShoppingTrolleyModelContract(Map<String, Object> params);
    }
}
