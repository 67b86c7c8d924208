/*
 * Closes the trial centre screen by finishing its activity when the back control is clicked.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

final class TrialCenterBackClickListener implements View.OnClickListener {// 返回
	private TrialCenterActivity activity;

	TrialCenterBackClickListener(TrialCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
