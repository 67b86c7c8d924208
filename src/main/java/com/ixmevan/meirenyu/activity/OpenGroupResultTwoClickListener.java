package com.ixmevan.meirenyu.activity;

import android.view.View;

/**
 * Share option on the result screen that calls showShare with argument 2.
 */
final class OpenGroupResultTwoClickListener implements View.OnClickListener {

    private OpenGroupSuccessOrFailedActivity activity;

    OpenGroupResultTwoClickListener(OpenGroupSuccessOrFailedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showShare(2);
    }
}
