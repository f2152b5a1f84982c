/*
 * Declares the model, view and presenter roles for three tasks: fetching one address by id,
 * editing it, and changing the address on an existing order. Each model method returns an
 * Observable of the server's answer. A fetch ends in UpdateGetSuccess or UpdateGetFail, an edit
 * ends in UpdateSuccess, and an order change ends in refresh. Errors from the latter two go to
 * fail.
 */
package com.norsarix.shop.interfaces.contract;

import com.norsarix.mvp.bean.AddressEntity;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.UpdateGetEntity;
import com.norsarix.mvp.model.IModel;
import com.norsarix.mvp.view.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Loading and saving one shipping address, and changing the address of an order.
 */
public interface UpdateGetContract {

    interface UpdateGetModel extends IModel {
        Observable<BaseEntity> UpdateGetList(int id);

        Observable<BaseEntity> UpdateRequest(Map<String, Object> body);

        Observable<BaseEntity> orderUpdateAddressRequest(Map<String, Object> body);
    }

    interface UpdateGetView extends IView {
        void UpdateGetSuccess(UpdateGetEntity updateGetEntity);

        void UpdateGetFail(Throwable throwable, String errorCode, String message);

        void UpdateSuccess(BaseEntity baseEntity);

        /**
         * Takes only the throwable, unlike UpdateGetFail, which also carries a code and a message.
         */
        void fail(Throwable throwable);

        void refresh(BaseEntity baseEntity);
    }

    interface IPresenter {
        void UpdateGetContractPresenter(int id);

        void UpdateContractPresenter(int id, String consignee, String contactNumber, String area, String fullAddress,
                                     boolean isDefault, String areaCode);

        /**
         * The ids are long here, while the fetch and the edit use an int id.
         */
        void requestOrderUpdateAddress(long appId, long mallId, long merchantId, String orderNo, long userId,
                                       AddressEntity address, String areaCode);
    }
}
