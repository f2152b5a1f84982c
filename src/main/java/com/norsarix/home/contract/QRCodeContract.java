/*
 * Declares the QR code screen's roles. The presenter takes an appId and a mall name and builds the
 * parameter Map for the model. The result comes back to the view as QRCodeSuccess, or QRCodeFail
 * with a code and message.
 */
package com.norsarix.home.contract;

import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.IModel;
import com.norsarix.mvp.view.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The signed-in user's QR code content.
 */
public interface QRCodeContract {
    interface QRCodeView extends IView {
        void QRCodeSuccess(BaseEntity entity);
        void QRCodeFail(Throwable e, String code, String message);
    }

    interface IPresenter {
        void QRCodePresenter(String appId, String mallName);
    }

    interface QRCodeModel extends IModel {
        /**
         * The presenter must put exactly the keys the model reads into this map.
         */
        Observable<BaseEntity> QRCodeModelContract(Map<String, Object> params);
    }
}
