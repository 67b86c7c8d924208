/*
 * Forwards each debounced click, with its view, to GroupBookingActivity.onViewClicked; the same
 * handler also receives clicks from the secondary, tertiary and quaternary listeners.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GroupBookingPrimaryClickListener extends DebouncingOnClickListener {
    private GroupBookingActivity groupBookingActivity;

    GroupBookingPrimaryClickListener(GroupBookingActivity_ViewBinding paramGroupBookingActivity_ViewBinding, GroupBookingActivity paramGroupBookingActivity) {
        this.groupBookingActivity = paramGroupBookingActivity;
    }

    @Override
    public final void doClick(View paramView)
    {
        this.groupBookingActivity.onViewClicked(paramView);
    }
}
