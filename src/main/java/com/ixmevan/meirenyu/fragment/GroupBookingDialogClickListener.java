/*
 * Handles clicks inside the fragment's bottom dialog by view id. The close button only dismisses
 * the dialog. The start button dismisses it and then begins a group booking through a static
 * helper on the fragment.
 */
package com.ixmevan.meirenyu.fragment;

import android.view.View;

import com.ixmevan.meirenyu.R;

final class GroupBookingDialogClickListener implements View.OnClickListener {
    private GroupBookingFragment fragment;

    GroupBookingDialogClickListener(GroupBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_dialog:
                fragment.bottomDialog.dismiss();
                break;
            case R.id.start_group:
                fragment.bottomDialog.dismiss();
                // The dialog is dismissed before the booking starts, so it is already gone when
                // the booking begins.
                GroupBookingFragment.startGroupBooking(fragment);
                break;
            default:
                break;
        }
    }
}
