/*
 * Groups the start screen's pieces: the model fetches a StartEntity for an app id into an
 * Observer, the presenter starts that call, and the view receives success or failure.
 */
package com.ixtavo.czlx.contract;

import com.norsarix.mvp.bean.StartEntity;
import com.norsarix.mvp.model.IModel;
import com.norsarix.mvp.view.IView;

import io.reactivex.Observer;

public interface StartContract {
    interface StartModel extends IModel {
        void StartModelContract(Observer<StartEntity> observer, String appId);
    }

    interface StartView extends IView {
        void onStartSuccess(StartEntity startEntity);

        void onStartFail(Throwable e, String code, String msg);
    }

    interface IPresenter {
        void StartContractPresenter(String appId);
    }
}
