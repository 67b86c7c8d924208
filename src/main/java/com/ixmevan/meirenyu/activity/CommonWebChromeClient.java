/*
 * Watches page load progress for CommonWebActivity and dismisses its loading view once progress,
 * reported from 0 to 100, reaches 90.
 */
package com.ixmevan.meirenyu.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ixmevan.meirenyu.view.loading.LoadingState;

final class CommonWebChromeClient extends WebChromeClient {
    private CommonWebActivity commonWebActivity;

    CommonWebChromeClient(CommonWebActivity paramCommonWebActivity) {
        this.commonWebActivity = paramCommonWebActivity;
    }

    @Override
    public final void onProgressChanged( WebView paramWebView, int paramInt) {
        // The call repeats for each later report, for example at 90 and again at 100.
        if (paramInt >= 90)
            this.commonWebActivity.loadingView.setState(LoadingState.STATE_DISMISS);
    }
}
