/*
 * Callback run when the retry area is tapped, after the overlay has returned to loading.
 */
package com.ixmevan.meirenyu.view.loading;

/**
 * 重试
 */
public interface OnRetryListener {

    void onRetry();
}
