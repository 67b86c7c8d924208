/*
 * Reloads the limited-purchase data when the countdown clock reports that it has finished.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.countdown.ClockHandler;

final class LimitedPurchaseRefreshListener implements ClockHandler.ClockFinishListener {
    private LimitedPurchaseActivity activity;
    LimitedPurchaseRefreshListener(LimitedPurchaseActivity activity){
        this.activity = activity;
    }
    @Override
    public void onFinish(boolean isFinished) {
        // The loaded flag is set before loadData, so LimitedPurchaseCallback sends the response to
        // onRefreshResult rather than onDataLoaded.
        LimitedPurchaseActivity.setLoaded(activity, true);
        activity.currentSelctedState = activity.selectedSate;
        activity.loadData();

    }
}
