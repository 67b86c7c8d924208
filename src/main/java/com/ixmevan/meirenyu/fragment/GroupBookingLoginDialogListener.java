/*
 * Handles clicks in the fragment's relogin dialog. Only the confirm button reacts: it dismisses
 * the dialog and opens the login screen from the fragment's activity. Any other view in the dialog
 * is ignored.
 */
package com.ixmevan.meirenyu.fragment;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.LoginActivity;

final class GroupBookingLoginDialogListener implements View.OnClickListener {
    private GroupBookingFragment fragment;

    GroupBookingLoginDialogListener(GroupBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                fragment.reloginDialog.dismiss();
                // The fragment's own startActivity is used, with its host activity as the Intent
                // context.
                fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
                break;

            default:
                break;
        }
    }
}
