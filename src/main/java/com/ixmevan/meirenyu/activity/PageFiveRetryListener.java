/*
 * Retries the PageFiveSecondaryActivity load, setting the loading view back to its loading state
 * before initData sends the request. PageFiveCallback's error path sets it to empty again.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.OnRetryListener;

final class PageFiveRetryListener implements OnRetryListener {

    private PageFiveSecondaryActivity activity;

    PageFiveRetryListener(PageFiveSecondaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        activity.loadingView.setState(LoadingState.STATE_LOADING);
        activity.initData();
    }
}
