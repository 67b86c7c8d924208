/*
 * Forwards a debounced click, with its view, to OpenGroupSuccessOrFailedActivity.onViewClicked.
 * OpenGroupResultSecondClickAction does the same for a second binding, so both clicks reach one
 * handler.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OpenGroupResultClickAction extends DebouncingOnClickListener {

    private OpenGroupSuccessOrFailedActivity activity;

    OpenGroupResultClickAction(OpenGroupSuccessOrFailedActivity_ViewBinding openGroupSuccessOrFailedActivity_ViewBinding, OpenGroupSuccessOrFailedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
