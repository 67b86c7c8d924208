package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.Entity.GroupResultResponese;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.view.loading.LoadingState;

/**
 * Group result loader. A failed request, a null parse result or a non-"200" status all end in the
 * empty state.
 */
final class GroupResultCallback implements HttpCallback {

    private OpenGroupSuccessOrFailedActivity activity;

    GroupResultCallback(OpenGroupSuccessOrFailedActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onError() {
        activity.loadingView.setState(LoadingState.STATE_EMPTY);
    }

    @Override
    public final void onSuccess(Object response) {
        GroupResultResponese groupResultResponese = JsonUtils.fromJson((String) response, GroupResultResponese.class);
        // The null check runs first, so getStatus is never called on a failed parse. A screen closed
        // before the answer came is not filled in: it can no longer load pictures.
        if (groupResultResponese != null && groupResultResponese.getStatus().equals("200") && !activity.isFinishing()) {
            activity.setData(groupResultResponese);
        } else {
            activity.loadingView.setState(LoadingState.STATE_EMPTY);
        }
    }
}
