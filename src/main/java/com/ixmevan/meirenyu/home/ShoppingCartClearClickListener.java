/*
 * Deletes the selected cart items after confirmation. The loading view goes up before the request,
 * ShoppingCartDataCallback takes it down, and the confirm dialog closes at once.
 */
package com.ixmevan.meirenyu.home;

import android.view.View;

import com.ixmevan.meirenyu.common.DialogUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;

final class ShoppingCartClearClickListener implements View.OnClickListener {
    private ShoppingCartFragment cartFragment;

    ShoppingCartClearClickListener(ShoppingCartFragment fragment) {
        this.cartFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoadingHelper.showLoading(cartFragment.getActivity());
        cartFragment.deleteSelectedProducts();
        DialogUtils.dismissDialog();
    }
}
