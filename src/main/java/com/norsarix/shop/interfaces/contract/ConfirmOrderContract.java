/*
 * Declares the confirm and submit requests and where their answers go. The model maps each request
 * body to an Observable. The presenter builds those bodies from typed arguments. The view is told
 * of success through ConfirmOrderSuccess or SubmitSuccess.
 */
package com.norsarix.shop.interfaces.contract;

import com.norsarix.mvp.bean.AddressBean;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.ConfirmOrderAddressEntity;
import com.norsarix.mvp.bean.MerchantGoodsInfosBean;
import com.norsarix.mvp.model.IModel;
import com.norsarix.mvp.view.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Contract for the order confirmation screen: confirm the goods and address, then submit the
 * order.
 */
public interface ConfirmOrderContract {

    interface ConfirmOrderModel extends IModel {

        Observable<BaseEntity> ConfirmOrderContract(Map<String, Object> body);

        Observable<BaseEntity> SubmitContract(Map<String, Object> body);
    }

    interface ConfirmOrderView extends IView {
        void ConfirmOrderSuccess(BaseEntity data);

        void SubmitSuccess(BaseEntity data);

        /**
         * Both requests report failure here, so the call alone does not tell the view which one
         * failed.
         */
        void ConfirmOrderFail(Throwable throwable, String code, String message);
    }

    interface IPresenter {

        void ConfirmOrderPresenter(int appId, int userId, int type, long merchantId, long skuId, int count,
                                   ConfirmOrderAddressEntity address);

        /**
         * payAmount travels as a String, not a number, and orderToken is passed through unchanged.
         */
        void SubmitContractPresenter(int appId, int userId, String orderToken, int submitType, int orderType,
                                     AddressBean address, List<MerchantGoodsInfosBean> merchantGoodsInfos,
                                     String payAmount);
    }
}
