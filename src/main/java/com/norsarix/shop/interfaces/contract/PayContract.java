/*
 * Declares the three roles of a payment screen: a model whose methods each return an Observable of
 * BaseEntity for one payment request, a view with a success callback and a failure callback per
 * request, and a presenter interface. A presenter calls the model and routes each result to the
 * matching view pair, such as paymentAggRequest to refreshPaymentAgg or failPaymentAgg.
 */
package com.norsarix.shop.interfaces.contract;

import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.IModel;
import com.norsarix.mvp.view.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface PayContract {

    interface PayModel extends IModel {

        Observable<BaseEntity> PayContract(Map<String, Object> body);

        Observable<BaseEntity> ChannelListContract(int appId);


        Observable<BaseEntity> paymentChannelRequest(Map<String, Object> body );

        Observable<BaseEntity> paymentAddressRequest(String orderNo );

        Observable<BaseEntity> payTimeCountDown(String orderNo);

        Observable<BaseEntity> paymentAggRequest(Map<String, Object> body);
        Observable<BaseEntity> paymentHFBUnifiedRequest(Map<String, Object> body);
        Observable<BaseEntity> bankPayConfirmRequest(Map<String, Object> body);
    }

    interface PayView extends IView {
        void PaySuccess(BaseEntity data);

        /**
         * This is the only failure callback that carries a code and a message as well as the
         * throwable; the other failures take the throwable alone.
         */
        void PayFail(Throwable throwable, String code, String message);

        void ChannelListSuccess(BaseEntity data);


        void refreshPaymentChannel(BaseEntity data);
        void failPaymentChannel(Throwable error);

        void refreshPaymentAddress(BaseEntity data);
        void failPaymentAddress(Throwable error);

        void refreshCountDown(BaseEntity data);
        void failCountDown(Throwable error);

        void refreshPaymentAgg(BaseEntity data);
        void failPaymentAgg(Throwable error);

        void refreshPaymentHFBUnified(BaseEntity data);
        void failPaymentHFBUnified(Throwable error);

        void refreshBankPayConfirm(BaseEntity data);
        void failBankPayConfirm(Throwable error);
    }

    /**
     * Covers only two of the presenter's requests, so the other request methods can be reached
     * only through the concrete presenter type.
     */
    interface IPresenter {

        void PayPresenter(int appId, String payWayCode, String orderNo);

        void ChannelListPresenter(int appId);


    }
}
