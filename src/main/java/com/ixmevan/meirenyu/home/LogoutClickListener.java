/*
 * Handles the confirm button of the cart's relogin dialog by closing the dialog, opening the login
 * screen and wiping the saved user info.
 */
package com.ixmevan.meirenyu.home;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.LoginActivity;
import com.ixmevan.meirenyu.common.SpCache;

final class LogoutClickListener implements View.OnClickListener {
    private ShoppingCartFragment cartFragment;

    LogoutClickListener(ShoppingCartFragment fragment) {
        this.cartFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                cartFragment.reloginDialog.dismiss();
                Intent intent = new Intent(cartFragment.getActivity(), LoginActivity.class);
                cartFragment.startActivity(intent);
                // Writing an empty string is what the TextUtils.isEmpty checks in
                // UserManagerFragment read as logged out.
                SpCache.setUserInfo("");
                break;
        }
    }
}
