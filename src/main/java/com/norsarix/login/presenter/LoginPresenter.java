/*
 * Turns login-screen actions into model requests and delivers each answer to the view on the
 * Android main thread, while the request itself is subscribed on the io scheduler. requestLogin is
 * the hub: on a code-200 answer it stores the login flag, user id and token in shared preferences,
 * sets SaaSUtils.ISLOGIN and starts requestUsersig and requestJPushRegister before passing the
 * answer to refresh. Most other methods build a parameter map carrying platformType, appId and a
 * mallId equal to appId, then route the result to a matching refresh/fail pair on the view. Only
 * forward hands its Disposable to addSetList; the other subscriptions drop theirs.
 */
package com.norsarix.login.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.norsarix.login.contract.LoginContract;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.GetUserSigEntity;
import com.norsarix.mvp.bean.LoginEntity;
import com.norsarix.mvp.bean.UserCenterEntity;
import com.norsarix.mvp.presenter.BasePresenter;
import com.norsarix.utils.SaaSUtils;
import com.norsarix.utils.SharedPreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/*********************************************************************
 * 登录Presenter.
 *********************************************************************
 */
public class LoginPresenter extends BasePresenter<LoginContract.LoginIView, LoginContract.LoginIModel> {

    /**
     * Model and view go to BasePresenter, which supplies the mModel and mView fields that every
     * request below uses.
     */
    public LoginPresenter(LoginContract.LoginIModel model, LoginContract.LoginIView view) {
        super(model, view);
    }

