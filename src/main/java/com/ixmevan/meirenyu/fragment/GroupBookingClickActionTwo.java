/*
 * Passes debounced clicks on a bound group booking view to the fragment's onViewClicked, which
 * handles the view it receives.
 */
package com.ixmevan.meirenyu.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GroupBookingClickActionTwo extends DebouncingOnClickListener {
    private GroupBookingFragment fragment;

    GroupBookingClickActionTwo(GroupBookingFragment_ViewBinding binding, GroupBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
