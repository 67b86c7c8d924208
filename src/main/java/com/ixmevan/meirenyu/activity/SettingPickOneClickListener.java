package com.ixmevan.meirenyu.activity;

import android.view.View;

final class SettingPickOneClickListener implements View.OnClickListener {
	private SettingActivity activity;

	SettingPickOneClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Passes choice 1 to shareApp. The pick-two listener passes 2.
		SettingActivity.shareApp(activity, 1);
	}
}
