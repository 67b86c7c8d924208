/*
 * Hands a debounced click and its view to GroupBookingActivity.onViewClicked, the same entry point
 * that the primary, secondary and tertiary listeners call.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GroupBookingQuaternaryClickListener extends DebouncingOnClickListener
{
	private GroupBookingActivity groupBookingActivity;

	GroupBookingQuaternaryClickListener(GroupBookingActivity_ViewBinding paramGroupBookingActivity_ViewBinding, GroupBookingActivity paramGroupBookingActivity) {
		groupBookingActivity = paramGroupBookingActivity;
	}

	@Override
	public final void doClick(View paramView)
	{
		groupBookingActivity.onViewClicked(paramView);
	}
}
