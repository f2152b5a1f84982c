/*
 * Runs the after-sales screen's four requests through one private helper. The helper subscribes
 * each model Observable on the io scheduler and delivers its answer on the main thread to the
 * matching view callback, while any failure goes to Uni02AfterSalesFail. Every subscription's
 * Disposable is handed to BasePresenter through addSetList. All four requests share one error
 * callback, so the view learns which request failed only from the throwable.
 */
package com.norsarix.mine.presenter;

import com.norsarix.mine.contract.ApplyAfterSalesContract;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.CreateApplySalesEntity;
import com.norsarix.mvp.presenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The after-sales requests; answers go to the view on the main thread, failures to
 * Uni02AfterSalesFail.
 */
public class ApplyAfterSalesPresenter extends BasePresenter<ApplyAfterSalesContract.ApplyAfterSalesView, ApplyAfterSalesContract.ApplyAfterSalesModel> implements ApplyAfterSalesContract.IPresenter {

    public ApplyAfterSalesPresenter(ApplyAfterSalesContract.ApplyAfterSalesModel model, ApplyAfterSalesContract.ApplyAfterSalesView view) {
        super(model, view);
    }

    @Override
    public void ApplyAfterSalesItemPresenter(String appId, String orderNo) {
        request(mModel.ApplyAfterSalesItemModelContract(appId, orderNo), mView::ApplyAfterSalesItemSuccess);
    }

    @Override
    public void ApplyAfterSalesReasonsPresenter(String appId, long merchantId) {
        request(mModel.ApplyAfterSalesReasonsModelContract(appId, merchantId), mView::ApplyAfterSalesReasonsSuccess);
    }

    @Override
    public void OssPresenter() {
        request(mModel.OssModelContract(), mView::OssSuccess);
    }

    @Override
    public void ApplySalesSubmitPresenter(CreateApplySalesEntity entity) {
        request(mModel.ApplySalesSubmitModelContract(entity), mView::ApplySalesSubmitSuccess);
    }

    /**
     * Each public method passes its own view method as success. subscribeOn applies to the
     * upstream network call wherever it sits in the chain, so placing it after observeOn does not
     * change which thread runs the request.
     */
    private void request(Observable<BaseEntity> observable, Consumer<BaseEntity> success) {
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSetList(d);
                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        try {
                            // Consumer.accept declares Exception, but Observer.onNext cannot throw
                            // checked exceptions. Anything the view throws is therefore rethrown
                            // wrapped in RuntimeException, not passed to the failure callback.
                            success.accept(entity);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The empty string fills the second argument. getMessage may be null for
                        // exceptions built without a message.
                        mView.Uni02AfterSalesFail(e, "", e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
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
}
