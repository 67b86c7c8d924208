/*
 * Pulling down on the trial centre list calls loadTrialList to fetch the whole list again. Pulling
 * up has an empty handler, so the list is never paged.
 */
package com.ixmevan.meirenyu.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class TrialCenterRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
	private TrialCenterActivity activity;

	TrialCenterRefreshListener(TrialCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		activity.loadTrialList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

	}
}
