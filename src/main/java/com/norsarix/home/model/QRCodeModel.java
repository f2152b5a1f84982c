package com.norsarix.home.model;

import com.norsarix.home.contract.QRCodeContract;
import com.norsarix.login.retrofit.ChangeFuntion;
import com.norsarix.login.retrofit.HttpFactory;
import com.norsarix.login.retrofit.HttpType;
import com.norsarix.mvp.api.ApiService;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The QR request is the user's own, so it goes through HttpFactory, which sends the user's token.
 */
public class QRCodeModel extends BaseModel implements QRCodeContract.QRCodeModel {
    @Override
    public Observable<BaseEntity> QRCodeModelContract(Map<String, Object> params) {
        return HttpFactory.getInstance().factory(HttpType.LOGINTYPEPOST)
                .getRetrofit()
                .create(ApiService.class)
                .QRCodeRequest(createBody(params))
                .map(new ChangeFuntion<>());
    }
}
