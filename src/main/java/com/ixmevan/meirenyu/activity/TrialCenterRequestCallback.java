/*
 * Builds the trial centre list from the server reply. A 200 status installs a new adapter and
 * hides the loading view, while any other status shows the empty state.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.Entity.TrialCenterBean;
import com.ixmevan.meirenyu.activity.Adapter.TrialCenterAdapter;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.view.loading.LoadingState;

final class TrialCenterRequestCallback implements HttpCallback {
	private TrialCenterActivity activity;

	TrialCenterRequestCallback(TrialCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		// Stopping the spinner before showing the empty state means a failed pull-down does not
		// leave the list stuck refreshing.
		activity.refreshView.onRefreshComplete();
		activity.loadingView.setState(LoadingState.STATE_EMPTY);
	}

	@Override
	public void onSuccess(Object response) {
		String resultObj = (String) response;
		TrialCenterBean itemList = JsonUtils.fromJson(resultObj,
				TrialCenterBean.class);
		// Each successful load sets a new adapter in place of the old one, so a pull-down refresh
		// redraws the whole list.
		if ("200".equals(itemList.getStatus())) {
			TrialCenterAdapter adapter = new TrialCenterAdapter(
					activity, itemList);
			activity.recyclerView.setAdapter(adapter);
			activity.loadingView.setState(LoadingState.STATE_DISMISS);
		} else {
			activity.loadingView.setState(LoadingState.STATE_EMPTY);
		}
		// The refresh completes after either branch, so the spinner stops whether the reply was
		// accepted or not.
		activity.refreshView.onRefreshComplete();
	}
}
