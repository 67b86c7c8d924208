/*
 * Closes the settings screen's share dialog when clicked; the activity itself stays open.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

final class SettingDismissClickListener implements View.OnClickListener {
	private SettingActivity activity;

	SettingDismissClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.shareDialog.dismiss();
	}
}
