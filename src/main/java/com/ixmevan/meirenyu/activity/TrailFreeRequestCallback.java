/*
 * Passes the free-trial product reply, as a string, to the activity's static showProduct. A failed
 * request switches the loading view to its empty state instead.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.view.loading.LoadingState;

final class TrailFreeRequestCallback implements HttpCallback {// 加载数据
	private TrailFreeActivity activity;

	TrailFreeRequestCallback(TrailFreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		activity.loadingView.setState(LoadingState.STATE_EMPTY);
	}

	@Override
	public void onSuccess(Object response) {
		String result = (String) response;
		TrailFreeActivity.showProduct(activity, result);
	}

}
