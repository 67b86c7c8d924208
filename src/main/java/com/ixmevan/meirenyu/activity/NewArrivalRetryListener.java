/*
 * Retries a failed new-arrival load, putting the loading view back into its loading state before
 * initData sends the request again.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.OnRetryListener;

final class NewArrivalRetryListener implements OnRetryListener {

    private NewArrivalActivity activity;

    NewArrivalRetryListener(NewArrivalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        activity.loadingView.setState(LoadingState.STATE_LOADING);
        activity.initData();
    }
}
