package com.norsarix.home.contract;

import com.norsarix.mvp.bean.Uni02ClassificationEntity;
import com.norsarix.mvp.bean.Uni02ClassificationListEntity;
import com.norsarix.mvp.model.IModel;
import com.norsarix.mvp.view.IView;

import io.reactivex.Observer;

/**
 * The catalog tree, the goods of one catalog, and the goods a keyword finds (in the whole mall or
 * in one store). Goods answers share one bean, so the catalog list and the search screens share
 * onClassificationListSuccess.
 */
public interface Uni02ClassificationContract {
    interface Uni02ClassificationView extends IView {
        void onClassificationSuccess(Uni02ClassificationEntity entity);
        void onClassificationListSuccess(Uni02ClassificationListEntity entity);
        void onClassificationFail(Throwable e, String code, String message);
    }

    interface IPresenter {
        void ClassificationContractPresenter(String appId);
        void ClassificationListContractPresenter(long appId, String catalogId, String sort, String sortType, int pageNum, int pageSize);
        void GoodsSearchContractPresenter(long appId, String sortType, String keyword, int pageNum, int pageSize, String merchantId);
    }

    interface Uni02ClassificationModel extends IModel {
        void ClassificationModelContract(Observer<Uni02ClassificationEntity> observer, String appId);
        void ClassificationListModelContract(Observer<Uni02ClassificationListEntity> observer, long appId, String catalogId, String sort, String sortType, int pageNum, int pageSize);
        void GoodsSearchModelContract(Observer<Uni02ClassificationListEntity> observer, long appId, String sortType, String keyword, int pageNum, int pageSize, String merchantId);
    }
}
