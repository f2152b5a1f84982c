package com.norsarix.home.contract;

import com.norsarix.mvp.bean.Uni02Entity;
import com.norsarix.mvp.bean.Uni02PageEntity;
import com.norsarix.mvp.model.IModel;
import com.norsarix.mvp.view.IView;

import io.reactivex.Observer;

/**
 * The uni02 mall home: its header content and its goods grid page by page. As in HomeContract, the
 * model pushes results into an Observer the presenter supplies.
 */
public interface Uni02Contract {
    interface Uni02View extends IView {
        void onUni02Success(Uni02Entity entity);
        void onUni02Fail(Throwable e, String code, String message);
        void onUni02PageSuccess(Uni02PageEntity entity);
    }

    interface IPresenter {
        void Uni02ContractPresenter(String appId);
        void Uni02PageModelContractPresenter(String appId, String pageNum);
    }

    interface Uni02Model extends IModel {
        void Uni02ModelContract(Observer<Uni02Entity> observer, String appId);
        void Uni02PageModelContract(Observer<Uni02PageEntity> observer, String appId, String pageNum);
    }
}
