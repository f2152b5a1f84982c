/*
 * Builds the add-address request from the form fields and subscribes itself as the Observer, so
 * its own onNext and onError deliver the result. The network call runs on the io scheduler and the
 * callbacks run on the main thread. The Disposable goes to addSetList, so the base presenter keeps
 * track of it.
 */
package com.norsarix.shop.presenter;

import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.presenter.BasePresenter;
import com.norsarix.shop.interfaces.contract.AddAddressContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AddAddressPresenter extends BasePresenter<AddAddressContract.AddAddressView, AddAddressContract.AddAddressModel>
        implements AddAddressContract.IPresenter {

    public AddAddressPresenter(AddAddressContract.AddAddressModel model, AddAddressContract.AddAddressView view) {
        super(model, view);
    }

    /** 新增地址. type is the kind of address (1 shipping); areaCode the region's code from BRCity.json. */
    @Override
    public void AddAddressContractPresenter(int userId, String consignee, String contactNumber, String area,
                                            String fullAddress, boolean isDefault, int type, String areaCode) {
        // The keys must match the field names the server expects. isDefault goes as a boolean and
        // userId as an int.
        Map<String, Object> body = new HashMap<>();
        body.put("userId", userId);
        body.put("consignee", consignee);
        body.put("contactNumber", contactNumber);
        body.put("area", area);
        body.put("fullAddress", fullAddress);
        body.put("isDefault", isDefault);
        body.put("type", type);
        body.put("areaCode", areaCode);
        // subscribeOn puts the network call on io wherever it sits in the chain. observeOn moves
        // onNext and onError to the main thread for the view.
        mModel.AddAddressRequest(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Runs at subscription, as the request starts and before any answer arrives.
        dismissLoading();
        addSetList(d);
    }

    @Override
    public void onNext(BaseEntity entity) {
        getView().AddAddressSuccess(entity);
    }

    @Override
    public void onError(Throwable e) {
        // A throwable carries no error code, so an empty string is passed. The message may be
        // null.
        getView().AddAddressFail(e, "", e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
