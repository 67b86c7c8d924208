package com.ixmevan.meirenyu.activity;

import android.view.View;

final class SettingPickTwoClickListener implements View.OnClickListener {
	private SettingActivity activity;

	SettingPickTwoClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Passes choice 2 to shareApp. The pick-one listener passes 1.
		SettingActivity.shareApp(activity, 2);
	}
}
