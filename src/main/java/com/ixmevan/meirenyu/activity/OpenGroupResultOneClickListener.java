package com.ixmevan.meirenyu.activity;

import android.view.View;

/**
 * Share option on the result screen that calls showShare with argument 1.
 */
final class OpenGroupResultOneClickListener implements View.OnClickListener {

    private OpenGroupSuccessOrFailedActivity activity;

    OpenGroupResultOneClickListener(OpenGroupSuccessOrFailedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showShare(1);
    }
}
