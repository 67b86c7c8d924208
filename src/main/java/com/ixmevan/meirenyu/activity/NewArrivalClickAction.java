/*
 * Forwards a debounced click to NewArrivalActivity.onViewClicked. DebouncingOnClickListener drops
 * repeat clicks that land before it re-enables itself on the main thread.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NewArrivalClickAction extends DebouncingOnClickListener {

    private NewArrivalActivity activity;

    NewArrivalClickAction(NewArrivalActivity_ViewBinding newArrivalActivity_ViewBinding, NewArrivalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked();
    }
}