    /** 登录请求. */
    public void requestLogin(final Context con, String userName, String passWord, int loginMode, String smsId) {
        // loginMode is sent as given. smsId is added only for mode 3, so the password login from
        // NumIdActivity (mode 0) sends just userName, passWord and loginMode.
        Map<String, Object> mapLogin = new HashMap<>();
        mapLogin.put("userName", userName);
        mapLogin.put("passWord", passWord);
        mapLogin.put("loginMode", loginMode);
        if (loginMode == 3) {
            mapLogin.put("smsId", smsId);
        }
        // observeOn(mainThread) makes onNext and onError run on the UI thread so they can touch
        // the view, and subscribeOn(io) moves the request off it; the order of these two calls
        // does not change that.
        mModel.requestLogin(mapLogin)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        Log.e("vup","onNext:");
                        // The cast assumes the model emits a LoginEntity for this request; any
                        // other subtype throws ClassCastException here.
                        LoginEntity entity = (LoginEntity) baseEntity;
                        if (entity.getCode() == 200) {
                            // Only code 200 stores the session and starts the follow-up requests;
                            // any other code still reaches mView.refresh below, which decides what
                            // to show.
                            SharedPreferencesUtils.sharedPreferencesPutBoolean("islogin", true);
                            SharedPreferencesUtils.
                                    sharedPreferencesPutString("userId", entity.getData().getUserId() + "");
                            SharedPreferencesUtils.
                                    sharedPreferencesPutString("userToken", entity.getData().getToken());

                            // The identifier is "U", then the parsed app id, then the user id,
                            // joined as text: app id 12 and user 345 give "U12345". Long.parseLong
                            // throws NumberFormatException if ApiAppId.AppId is not a plain long.
                            requestUsersig(con, "U" + Long.parseLong(ApiAppId.AppId) + entity.getData().getUserId(),
                                    (Long.parseLong(ApiAppId.AppId)));

                            // The user id is turned into text and parsed back to a long for the
                            // push registration, whose outcome is not reported anywhere.
                            requestJPushRegister(con, Long.parseLong(ApiAppId.AppId),
                                    Long.parseLong(entity.getData().getUserId() + ""));
                            SaaSUtils.ISLOGIN = true;
                        }
                        // Runs for every answer, success or not, after any follow-up requests have
                        // been started.
                        mView.refresh(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.fail(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** 获取用户信息请求. */
    public void requestUserCenter(String appId) {
        mModel.requestUserCenter(appId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        Log.e("vup","onNext:");
                        UserCenterEntity entity = (UserCenterEntity) baseEntity;
                        // Only code 200 overwrites the cached profile fields; the view is
                        // refreshed either way.
                        if (entity.getCode() == 200) {
                            SharedPreferencesUtils.
                                    sharedPreferencesPutString("userName", entity.getData().getUserName());
                            SharedPreferencesUtils.
                                    sharedPreferencesPutString("levelPic", entity.getData().getLevelPic());
                            SharedPreferencesUtils.
                                    sharedPreferencesPutString("phone", entity.getData().getPhone());
                            SharedPreferencesUtils.
                                    sharedPreferencesPutString("nickName", entity.getData().getNickName());
                            // The head picture is stored under the key head_image, unlike the
                            // camel-case keys above.
                            SharedPreferencesUtils.
                                    sharedPreferencesPutString("head_image", entity.getData().getHeadPic());
                        }
                        mView.refreshUserCenter(baseEntity);
                    }

                    // A transport or parse error goes to fail; refreshUserCenter then never runs.
                    @Override
                    public void onError(Throwable e) {
                        mView.fail(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** 获取getUserSig请求. */
    public void requestUsersig(final Context con, String identifier, long sdkAppId) {
        mModel.requestGetUserSig(identifier, sdkAppId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        Log.e("vup","onNext:");
                        // On success the signature is cached as userSig and a local CART_BROADCAST
                        // with data refresh_message is sent. The view's refreshUsersig is never
                        // called from here, and errors go to failUserSig.
                        GetUserSigEntity entity = (GetUserSigEntity) baseEntity;
                        if (entity.getCode() == 200) {
                            SharedPreferencesUtils
                                    .sharedPreferencesPutString("userSig", entity.getData().getSign());
                            //获取最新的未读消息
                            Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                            intent.putExtra("data", "refresh_message");
                            LocalBroadcastManager.getInstance(con).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.failUserSig(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** 登陆极光推送,推送注册请求. */
    public void requestJPushRegister(Context con, long appId, long userId) {
        // The registration id comes from JPushInterface for the given context. appId is sent under
        // both appId and mallId, and registerType is fixed at 1.
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("platformType", "ANDROID");
        mapData.put("appId", appId);
        mapData.put("mallId", appId);
        mapData.put("registerId", JPushInterface.getRegistrationID(con));
        mapData.put("userId", userId);
        mapData.put("registerType", 1);
        // Every callback is empty, so success and failure of the push registration both pass
        // silently.
        mModel.requestJPushRegister(mapData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** 根据userid获取登录状态. */
    public void requestMyState(long appId, long userId) {
        // Uses the same envelope as the push registration but without registerId. The answer goes
        // to refreshState without a code check, and errors go to failState.
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("platformType", "ANDROID");
        mapData.put("appId", appId);
        mapData.put("mallId", appId);
        mapData.put("userId", userId);
        mModel.requestMyState(mapData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }


                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        Log.e("vup","onNext:");
                        mView.refreshState(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.failState(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** 根据电话获取短信验证码. */
    public void requestSendMessageCode(long appId, String mobile, int templateId) {

        // templateId is passed through from the caller. The answer goes to refreshSendCode without
        // a code check, and errors go to failSendCode.
        Map<String, Object> params = new HashMap<>();
        params.put("platformType", "ANDROID");
        params.put("appId", appId);
        params.put("mallId", appId);
        params.put("mobile", mobile);
        params.put("templateId", templateId);
        mModel.requestSendMessageCode(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        mView.refreshSendCode(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.failSendCode(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** 根据用户id获取用户工具信息. */
    public void requestUserTool(String appId) {
        // appId is sent as the raw string, unlike requestRegister and requestForgetPassword, which
        // parse ApiAppId.AppId to a long.
        mModel.requestUserTool(appId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        mView.refreshUserTool(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.failUserTool(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** 注册请求: the phone, its register code and smsId, and the chosen password; the answer goes to refresh. */
    public void requestRegister(String userName, String passWord, String phoneCode, String smsId) {
        // ApiAppId.AppId is parsed once for each key; a non-numeric value throws
        // NumberFormatException before any request is made.
        Map<String, Object> params = new HashMap<>();
        params.put("platformType", "ANDROID");
        params.put("appId", Long.parseLong(ApiAppId.AppId));
        params.put("mallId", Long.parseLong(ApiAppId.AppId));
        params.put("userName", userName);
        params.put("passWord", passWord);
        params.put("phoneCode", phoneCode);
        params.put("smsId", smsId);
        forward(mModel.requestRegister(params));
    }

    /** 忘记密码: the phone, its code and smsId, and the new password; the answer goes to refresh. */
    public void requestForgetPassword(String phone, String code, String passWord, String smsId) {
        // Uses the keys phone and code, where requestRegister uses userName and phoneCode.
        Map<String, Object> params = new HashMap<>();
        params.put("platformType", "ANDROID");
        params.put("appId", Long.parseLong(ApiAppId.AppId));
        params.put("mallId", Long.parseLong(ApiAppId.AppId));
        params.put("phone", phone);
        params.put("code", code);
        params.put("passWord", passWord);
        params.put("smsId", smsId);
        forward(mModel.requestForgetPassword(params));
    }

    /** Hands the answer to refresh and a transport error to fail. */
    private void forward(Observable<BaseEntity> request) {
        // Shared tail for requestRegister and requestForgetPassword. Both report through refresh
        // and fail, like requestLogin, but without any code check or session storage.
        request.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable goes to addSetList from BasePresenter; the other
                        // subscriptions in this class drop theirs.
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        mView.refresh(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.fail(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * These four callbacks belong to the presenter itself and do nothing; every request above uses
     * its own anonymous Observer instead.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(BaseEntity entity) {

    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }
}
