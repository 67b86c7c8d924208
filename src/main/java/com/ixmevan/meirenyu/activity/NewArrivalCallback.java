/*
 * Handles the new-arrival data request. A non-empty body is passed whole to showNewArrival. A
 * request error or an empty body shows a failure toast, switches the loading view to empty and
 * ends the pull-to-refresh.
 */
package com.ixmevan.meirenyu.activity;

import android.text.TextUtils;
import android.util.Log;

import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.view.loading.LoadingState;

final class NewArrivalCallback implements HttpCallback {

    private NewArrivalActivity activity;

    NewArrivalCallback(NewArrivalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError() {
        AppUtils.showToast(activity, "获取数据失败");
        activity.loadingView.setState(LoadingState.STATE_EMPTY);
        activity.svMain.onRefreshComplete();
    }

    @Override
    public final void onSuccess(Object response) {
        String data = (String) response;
        Log.e(activity.simpleName, "onResponse: " + data.toString());
        // An empty body gets the same handling as a failed request.
        if (TextUtils.isEmpty(data)) {
            AppUtils.showToast(activity, "获取数据失败");
            activity.loadingView.setState(LoadingState.STATE_EMPTY);
            activity.svMain.onRefreshComplete();
        } else {
            activity.showNewArrival(data);
        }
    }
}
