/*
 * Gives tab fragments a fixed start order: onCreateView inflates and keeps the root view, then
 * onViewCreated runs initView and initData, so both can look up views.
 */
package com.norsarix.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norsarix.mvp.presenter.BasePresenter;

/**
 * Base of the tab fragments: inflates getLayoutId(), then initView(), then initData().
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment {
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    /**
     * Searches the kept root view. Before onCreateView has run, rootView is null and this call
     * throws a NullPointerException.
     */
    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    /**
     * Called by the screens when a request could not reach the server.
     */
    public void onNetError() {
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initData() {
    }
}
