/*
 * Groups the main-tab screen's pieces: the model fetches a MainTabEntity for an app id into an
 * Observer, the presenter starts that call, and the view receives success or failure.
 */
package com.ixtavo.czlx.contract;

import com.norsarix.mvp.bean.MainTabEntity;
import com.norsarix.mvp.model.IModel;
import com.norsarix.mvp.view.IView;

import io.reactivex.Observer;

public interface MainContract {
    interface MainModel extends IModel {
        void MainModelContract(Observer<MainTabEntity> observer,String appId);
    }

    interface MainView extends IView {
        void onMainSuccess(MainTabEntity mainTabEntity);

        void onMainFail(Throwable e, String code, String msg);
    }

    interface IPresenter {
        void MainContractPresenter(String appId);
    }
}
