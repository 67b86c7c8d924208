/*
 * Starts sharing from OpenGroupActivity with option 1 when clicked. OpenGroupTwoClickListener does
 * the same with option 2.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

/**
 * Share option that calls share with argument 1.
 */
final class OpenGroupOneClickListener implements View.OnClickListener {

    private OpenGroupActivity activity;

    OpenGroupOneClickListener(OpenGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.share(1);
    }
}
