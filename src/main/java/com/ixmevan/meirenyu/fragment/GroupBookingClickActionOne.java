/*
 * Debounced listener for one of the group booking fragment's bound views; each tap is passed
 * unchanged to the fragment's onViewClicked.
 */
package com.ixmevan.meirenyu.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GroupBookingClickActionOne extends DebouncingOnClickListener {
    private GroupBookingFragment fragment;

    GroupBookingClickActionOne(GroupBookingFragment_ViewBinding binding, GroupBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
