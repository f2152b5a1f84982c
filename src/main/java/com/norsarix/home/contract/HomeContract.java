/*
 * Declares the three roles of the home screen's MVP split. The view receives parsed entities and
 * failures, and the presenter exposes one entry point per request. The model starts each request
 * and pushes its result into an RxJava Observer that the presenter supplies.
 */
package com.norsarix.home.contract;

import com.norsarix.mvp.bean.CheckEntity;
import com.norsarix.mvp.bean.HomeEntity;
import com.norsarix.mvp.bean.HomeGoodsEntity;
import com.norsarix.mvp.model.IModel;
import com.norsarix.mvp.view.IView;

import io.reactivex.Observer;

public interface HomeContract {
    interface HomeView extends IView {
        void onHomeSuccess(HomeEntity entity);
        void onHomeGoodsSuccess(HomeGoodsEntity entity);
        void onHomeCheckSuccess(CheckEntity entity);
        /**
         * Besides the throwable, this carries a code and a message; HomePresenter passes an empty
         * code and the throwable's own message.
         */
        void onHomeFail(Throwable e, String code, String message);
        void refreshHome(HomeGoodsEntity entity);
        void failHome(Throwable e);
    }

    interface IPresenter {
        void HomeContractPresenter(String appId);
        void HomeCheckPresenter(String appId, String currentVersion);
        void HomeDetailsContractPresenter(String appId,String catalogId,int pageNum,int pageSize);
        void HomeBottomDetailsPresenter(String appId,String catalogId,int pageIndex,int pageSize);
    }

    interface HomeModel extends IModel {
        void HomeModelContract(Observer<HomeEntity> observer, String appId);
        void HomeCheckContract(Observer<CheckEntity> observer,String appId,String currentVersion);
        /**
         * This overload of HomeModelContract is selected by the catalog and paging arguments, and
         * it yields goods instead of the home payload.
         */
        void HomeModelContract(Observer<HomeGoodsEntity> observer,String appId,String catalogId,int pageNum,int pageSize);
        void HomeBottomDetailsPresenter(Observer<HomeGoodsEntity> observer,String appId,String catalogId,int pageIndex,int pageSize);
    }
}
