/*
 * Receives the product details response and hands the raw string to the activity; a request error
 * only switches the loading view to its empty state.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.view.loading.LoadingState;

final class ProductDetailsResponseCallback implements HttpCallback {
    private ProductDetailsActivity activity;

    ProductDetailsResponseCallback(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        // From the empty state, the retry listener moves the view back to loading and calls
        // loadProduct again.
        activity.loadingView.setState(LoadingState.STATE_EMPTY);
    }

    @Override
    public void onSuccess(Object data) {
        String response = (String) data;
        // The first response goes through showProduct; once triggered is true, later
        // responses use refreshProduct.
        if (activity.triggered) {
            activity.refreshProduct(response);
        } else {
            activity.showProduct(response);
        }
    }
}
