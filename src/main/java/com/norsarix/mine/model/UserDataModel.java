/*
 * Serves the profile, points, favourites and address requests over two Retrofit clients taken from
 * the login module's HttpFactory: post() for the requests that send a body and get() for the
 * others. Each call builds a fresh ApiService, maps the answer through the login ChangeFuntion and
 * returns the Observable unsubscribed. UserDataPresenter subscribes and routes every answer to one
 * view callback.
 */
package com.norsarix.mine.model;

import com.norsarix.login.retrofit.ChangeFuntion;
import com.norsarix.login.retrofit.HttpFactory;
import com.norsarix.login.retrofit.HttpType;
import com.norsarix.mine.contract.UserDataContract;
import com.norsarix.mvp.api.ApiService;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

public class UserDataModel extends BaseModel implements UserDataContract.UserDataModel {

    /**
     * Client for the two updates and the two favourites lists, whose maps go through BaseModel's
     * createBody.
     */
    private ApiService post() {
        return HttpFactory.getInstance().factory(HttpType.LOGINTYPEPOST).getRetrofit().create(ApiService.class);
    }

    /**
     * USERCENTERTYPE client for base info, points, and the address list and delete, all of which
     * take plain arguments.
     */
    private ApiService get() {
        return HttpFactory.getInstance().factory(HttpType.USERCENTERTYPE).getRetrofit().create(ApiService.class);
    }

    @Override
    public Observable<BaseEntity> baseInfoRequest() {
        return get().baseInfoRequest().map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> updateBaseInfoRequest(Map<String, Object> body) {
        return post().updateBaseInfoRequest(createBody(body)).map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> updatePhoneRequest(Map<String, Object> body) {
        return post().updatePhoneRequest(createBody(body)).map(new ChangeFuntion<>());
    }

    /** All records of every kind and month. */
    @Override
    public Observable<BaseEntity> userIntegralRequest(String pageIndex, String pageSize) {
        // The two trailing arguments are sent as empty strings. The page index and size arrive as
        // strings, which the presenter sets to "1" and "50".
        return get().userIntegralRequest(pageIndex, pageSize, "", "").map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> goodsCollectRequest(Map<String, Object> body) {
        return post().goodsCollectRequest(createBody(body)).map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> merchantCollectRequest(Map<String, Object> body) {
        return post().merchantCollectRequest(createBody(body)).map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> addressListRequest(int userId, int type) {
        return get().AddressList(userId, type).map(new ChangeFuntion<>());
    }

    @Override
    public Observable<BaseEntity> delAddressRequest(int id) {
        return get().DelAddressList(id).map(new ChangeFuntion<>());
    }
}
