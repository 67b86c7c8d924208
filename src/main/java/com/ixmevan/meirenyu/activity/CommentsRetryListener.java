/*
 * Retry for the comment screen's order request: the loading view returns to its loading state,
 * then initData sends the request again.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.OnRetryListener;

final class CommentsRetryListener implements OnRetryListener {
    private CommentsActivity activity;

    CommentsRetryListener(CommentsActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onRetry() {
        activity.loadingView.setState(LoadingState.STATE_LOADING);
        activity.initData();
    }
}
