/*
 * Starts sharing from OpenGroupActivity with option 2 when clicked, mirroring
 * OpenGroupOneClickListener's option 1.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

/**
 * Share option that calls share with argument 2.
 */
final class OpenGroupTwoClickListener implements View.OnClickListener {

    private OpenGroupActivity activity;

    OpenGroupTwoClickListener(OpenGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.share(2);
    }
}
