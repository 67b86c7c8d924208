/*
 * Acts as a second debounced click forwarder to OpenGroupSuccessOrFailedActivity.onViewClicked and
 * behaves the same as OpenGroupResultClickAction. The passed view is what tells the two clicks
 * apart.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OpenGroupResultSecondClickAction extends DebouncingOnClickListener {

    private OpenGroupSuccessOrFailedActivity activity;

    OpenGroupResultSecondClickAction(OpenGroupSuccessOrFailedActivity_ViewBinding openGroupSuccessOrFailedActivity_ViewBinding, OpenGroupSuccessOrFailedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
