/*
 * Routes the high-quality goods response to the activity's static handleResponse. On a failed
 * request it shows a toast and completes the pull-to-refresh, so the list does not stay in its
 * refreshing state.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class HighQualityGoodsCallback implements HttpCallback {
    private HighQualityGoodsActivity activity;
    HighQualityGoodsCallback(HighQualityGoodsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Object response) {
        HighQualityGoodsActivity.handleResponse(activity, ((String) response));
    }

    @Override
    public void onError() {
        AppUtils.showToast(activity, "请求失败");
        activity.refreshPvMain.onRefreshComplete();
    }
}
