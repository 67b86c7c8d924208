/*
 * Retries the group result load. The loading view is switched to its loading state first so the
 * spinner shows, and then initData sends the request again.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.OnRetryListener;

final class GroupResultRetryListener implements OnRetryListener {

    private OpenGroupSuccessOrFailedActivity activity;

    GroupResultRetryListener(OpenGroupSuccessOrFailedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        activity.loadingView.setState(LoadingState.STATE_LOADING);
        activity.initData();
    }
}
