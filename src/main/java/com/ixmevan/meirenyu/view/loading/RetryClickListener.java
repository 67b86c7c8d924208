/*
 * Handles taps on the loading overlay's retry area and does nothing when no retry listener is set.
 */
package com.ixmevan.meirenyu.view.loading;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

    private LoadingView loadingView;

    RetryClickListener(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public final void onClick(final View view) {

        if (null != loadingView.retryListener) {

            // Loading is shown before onRetry runs, so a state that onRetry sets synchronously
            // takes effect.
            loadingView.setState(LoadingState.STATE_LOADING);

            loadingView.retryListener.onRetry();

        }
    }
}
