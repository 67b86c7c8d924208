/*
 * Handles the recommendation request's result: success hands the JSON string to
 * BoutiqueRecommendActivity.onDataLoaded, error switches the loading view to its empty state, and
 * both paths end the pull-to-refresh animation.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.view.loading.LoadingState;

final class BoutiqueRecommendCallback implements HttpCallback {
    private BoutiqueRecommendActivity activity;

    BoutiqueRecommendCallback(BoutiqueRecommendActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onSuccess(Object obj) {
        String json = (String) obj;
        BoutiqueRecommendActivity.onDataLoaded(activity, json);
        activity.refreshView.onRefreshComplete();
    }

    @Override
    public final void onError() {
        activity.loadingView.setState(LoadingState.STATE_EMPTY);
        activity.refreshView.onRefreshComplete();
    }
}
