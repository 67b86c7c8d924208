/*
 * Connects the special-selection request to the screen. Successful replies go to the activity's
 * static handleResponse, and a failure shows a toast and stops pull-to-refresh.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class SpecialSelectRequestCallback implements HttpCallback {// 加载数据
    private SpecialSelectActivity activity;

    SpecialSelectRequestCallback(SpecialSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        AppUtils.showToast(activity, "请求失败");
        // Completing the refresh here keeps the spinner from running on after a failed request.
        activity.refreshPvMain.onRefreshComplete();
    }

    @Override
    public void onSuccess(Object response) {
        String result = (String) response;
        SpecialSelectActivity.handleResponse(activity, result);
    }
}
