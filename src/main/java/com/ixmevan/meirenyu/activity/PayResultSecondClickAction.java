/*
 * Acts as a second debounced click forwarder for PayResultActivity, passing the clicked view to
 * onViewClicked just as PayResultClickAction does.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PayResultSecondClickAction extends DebouncingOnClickListener {

    private PayResultActivity activity;

    PayResultSecondClickAction(PayResultActivity_ViewBinding payResultActivity_ViewBinding, PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
