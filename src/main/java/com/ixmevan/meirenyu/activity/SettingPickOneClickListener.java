package com.ixmevan.meirenyu.activity;

import android.view.View;

final class SettingPickOneClickListener implements View.OnClickListener {
	private SettingActivity activity;

	SettingPickOneClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Passes choice 1 to selectOption. The pick-two listener passes 2.
		SettingActivity.selectOption(activity, 1);
	}
}
