/*
 * Passes a debounced click, together with the clicked view, to OpenGroupActivity.onViewClicked.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OpenGroupClickAction extends DebouncingOnClickListener {

    private OpenGroupActivity activity;

    OpenGroupClickAction(OpenGroupActivity_ViewBinding openGroupActivity_ViewBinding, OpenGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
