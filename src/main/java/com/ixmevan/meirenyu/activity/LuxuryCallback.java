/*
 * Ends the luxury-products refresh for both outcomes. A response then goes to
 * LuxuryProucetsActivity.onDataLoaded, while a failure shows the empty loading state instead.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.view.loading.LoadingState;

final class LuxuryCallback implements HttpCallback {
    private LuxuryProucetsActivity activity;
    LuxuryCallback(LuxuryProucetsActivity activity1){
        activity = activity1;
    }
    @Override
    public void onSuccess(Object response) {
        activity.refreshView.onRefreshComplete();
        LuxuryProucetsActivity.onDataLoaded(activity, ((String) response));

    }

    @Override
    public void onError() {
        activity.loadingView.setState(LoadingState.STATE_EMPTY);
        activity.refreshView.onRefreshComplete();
    }
}
