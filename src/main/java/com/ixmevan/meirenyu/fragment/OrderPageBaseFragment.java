package com.ixmevan.meirenyu.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.LoadingView;

/**
 * Base of the order list pages: inflates getLayoutId() once, calls initViews() when the view is
 * ready and loads lazily, once: the first time the page is both ready and visible; later showings
 * come with the activity's reloadOrders, which asks again. The loading view is attached to the
 * FrameLayout content_container (or the root when it is a FrameLayout); its retry reruns
 * loadData(). A page asked to reload before its views exist (the
 * activity selects its tab first) skips the request; the lazy load makes it once they are ready.
 */
public abstract class OrderPageBaseFragment extends Fragment {

    private View rootView;
    private LoadingView loadingView;
    private boolean prepared;
    /** Set once the lazy load has asked (or the page has shown its orders); stops the lazy load. */
    boolean dataLoaded;

    protected abstract int getLayoutId();

    protected abstract void loadData();

    public abstract void initViews();

    public View getRootView() {
        return rootView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        prepared = true;
        initViews();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (prepared && getUserVisibleHint() && !dataLoaded) {
            dataLoaded = true;
            showLoading();
            loadData();
        }
    }

    private void showLoading() {
        if (loadingView == null) {
            FrameLayout container;
            if (rootView instanceof FrameLayout) {
                container = (FrameLayout) rootView;
            } else {
                container = (FrameLayout) rootView.findViewById(R.id.content_container);
            }
            loadingView = new LoadingView(getActivity()).attachTo(container);
            loadingView.retryListener = new OrderPageRetryListener(this);
            loadingView.initView();
        }
        loadingView.setState(LoadingState.STATE_LOADING);
    }

    public void dismissLoading() {
        if (loadingView != null) {
            loadingView.setState(LoadingState.STATE_DISMISS);
        }
    }

    public void showEmpty() {
        if (loadingView != null) {
            loadingView.setState(LoadingState.STATE_EMPTY);
        }
    }
}
