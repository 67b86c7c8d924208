/*
 * Passes the clicked view of each debounced click to GroupBookingActivity.onViewClicked, which
 * also receives the clicks from the primary, secondary and quaternary listeners.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GroupBookingTertiaryClickListener extends DebouncingOnClickListener
{
	private GroupBookingActivity groupBookingActivity;

	GroupBookingTertiaryClickListener(GroupBookingActivity_ViewBinding paramGroupBookingActivity_ViewBinding, GroupBookingActivity paramGroupBookingActivity) {
		groupBookingActivity = paramGroupBookingActivity;
	}

	@Override
	public final void doClick(View paramView)
	{
		groupBookingActivity.onViewClicked(paramView);
	}
}
