/*
 * Closes the share dialog of OpenGroupSuccessOrFailedActivity when the view this listener is
 * attached to is clicked.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

final class OpenGroupResultDismissListener implements View.OnClickListener {

    private OpenGroupSuccessOrFailedActivity activity;

    OpenGroupResultDismissListener(OpenGroupSuccessOrFailedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.shareDialog.dismiss();
    }
}
