/*
 * Receives the cart-list response. A success hands the raw string to the fragment, and a failure
 * ends the pull-to-refresh spinner, shows the empty layout and stops the loading view.
 */
package com.ixmevan.meirenyu.home;

import android.view.View;

import com.ixmevan.meirenyu.net.callback.HttpCallback;

class ShoppingCartCallback implements HttpCallback {
    private ShoppingCartFragment cartFragment;

    ShoppingCartCallback(ShoppingCartFragment fragment) {
        this.cartFragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        String response = (String) data;
        cartFragment.onCartLoaded(response);
    }

    @Override
    public void onError() {
        cartFragment.refreshView.onRefreshComplete();
        cartFragment.emptyLayout.setVisibility(View.VISIBLE);
        cartFragment.stopLoading();
    }
}
