/*
 * Reloads the collection list through MyCollectActivity.loadCollects on a pull-down, and
 * MyCollectCallback later ends the refresh animation.
 */
package com.ixmevan.meirenyu.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class MyCollectRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private MyCollectActivity activity;

    MyCollectRefreshListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadCollects();
    }

    /**
     * Pull-up does nothing, so no further page is requested.
     */
    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
