/*
 * Debounced click handler that passes the clicked view to the group booking fragment's
 * onViewClicked, where the view decides what happens.
 */
package com.ixmevan.meirenyu.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GroupBookingClickActionFour extends DebouncingOnClickListener {
    private GroupBookingFragment fragment;

    GroupBookingClickActionFour(GroupBookingFragment_ViewBinding binding, GroupBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
