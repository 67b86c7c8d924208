/*
 * Handles the delete-selected response. The loading view shown by ShoppingCartClearClickListener
 * is dismissed on every path.
 */
package com.ixmevan.meirenyu.home;

import android.text.TextUtils;

import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.LoadingHelper;

final class ShoppingCartDataCallback implements HttpCallback {
    private ShoppingCartFragment cartFragment;

    ShoppingCartDataCallback(ShoppingCartFragment fragment) {
        this.cartFragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        String response = (String) data;
        // An empty body is handled like a network error: a toast, then a fresh cart request so the
        // list is rebuilt from the server's state.
        if (TextUtils.isEmpty(response)) {
            AppUtils.showToast(cartFragment.getActivity(), "");
            LoadingHelper.dismissLoading();
            cartFragment.request();
            return;
        }
        // A non-empty body goes to the fragment for parsing before the loading view closes.
        cartFragment.onDeleteResult(response);
        LoadingHelper.dismissLoading();
    }

    @Override
    public void onError() {
        AppUtils.showToast(cartFragment.getActivity(), "");
        LoadingHelper.dismissLoading();
        cartFragment.request();
    }
}
