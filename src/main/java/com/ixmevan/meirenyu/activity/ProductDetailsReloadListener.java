/*
 * When the countdown clock finishes, clears every pending callback and message on the activity
 * handler, sets triggered and reloads the product.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.countdown.ClockHandler;

final class ProductDetailsReloadListener implements ClockHandler.ClockFinishListener {
    private ProductDetailsActivity activity;

    ProductDetailsReloadListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(boolean mark) {
        activity.handler.removeCallbacksAndMessages(null);
        activity.triggered = true;
        activity.loadProduct();
    }
}
