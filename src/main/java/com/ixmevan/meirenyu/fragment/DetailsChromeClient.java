/*
 * Reports WebView load progress to the DetailsFragment it was built with, and calls that
 * fragment's stopLoading once loading is nearly done.
 */
package com.ixmevan.meirenyu.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class DetailsChromeClient extends WebChromeClient {

    private DetailsFragment fragment;

    DetailsChromeClient(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // The threshold is 90, not 100, and every later update at or above it calls stopLoading
        // again.
        if (newProgress >= 90) {
            fragment.stopLoading();
        }
    }
}
