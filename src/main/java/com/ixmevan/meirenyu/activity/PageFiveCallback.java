package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.view.loading.LoadingState;

/**
 * The raw body goes straight to setData. Only the error path here stops the spinner and shows the
 * empty state.
 */
final class PageFiveCallback implements HttpCallback {

    private PageFiveSecondaryActivity activity;

    PageFiveCallback(PageFiveSecondaryActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onError() {
        activity.pullToRefresh.onRefreshComplete();
        activity.loadingView.setState(LoadingState.STATE_EMPTY);
    }

    @Override
    public final void onSuccess(Object response) {
        String data = (String) response;
        activity.setData(data);
    }
}
