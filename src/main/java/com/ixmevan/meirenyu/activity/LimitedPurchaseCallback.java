/*
 * Uses the activity's loaded flag to choose how a limited-purchase response is applied. Once the
 * flag is set, onRefreshResult handles the response; before that, onDataLoaded does. Any failure
 * shows the empty state.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.view.loading.LoadingState;

final class LimitedPurchaseCallback implements HttpCallback {
    private LimitedPurchaseActivity activity;
    LimitedPurchaseCallback(LimitedPurchaseActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(Object response) {
        // The loaded flag is set to true by LimitedPurchaseRefreshListener when the countdown
        // finishes.
        if (activity.loaded) {
            LimitedPurchaseActivity.onRefreshResult(activity, ((String) response));
        } else {
            LimitedPurchaseActivity.onDataLoaded(activity,((String) response));
        }

    }

    @Override
    public void onError() {

        activity.loadingView.setState(LoadingState.STATE_EMPTY);
    }

}
