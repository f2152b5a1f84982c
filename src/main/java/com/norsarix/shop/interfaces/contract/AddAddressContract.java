/*
 * Groups the three roles of the add-address flow. The model turns a request body into an
 * Observable of the server's answer, the presenter builds that body from the form fields, and the
 * view receives either the answer or the failure.
 */
package com.norsarix.shop.interfaces.contract;

import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.IModel;
import com.norsarix.mvp.view.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Adding a shipping address.
 */
public interface AddAddressContract {

    interface AddAddressModel extends IModel {
        Observable<BaseEntity> AddAddressRequest(Map<String, Object> body);
    }

    interface AddAddressView extends IView {
        void AddAddressSuccess(BaseEntity entity);

        /**
         * code is the error code as text. The presenter in this document passes an empty string
         * here, with the throwable's message.
         */
        void AddAddressFail(Throwable throwable, String code, String message);
    }

    interface IPresenter {
        void AddAddressContractPresenter(int userId, String consignee, String contactNumber, String area,
                                         String fullAddress, boolean isDefault, int type, String areaCode);
    }
}
