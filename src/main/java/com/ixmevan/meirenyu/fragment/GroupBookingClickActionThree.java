/*
 * Debounced click handler for a group booking view; the click is sent straight to the fragment's
 * onViewClicked together with the view that was tapped.
 */
package com.ixmevan.meirenyu.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GroupBookingClickActionThree extends DebouncingOnClickListener {
    private GroupBookingFragment fragment;

    GroupBookingClickActionThree(GroupBookingFragment_ViewBinding binding, GroupBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
