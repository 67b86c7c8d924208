package com.ixmevan.meirenyu.activity;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Dismisses the dialog, then opens the album; the picked image comes back to the activity's
 * onActivityResult with request code 2.
 */
final class AlbumClickListener implements View.OnClickListener {

    private Dialog dialog;
    private PeronalInfoActivity activity;

    AlbumClickListener(PeronalInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 2);
    }
}
