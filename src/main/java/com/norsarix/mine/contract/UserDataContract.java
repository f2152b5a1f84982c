package com.norsarix.mine.contract;

import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.IModel;
import com.norsarix.mvp.view.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The user's own data behind the mine tab's pages: profile, phone, V value records, collections
 * and shipping addresses. Each page makes its own calls; every answer goes to refresh (the page
 * tells them apart by bean type) and a transport error to fail.
 */
public interface UserDataContract {

    interface UserDataModel extends IModel {
        Observable<BaseEntity> baseInfoRequest();

        Observable<BaseEntity> updateBaseInfoRequest(Map<String, Object> body);

        Observable<BaseEntity> updatePhoneRequest(Map<String, Object> body);

        Observable<BaseEntity> userIntegralRequest(String pageIndex, String pageSize);

        Observable<BaseEntity> goodsCollectRequest(Map<String, Object> body);

        Observable<BaseEntity> merchantCollectRequest(Map<String, Object> body);

        Observable<BaseEntity> addressListRequest(int userId, int type);

        Observable<BaseEntity> delAddressRequest(int id);
    }

    interface UserDataView extends IView {
        void refresh(BaseEntity entity);

        void fail(Throwable throwable);
    }
}
