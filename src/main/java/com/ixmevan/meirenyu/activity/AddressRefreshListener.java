/*
 * Reloads the address list through AddressActivity.loadAddresses when the user pulls the list
 * down.
 */
package com.ixmevan.meirenyu.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class AddressRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private AddressActivity activity;

    AddressRefreshListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadAddresses();
    }

    /**
     * Pull-up does nothing here, so only a pull-down starts a reload.
     */
    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
