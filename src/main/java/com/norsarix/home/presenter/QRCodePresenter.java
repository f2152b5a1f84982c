/*
 * Requests a QR code: the two strings go into a HashMap under appId and mallName, and the model
 * posts it. The call runs on the io scheduler, and on the main thread the view gets QRCodeSuccess
 * with the BaseEntity, or QRCodeFail with the Throwable and two nulls.
 */
package com.norsarix.home.presenter;

import com.norsarix.home.contract.QRCodeContract;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class QRCodePresenter extends BasePresenter<QRCodeContract.QRCodeView, QRCodeContract.QRCodeModel> implements QRCodeContract.IPresenter {

    public QRCodePresenter(QRCodeContract.QRCodeModel model, QRCodeContract.QRCodeView view) {
        super(model, view);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(BaseEntity entity) {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * A void method that shares the class's name, so it is an ordinary method and not a
     * constructor; it must be called after construction to send the request.
     */
    @Override
    public void QRCodePresenter(String appId, String mallName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("mallName", mallName);
        mModel.QRCodeModelContract(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // dismissLoading runs as the request starts; the Disposable goes to
                        // addSetList.
                        dismissLoading();
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        getView().QRCodeSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().QRCodeFail(e, null, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
