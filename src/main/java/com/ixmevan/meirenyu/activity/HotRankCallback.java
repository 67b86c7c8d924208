/*
 * Feeds the hot-rank response to HotRankActivity's static handleResponse. A failure shows a toast,
 * dismisses the loading view and completes the pull-to-refresh, so neither indicator stays
 * visible.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.view.loading.LoadingState;

final class HotRankCallback implements HttpCallback {
    private HotRankActivity activity;
    HotRankCallback(HotRankActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(Object response) {
        HotRankActivity.handleResponse(activity, ((String) response));

    }

    @Override
    public void onError() {
        AppUtils.showToast(activity, "请求失败");
        activity.loadingView.setState(LoadingState.STATE_DISMISS);
        activity.refreshPvMain.onRefreshComplete();
    }
}
