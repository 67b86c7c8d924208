/*
 * Receives the comments response and passes a parsed status-"200" list to showComments; on any
 * failure it rolls back the page counter, shows a toast and the empty state, and ends the
 * pull-to-refresh.
 */
package com.ixmevan.meirenyu.activity;

import android.util.Log;

import com.ixmevan.meirenyu.Entity.CommentListEntity;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.view.loading.LoadingState;

final class ProductCommentsResponseCallback implements HttpCallback {
    private ProductCommentsActivity activity;

    ProductCommentsResponseCallback(ProductCommentsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onError() {
        // Undoes the increment made by a pull-up so the same page can be requested again; the
        // counter never goes below 0.
        if (activity.pageNow > 0) {
            activity.pageNow--;
        }
        AppUtils.showToast(activity, "请求失败");
        activity.loadingView.setState(LoadingState.STATE_EMPTY);
        activity.recyMain.onRefreshComplete();
    }

    @Override
    public void onSuccess(Object data) {
        String resp = (String) data;

        // Logs the raw response at error level under the activity's tag.
        Log.e(activity.tag, "onResponse: " + resp.toString());
        CommentListEntity ent = JsonUtils.fromJson(resp, CommentListEntity.class);
        // A null parse result and a non-"200" status take the same failure path as onError.
        if (ent == null || !ent.getStatus().equals("200")) {
            AppUtils.showToast(activity, "请求失败");
            activity.loadingView.setState(LoadingState.STATE_EMPTY);
            if (activity.pageNow > 0) {
                activity.pageNow--;
            }
            activity.recyMain.onRefreshComplete();
            return;
        }
        activity.showComments(ent);
    }
}
