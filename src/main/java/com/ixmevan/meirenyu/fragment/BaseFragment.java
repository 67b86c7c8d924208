/*
 * Base for the app's lazily loading fragments: a subclass supplies a layout id and a request()
 * that fetches data, and the base calls request() only once the view is built and the fragment is
 * visible. onActivityCreated marks the fragment prepared and calls init() before the first
 * loadData(), so fields set in init are ready when request() runs. setUserVisibleHint calls
 * loadData() again when a pager shows the page. startLoading lays a LoadingView over the content,
 * and stopLoading and showEmpty switch its state.
 */
package com.ixmevan.meirenyu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.LoadingView;

public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    /**
     * Mirrors getUserVisibleHint() and is one of the three conditions checked in loadData.
     */
    protected boolean isVisible;
    private boolean isPrepared;
    private LoadingView mLoadingView;
    private String TAG = this.getClass().getSimpleName();
    /**
     * loadData skips request() while this is true; showEmpty sets it back to false.
     */
    public boolean hasLoadedData;
    protected View mRootView;
    private Unbinder bind;
    private boolean lock = true;

    /**
     * Example: in a pager, setUserVisibleHint(true) may arrive before onActivityCreated; that call
     * does nothing because isPrepared is still false, and the request is made when
     * onActivityCreated runs.
     */
    private void loadData() {
        if (isPrepared && isVisible && !hasLoadedData) {
            startLoading();
            request();
        }
    }

    public View getmRootView() {
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        init();
        loadData();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    public boolean isLoading() {
        // Also true while no loading view has been created yet.
        return mLoadingView == null || mLoadingView.getLoadingState() == LoadingState.STATE_LOADING;
    }

    // 请求数据
    protected abstract void request();

    // 初始化操作
    public void init() {
    }

    public void bindData(Object[] data) {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept and returned again when the view is recreated, so the layout
        // is inflated once per fragment instance, while ButterKnife binds fields to it on every
        // call.
        if (mRootView == null) {
            mRootView = inflater.inflate(generateContentViewID(), container, false);
        }
        bind = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = getUserVisibleHint();

        if (isVisible) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected abstract int generateContentViewID();

    protected void onVisible() {
        loadData();
    }

    protected void onInvisible() {
    }

    /**
     * 开始显示加载框
     */
    public void startLoading() {
        // The overlay is built once and reused; later calls only switch it back to the loading
        // state.
        if (mLoadingView == null) {
            mLoadingView = new LoadingView(mContext);
            FrameLayout container;
            // The layout root must be a FrameLayout or contain one with id content_container;
            // otherwise the first startLoading throws IllegalArgumentException.
            if (mRootView instanceof FrameLayout) {
                container = (FrameLayout) mRootView;
            } else {
                container = (FrameLayout) mRootView.findViewById(R.id.content_container);
            }

            if (container == null) {
                throw new IllegalArgumentException("如继承BaseFragment，需要布局根控件为FrameLayout或存在id为content_container的FrameLayout！");
            }

            LoadingView loadingView = mLoadingView.attachTo(container);
            // The retry listener is given this fragment.
            loadingView.retryListener = new RetryListener(this);
            loadingView.initView();
        }

        mLoadingView.setState(LoadingState.STATE_LOADING);
    }

    public void stopLoading() {
        if (mLoadingView != null) {
            mLoadingView.setState(LoadingState.STATE_DISMISS);
        }
    }

    public void showEmpty() {
        hasLoadedData = false;

        // Before the first startLoading there is no overlay, so only the flag changes.
        if (!hasLoadedData && mLoadingView != null) {
            mLoadingView.setState(LoadingState.STATE_EMPTY);
        }
    }
}
