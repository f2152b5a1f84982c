/*
 * Pairs the order-detail request with its view callbacks: the model returns the answer as an
 * Observable, and the view receives either the entity or the failure.
 */
package com.norsarix.mine.contract;

import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.IModel;
import com.norsarix.mvp.view.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 订单详情
 */
public interface UserOrderDetailContract {

    interface UserOrderDetailIModel extends IModel {

        Observable<BaseEntity> requestUserOrderDetail(Map<String, Object> map);

    }

    interface UserOrderDetailIView extends IView {

        void refreshDetail(BaseEntity baseEntity);

        void failDetail(Throwable throwable);

    }

}
