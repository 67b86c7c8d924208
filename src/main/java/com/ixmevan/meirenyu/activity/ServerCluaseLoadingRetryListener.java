/*
 * When retry is triggered, puts the service-clause loading view back into its loading state. It
 * starts no request itself, unlike the trial screens' retry listeners.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.OnRetryListener;

final class ServerCluaseLoadingRetryListener implements OnRetryListener {
	private ServerCluaseActivity activity;

	ServerCluaseLoadingRetryListener(ServerCluaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRetry() {
		activity.loadingView.setState(LoadingState.STATE_LOADING);
	}
}
