package com.ixmevan.meirenyu.view.loading;

import android.os.Handler;
import android.os.Message;

/**
 * Startanimation.
 *
 */
final class AnimationStartHandler extends Handler {

    /** The loading view. */
    private LoadingView loadingView;

    /**
     * Instantiates a new animation start handler.
     *
     * @param loadingView the loading view
     */
    AnimationStartHandler(final LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
        // Relies on loadingAnimation already being set; setState() assigns it before sending the
        // message. Runs on the Looper of the thread that created the handler.
        loadingView.loadingAnimation.start();

    }
}
