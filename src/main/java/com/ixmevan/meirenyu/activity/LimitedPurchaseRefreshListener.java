package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.countdown.ClockHandler;

final class LimitedPurchaseRefreshListener implements ClockHandler.ClockFinishListener {
    private LimitedPurchaseActivity activity;
    LimitedPurchaseRefreshListener(LimitedPurchaseActivity activity){
        this.activity = activity;
    }
    @Override
    public void onFinish(boolean isFinished) {
        activity.setLoading(true);
        activity.currentIndex = activity.selectedIndex;
        activity.loadData();

    }
}
