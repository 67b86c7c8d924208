/*
 * Closes the personal-info dialog it was built with when clicked, and only that dialog is stored.
 */
package com.ixmevan.meirenyu.activity;

import android.app.Dialog;
import android.view.View;

final class PersonalInfoDismissListener implements View.OnClickListener {

    private Dialog dialog;

    PersonalInfoDismissListener(PeronalInfoActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
