/*
 * Hands debounced clicks on the view bound by GroupBookingOrderListActivity_ViewBinding to the
 * activity's no-argument onViewClicked, so the clicked view is not passed on.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GroupBookingOrderClick extends DebouncingOnClickListener {
    private GroupBookingOrderListActivity activity;
    GroupBookingOrderClick(GroupBookingOrderListActivity_ViewBinding binding, GroupBookingOrderListActivity activity){
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
