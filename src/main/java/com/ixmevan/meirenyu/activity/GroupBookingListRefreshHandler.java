/*
 * Ends the group booking list's pull-to-refresh animation whenever any message arrives; message
 * contents are ignored.
 */
package com.ixmevan.meirenyu.activity;

import android.os.Handler;
import android.os.Message;

final class GroupBookingListRefreshHandler extends Handler
{
	private GroupBookingListActivity groupBookingListActivity;

	/**
	 * The no-argument Handler constructor binds to the looper of the creating thread, where
	 * handleMessage then runs.
	 */
	GroupBookingListRefreshHandler(GroupBookingListActivity paramGroupBookingListActivity) {
		groupBookingListActivity = paramGroupBookingListActivity;
	}

	@Override
	public final void handleMessage(Message paramMessage)
	{
		groupBookingListActivity.refreshPvMain.onRefreshComplete();
	}
}
