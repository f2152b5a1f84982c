/*
 * Declares both sides of the order search screen. The model turns a keyword search and three order
 * actions into RxJava streams of BaseEntity. The view gets a success and a failure callback for
 * each operation.
 */
package com.norsarix.mine.contract;

import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.IModel;
import com.norsarix.mvp.view.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface OrderSearchContract {

    interface OrderSearchIModel extends IModel {

        Observable<BaseEntity> requestOrderSearch(String appId, String keyword, String status, String pageNum, String pageSize);

        Observable<BaseEntity> requestDeleteOrder(Map<String, Object> map);

        Observable<BaseEntity> requestConfirmReceipt(Map<String, Object> map);

        Observable<BaseEntity> requestCancelOrder(Map<String, Object> map);

    }


    /**
     * Callbacks come in pairs: refresh with fail for the search, then a Delete, ConfirmReceipt and
     * Cancel pair, so each operation's errors reach their own handler.
     */
    interface OrderSearchIView extends IView {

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
