/*
 * Applies the female choice from the gender dialog: closes the dialog, shows "女" in the gender
 * label and uploads value "2" for user field 3.
 */
package com.ixmevan.meirenyu.activity;

import android.app.Dialog;
import android.view.View;

final class FemaleGenderClickListener implements View.OnClickListener {
    private PeronalInfoActivity activity;
    private Dialog dialog;

    FemaleGenderClickListener(PeronalInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        activity.tvChangeGender.setText("女");
        // The male and secrecy listeners send "1" and "3" for this same field.
        activity.uploader.updateUserMessage(3, "2");
    }
}
