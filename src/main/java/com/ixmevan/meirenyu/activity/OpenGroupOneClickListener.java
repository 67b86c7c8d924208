package com.ixmevan.meirenyu.activity;

import android.view.View;

/**
 * Share option that calls goLogin with argument 1.
 */
final class OpenGroupOneClickListener implements View.OnClickListener {

    private OpenGroupActivity activity;

    OpenGroupOneClickListener(OpenGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.goLogin(1);
    }
}
