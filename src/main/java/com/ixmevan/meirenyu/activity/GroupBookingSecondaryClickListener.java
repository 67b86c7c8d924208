/*
 * Sends each debounced click, together with the clicked view, to
 * GroupBookingActivity.onViewClicked, where one method handles the clicks of all four group
 * booking listeners.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GroupBookingSecondaryClickListener extends DebouncingOnClickListener
{
	private GroupBookingActivity groupBookingActivity;

	GroupBookingSecondaryClickListener(GroupBookingActivity_ViewBinding paramGroupBookingActivity_ViewBinding, GroupBookingActivity paramGroupBookingActivity) {
		groupBookingActivity = paramGroupBookingActivity;
	}

	@Override
	public final void doClick(View paramView)
	{
		groupBookingActivity.onViewClicked(paramView);
	}
}
