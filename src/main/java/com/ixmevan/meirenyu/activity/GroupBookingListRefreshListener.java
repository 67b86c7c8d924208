/*
 * Drives paging for the group booking list. A pull down resets both page counters to 1, clears any
 * adapter data and reloads. A pull up advances currentPage and either loads it or, when it equals
 * lastLoadedPage, ends the refresh through the activity's handler and steps back.
 */
package com.ixmevan.meirenyu.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class GroupBookingListRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    private GroupBookingListActivity groupBookingListActivity;

    GroupBookingListRefreshListener(GroupBookingListActivity paramGroupBookingListActivity) {
        this.groupBookingListActivity = paramGroupBookingListActivity;
    }

    @Override
	public final void onPullDownToRefresh(PullToRefreshBase<RecyclerView> paramPullToRefreshBase) {
    	this.groupBookingListActivity.currentPage = 1;
        this.groupBookingListActivity.lastLoadedPage = 1;
        if (this.groupBookingListActivity.adapter != null)
            this.groupBookingListActivity.adapter.clearProducts();
        this.groupBookingListActivity.initData();
    }

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<RecyclerView> paramPullToRefreshBase) {
		// Example: with currentPage 2 and lastLoadedPage 3, the increment gives 3, which matches,
		// so no load happens and currentPage returns to 2. Starting from 1 and 1, it becomes 2 and
		// initData loads it.
		this.groupBookingListActivity.currentPage++;
        if (this.groupBookingListActivity.currentPage == this.groupBookingListActivity.lastLoadedPage)
        {
            // The refresh is ended through a queued message rather than directly inside this
            // callback.
            this.groupBookingListActivity.handler.obtainMessage().sendToTarget();
            if (this.groupBookingListActivity.currentPage > 0)
                this.groupBookingListActivity.currentPage--;
        }
        else
        {
            this.groupBookingListActivity.initData();
        }
    }
}
