/*
 * Loads the user's sign-in record into the sign-in screen. The parsed reply is stored on the
 * activity, then either shown or replaced by an empty calendar.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.Entity.SiginBean;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.view.CalendarCard;

import java.util.ArrayList;

final class SiginLoadCallback implements HttpCallback {
	private SiginActivity activity;

	SiginLoadCallback(SiginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		AppUtils.showToast(activity, "网络异常");
	}

	@Override
	public void onSuccess(Object response) {
		String result = (String) response;
		// The bean is saved in activity.signData before the check, so it holds the reply even when
		// the status is not 200.
		activity.signData = JsonUtils.fromJson(result, SiginBean.class);
		if ("200".equals(activity.signData.status))
			SiginActivity.showSignData(activity, activity.signData);
		else {
			// For any other status, a calendar card built from a new empty date list with a null
			// third argument is added to the container.
			activity.signedDates = new ArrayList<>();
			activity.calendarCard = new CalendarCard(activity,
					activity.signedDates, null);
			activity.calendarContainer.addView(activity.calendarCard);
		}
	}
}
