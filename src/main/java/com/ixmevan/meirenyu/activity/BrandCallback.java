/*
 * Handles the brand page request's result: success passes the JSON string to
 * BrandActivity.onDataLoaded, and error shows the empty state; both paths end the pull-to-refresh
 * animation, on error before the state change.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.view.loading.LoadingState;

final class BrandCallback implements HttpCallback {
    private BrandActivity activity;

    BrandCallback(BrandActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onSuccess(Object obj) {
        String json = (String) obj;
        BrandActivity.onDataLoaded(activity, json);
        activity.refreshView.onRefreshComplete();
    }

    @Override
    public final void onError() {
        activity.refreshView.onRefreshComplete();
        activity.loadingView.setState(LoadingState.STATE_EMPTY);
    }
}
