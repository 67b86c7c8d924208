/*
 * Reloads the recommendation page through initData when the user pulls down; pulling up has its
 * own handler.
 */
package com.ixmevan.meirenyu.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class BoutiqueRecommendPullListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    private BoutiqueRecommendActivity activity;

    BoutiqueRecommendPullListener(BoutiqueRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        activity.initData();
    }

    /**
     * Left empty, so a pull-up gesture starts no request.
     */
    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }
}
