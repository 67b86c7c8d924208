/*
 * Acts as a second debounced click forwarder for OpenGroupActivity, sending the clicked view to
 * onViewClicked just as OpenGroupClickAction does.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OpenGroupSecondClickAction extends DebouncingOnClickListener {

    private OpenGroupActivity activity;

    OpenGroupSecondClickAction(OpenGroupActivity_ViewBinding openGroupActivity_ViewBinding, OpenGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
