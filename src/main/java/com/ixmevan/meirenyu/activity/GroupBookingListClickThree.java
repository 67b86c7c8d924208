/*
 * Hands debounced clicks on views bound by GroupBookingListActivity_ViewBinding to the activity's
 * onViewClicked, passing the clicked view so the activity can tell the views apart.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GroupBookingListClickThree extends DebouncingOnClickListener {
    private GroupBookingListActivity activity;
    GroupBookingListClickThree(GroupBookingListActivity_ViewBinding binding, GroupBookingListActivity activity){
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
