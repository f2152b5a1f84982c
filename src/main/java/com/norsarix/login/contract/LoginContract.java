/*
 * Defines the two halves of a login contract: a model whose requests each return an RxJava
 * Observable of BaseEntity, and a view whose callbacks take either a BaseEntity or a Throwable.
 */
package com.norsarix.login.contract;

import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.IModel;
import com.norsarix.mvp.view.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginContract {

    public interface LoginIModel extends IModel {
        /**
         * This is the only request taking typed arguments, an account string and a long app id;
         * most others take a parameter map.
         */
        Observable<BaseEntity> requestGetUserSig(String account, long sdkAppId);

        Observable<BaseEntity> requestJPushRegister(Map<String, Object> params);

        Observable<BaseEntity> requestLogin(Map<String, Object> params);

        Observable<BaseEntity> requestMyState(Map<String, Object> params);

        Observable<BaseEntity> requestSendMessageCode(Map<String, Object> params);

        /**
         * This request and requestUserTool take just an app id string.
         */
        Observable<BaseEntity> requestUserCenter(String appId);

        Observable<BaseEntity> requestUserTool(String appId);

        Observable<BaseEntity> requestRegister(Map<String, Object> params);

        Observable<BaseEntity> requestForgetPassword(Map<String, Object> params);
    }

    /**
     * Has eleven callbacks: six refresh methods taking a BaseEntity and five fail methods taking a
     * Throwable.
     */
    public interface LoginIView extends IView {
        void fail(Throwable throwable);

        void failSendCode(Throwable throwable);

        void failState(Throwable throwable);

        void failUserSig(Throwable throwable);

        void failUserTool(Throwable throwable);

        void refresh(BaseEntity entity);

        void refreshSendCode(BaseEntity entity);

        void refreshState(BaseEntity entity);

        void refreshUserCenter(BaseEntity entity);

        void refreshUserTool(BaseEntity entity);

        void refreshUsersig(BaseEntity entity);
    }
}
