/*
 * Handles the two buttons of the address delete confirmation: the sure button deletes the address
 * at the stored list position through AddressActivity.deleteAddress, and the cancel button
 * dismisses the activity's confirmDialog.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import com.ixmevan.meirenyu.R;

final class AddressDialogClickListener implements View.OnClickListener {
    private AddressActivity activity;
    private int position;

    AddressDialogClickListener(AddressActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                AddressActivity.deleteAddress(activity,position);
                break;
            case R.id.btn_cancel:
                activity.confirmDialog.dismiss();
                break;
            // Clicks from any other view id fall through and do nothing.
            default:
        }
    }
}
