/*
 * Applies the secret choice from the gender dialog: closes it, shows "保密" and uploads value "3"
 * for user field 3, the field the other gender listeners also use.
 */
package com.ixmevan.meirenyu.activity;

import android.app.Dialog;
import android.view.View;

final class SecrecyGenderClickListener implements View.OnClickListener {
    private PeronalInfoActivity activity;
    private Dialog dialog;

    SecrecyGenderClickListener(PeronalInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        activity.tvChangeGender.setText("保密");
        activity.uploader.updateUserMessage(3, "3");
    }
}
