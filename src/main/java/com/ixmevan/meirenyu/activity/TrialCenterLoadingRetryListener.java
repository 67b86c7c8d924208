/*
 * On retry from the trial centre's loading view, shows the loading state and then calls
 * loadTrialList, so the list request starts again.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.OnRetryListener;

final class TrialCenterLoadingRetryListener implements OnRetryListener {
	private TrialCenterActivity activity;

	TrialCenterLoadingRetryListener(TrialCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRetry() {
		activity.loadingView.setState(LoadingState.STATE_LOADING);
		activity.loadTrialList();
	}
}
