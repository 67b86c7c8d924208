/*
 * Closes OpenGroupActivity's share dialog when the view this listener is attached to is clicked.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

final class OpenGroupDismissListener implements View.OnClickListener {

    private OpenGroupActivity activity;

    OpenGroupDismissListener(OpenGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.shareDialog.dismiss();
    }
}
