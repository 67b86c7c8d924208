/*
 * Forwards a debounced click, with the clicked view, to PayResultActivity.onViewClicked.
 * PayResultSecondClickAction is a second forwarder to the same handler.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PayResultClickAction extends DebouncingOnClickListener {

    private PayResultActivity activity;

    PayResultClickAction(PayResultActivity_ViewBinding payResultActivity_ViewBinding, PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
