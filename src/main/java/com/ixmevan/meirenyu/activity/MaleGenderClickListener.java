/*
 * Applies the male choice from the gender dialog: closes the dialog, shows "男" in the gender label
 * and uploads value "1" for user field 3.
 */
package com.ixmevan.meirenyu.activity;

import android.app.Dialog;
import android.view.View;

final class MaleGenderClickListener implements View.OnClickListener {
    private PeronalInfoActivity activity;
    private Dialog dialog;

    MaleGenderClickListener(PeronalInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        activity.tvChangeGender.setText("男");
        // The female and secrecy listeners send "2" and "3" for this same field.
        activity.uploader.updateUserMessage(3, "1");
    }
}
