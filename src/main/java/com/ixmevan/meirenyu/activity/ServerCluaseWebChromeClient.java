/*
 * Hides the service-clause loading view once the web page reports enough loading progress, without
 * waiting for full completion.
 */
package com.ixmevan.meirenyu.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ixmevan.meirenyu.view.loading.LoadingState;

final class ServerCluaseWebChromeClient extends WebChromeClient {
	private ServerCluaseActivity activity;

	ServerCluaseWebChromeClient(ServerCluaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Any report of 90 or more dismisses the view; a page stuck below 90 leaves the loading
		// state showing.
		if (newProgress >= 90) {
			activity.loadingView.setState(LoadingState.STATE_DISMISS);
		}
	}
}
