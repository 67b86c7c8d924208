/*
 * Forwards a debounced click to MyOrderdetailActivity.onViewClicked. That method takes no view
 * argument, so every click bound here runs the same action.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OrderDetailClickAction extends DebouncingOnClickListener {

    private MyOrderdetailActivity activity;

    OrderDetailClickAction(MyOrderdetailActivity_ViewBinding myOrderdetailActivity_ViewBinding, MyOrderdetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked();
    }
}
