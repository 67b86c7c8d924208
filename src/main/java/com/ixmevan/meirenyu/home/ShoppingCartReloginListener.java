/*
 * Click handler for the shopping cart's relogin dialog: the confirm button closes the fragment's
 * reloginDialog and starts LoginActivity from that fragment.
 */
package com.ixmevan.meirenyu.home;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.LoginActivity;

/**
 * The relogin dialog's button: closes the dialog and opens the login page.
 */
final class ShoppingCartReloginListener implements View.OnClickListener {
    private ShoppingCartFragment cartFragment;

    ShoppingCartReloginListener(ShoppingCartFragment fragment) {
        this.cartFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the btn_sure id acts; a click from any other view is ignored.
        switch (v.getId()) {
            case R.id.btn_sure:
                cartFragment.reloginDialog.dismiss();
                cartFragment.startActivity(new Intent(cartFragment.getActivity(), LoginActivity.class));
                break;
        }
    }
}
