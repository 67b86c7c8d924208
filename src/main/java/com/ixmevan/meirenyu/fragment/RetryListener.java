/*
 * Retry hook for the loading view: each retry runs the request of the BaseFragment this listener
 * was built with again.
 */
package com.ixmevan.meirenyu.fragment;

import com.ixmevan.meirenyu.view.loading.OnRetryListener;

final class RetryListener implements OnRetryListener {
    private BaseFragment fragment;

    RetryListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRetry() {
        fragment.request();
    }
}
