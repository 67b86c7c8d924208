/*
 * Hands debounced clicks on the view bound by GroupBookingListActivity_ViewBinding to the
 * activity's no-argument onViewClicked, so the clicked view is not passed on.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GroupBookingListClickOne extends DebouncingOnClickListener {
    private GroupBookingListActivity activity;
    GroupBookingListClickOne(GroupBookingListActivity_ViewBinding binding, GroupBookingListActivity activity){
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
