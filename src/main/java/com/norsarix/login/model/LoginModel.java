/*
 * Builds the network requests behind login, registration, password reset, SMS codes, push
 * registration, login state and user lookups, each returned as an Observable<BaseEntity>. Each
 * method asks the HttpFactory singleton for the Retrofit of one HttpType, creates an ApiService
 * proxy from it, calls one endpoint and maps the result through a new ChangeFuntion. Methods that
 * take a map convert it with createBody, inherited through BaseModel, while the others pass their
 * arguments to the endpoint as they are. No state is kept between calls, so the methods can be
 * called in any order.
 */
package com.norsarix.login.model;

import com.norsarix.login.contract.LoginContract;
import com.norsarix.login.retrofit.ChangeFuntion;
import com.norsarix.login.retrofit.HttpFactory;
import com.norsarix.login.retrofit.HttpType;
import com.norsarix.mvp.api.ApiService;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/*********************************************************************
 * 登录Model.
 *********************************************************************
 */
public class LoginModel extends BaseModel implements LoginContract.LoginIModel {

    /** 登录请求. */
    @Override
    public Observable<BaseEntity> requestLogin(Map<String, Object> map) {
        // The LOGINTYPE Retrofit is used only by this method; the register, reset, SMS, state and
        // push calls use LOGINTYPEPOST, and the lookups by id or identifier use USERCENTERTYPE.
        Retrofit retrofit = HttpFactory.getInstance().factory(HttpType.LOGINTYPE).getRetrofit();
        // A new ApiService proxy is created on every call rather than kept in a field, so each
        // request uses whatever Retrofit the factory returns at that moment.
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService.loginRequest(createBody(map)).map(new ChangeFuntion<>());
    }

    /** 获取用户信息请求. */
    @Override
    public Observable<BaseEntity> requestUserCenter(String appId) {
        Retrofit retrofit = HttpFactory.getInstance().factory(HttpType.USERCENTERTYPE).getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService.userCenterRequest(appId).map(new ChangeFuntion<>());
    }

    /** 获取getUserSig请求. */
    @Override
    public Observable<BaseEntity> requestGetUserSig(String identifier, long sdkAppId) {
        // Shares the USERCENTERTYPE Retrofit with requestUserCenter and requestUserTool;
        // identifier and sdkAppId go to the endpoint unchanged, with no body conversion.
        Retrofit retrofit = HttpFactory.getInstance().factory(HttpType.USERCENTERTYPE).getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService.getUserSigRequest(identifier, sdkAppId).map(new ChangeFuntion<>());
    }

    /** 登陆极光推送,推送注册请求. */
    @Override
    public Observable<BaseEntity> requestJPushRegister(Map<String, Object> map) {
        // Follows the requestLogin pattern but on the LOGINTYPEPOST Retrofit; the map the
        // presenter builds is converted by createBody before it is sent.
        Retrofit retrofit = HttpFactory.getInstance().factory(HttpType.LOGINTYPEPOST).getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService.jPushRegisterRequest(createBody(map)).map(new ChangeFuntion<>());
    }

    /** 获取登录状态. */
    @Override
    public Observable<BaseEntity> requestMyState(Map<String, Object> map) {
        Retrofit retrofit = HttpFactory.getInstance().factory(HttpType.LOGINTYPEPOST).getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService.myStateRequest(createBody(map)).map(new ChangeFuntion<>());
    }

    /** 根据电话获取短信验证码. */
    @Override
    public Observable<BaseEntity> requestSendMessageCode(Map<String, Object> map) {
        Retrofit retrofit = HttpFactory.getInstance().factory(HttpType.LOGINTYPEPOST).getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService.sendMessageCodeRequest(createBody(map)).map(new ChangeFuntion<>());
    }

    /** 根据用户id获取用户工具信息. */
    @Override
    public Observable<BaseEntity> requestUserTool(String appId) {
        Retrofit retrofit = HttpFactory.getInstance().factory(HttpType.USERCENTERTYPE).getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService.userToolRequest(appId).map(new ChangeFuntion<>());
    }

    /** 注册请求. */
    @Override
    public Observable<BaseEntity> requestRegister(Map<String, Object> map) {
        Retrofit retrofit = HttpFactory.getInstance().factory(HttpType.LOGINTYPEPOST).getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService.registerRequest(createBody(map)).map(new ChangeFuntion<>());
    }

    /** 忘记密码,重设密码请求. */
    @Override
    public Observable<BaseEntity> requestForgetPassword(Map<String, Object> map) {
        Retrofit retrofit = HttpFactory.getInstance().factory(HttpType.LOGINTYPEPOST).getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService.forgetPasswordRequest(createBody(map)).map(new ChangeFuntion<>());
    }
}
