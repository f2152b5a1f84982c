package com.norsarix.mvp.presenter;

import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.model.IModel;
import com.norsarix.mvp.view.IView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the presenters: holds the model and the view, and the subscriptions made for them.
 */
public abstract class BasePresenter<V extends IView, M extends IModel> implements Observer<BaseEntity> {
    protected M mModel;
    protected V mView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(M model, V view) {
        this.mModel = model;
        this.mView = view;
    }

    public V getView() {
        return mView;
    }

    /**
     * No loading indicator is shown by the base, so there is nothing to dismiss.
     */
    public void dismissLoading() {
    }

    public void addSetList(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onSubscribe(Disposable d) {
        addSetList(d);
    }
}
