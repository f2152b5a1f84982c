/*
 * Pairs a model that returns RxJava streams of BaseEntity with a view that gets a success and a
 * failure callback per request. The requests cover the user's order list and deleting, confirming
 * receipt of and cancelling an order.
 */
package com.norsarix.mine.contract;

import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.IModel;
import com.norsarix.mvp.view.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 用户订单
 */

public interface UserOrderContract {

    interface UserOrderIModel extends IModel {

        /**
         * Takes the whole query as a key-value map, so the caller decides which filter and paging
         * keys to send.
         */
        Observable<BaseEntity> requestUserOrder(Map<String, Object> map);

        Observable<BaseEntity> requestDeleteOrder(Map<String, Object> map);

        Observable<BaseEntity> requestConfirmReceipt(Map<String, Object> map);

        Observable<BaseEntity> requestCancelOrder(Map<String, Object> map);

    }


    interface UserOrderIView extends IView {

        void refresh(BaseEntity baseEntity);

        void fail(Throwable throwable);

        void refreshDelete(BaseEntity baseEntity);

        void failDelete(Throwable throwable);

        void refreshConfirmReceipt(BaseEntity baseEntity);

        void failConfirmReceipt(Throwable throwable);

        void refreshCancel(BaseEntity baseEntity);

        void failCancel(Throwable throwable);

    }

}
