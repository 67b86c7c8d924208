/*
 * Relays a debounced click from the trial-notice screen to its onViewClicked(View) with the
 * clicked view. Only the target activity is held.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TrailNoticeClickListener2 extends DebouncingOnClickListener {
	private TrailNoticeActivity activity;

	TrailNoticeClickListener2(
			TrailNoticeActivity_ViewBinding trialNoticeActivity_ViewBinding,
			TrailNoticeActivity trialNoticeActivity) {
		this.activity = trialNoticeActivity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}
}
