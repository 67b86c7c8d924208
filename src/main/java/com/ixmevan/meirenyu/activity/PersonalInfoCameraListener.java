/*
 * Handles the camera choice in the personal-info photo dialog. The dialog is closed first. Then
 * the photo is taken at once if camera permission is already held; otherwise the permission is
 * requested.
 */
package com.ixmevan.meirenyu.activity;

import android.app.Dialog;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

final class PersonalInfoCameraListener implements View.OnClickListener {

    private Dialog dialog;
    private PeronalInfoActivity activity;

    PersonalInfoCameraListener(PeronalInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // On Android 6.0+ the camera permission has to be granted at runtime before taking a photo
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != 0) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 4);
        } else {
            activity.takePhoto();
        }
    }
}
