/*
 * On retry from the loading view, shows the loading state again and then calls loadProduct. The
 * request therefore restarts with the spinner already visible.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.OnRetryListener;

final class TrailFreeLoadingRetryListener implements OnRetryListener {
	private TrailFreeActivity activity;

	TrailFreeLoadingRetryListener(TrailFreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRetry() {
		activity.loadingView.setState(LoadingState.STATE_LOADING);
		activity.loadProduct();
	}
}
