/*
 * Declares the three sides of the after-sales request screen. The presenter asks for an order's
 * items, a merchant's reasons, upload credentials and the submit. The model has a call for each,
 * returning an Observable of BaseEntity. The view has one success callback per request and one
 * shared failure callback carrying the throwable, a code and a message.
 */
package com.norsarix.mine.contract;

import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.CreateApplySalesEntity;
import com.norsarix.mvp.model.IModel;
import com.norsarix.mvp.view.IView;

import io.reactivex.Observable;

/**
 * An after-sales request: the order's items, the reasons, the upload credentials, the submit.
 */
public interface ApplyAfterSalesContract {
    interface ApplyAfterSalesView extends IView {
        void ApplyAfterSalesItemSuccess(BaseEntity entity);

        void ApplyAfterSalesReasonsSuccess(BaseEntity entity);

        void OssSuccess(BaseEntity entity);

        void ApplySalesSubmitSuccess(BaseEntity entity);

        /**
         * Shared by all four requests; it carries the throwable along with a code and a message.
         */
        void Uni02AfterSalesFail(Throwable e, String code, String msg);
    }

    interface IPresenter {
        void ApplyAfterSalesItemPresenter(String appId, String orderNo);

        void ApplyAfterSalesReasonsPresenter(String appId, long merchantId);

        void OssPresenter();

        void ApplySalesSubmitPresenter(CreateApplySalesEntity entity);
    }

    interface ApplyAfterSalesModel extends IModel {
        Observable<BaseEntity> ApplyAfterSalesItemModelContract(String appId, String orderNo);

        Observable<BaseEntity> ApplyAfterSalesReasonsModelContract(String appId, long merchantId);

        Observable<BaseEntity> OssModelContract();

        Observable<BaseEntity> ApplySalesSubmitModelContract(CreateApplySalesEntity entity);
    }
}
