/*
 * Handles the two buttons of the settings exit dialog by view id. Confirming logs the user out and
 * opens the main screen; cancelling only closes the dialog.
 */
package com.ixmevan.meirenyu.activity;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.common.DialogUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.common.StoragePaths;

final class SettingDialogClickListener implements View.OnClickListener {
	private SettingActivity activity;

	SettingDialogClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Clicks from any other view id match no case and are ignored.
		switch (v.getId()) {
		case R.id.btn_sure:
			activity.exitDialog.dismiss();
			// The main screen is started with index 0 before the stored user and personal info are
			// blanked and the cached pic1.jpg is deleted. The settings screen then finishes.
			Intent inteIntent = new Intent(activity, MainActivity.class);
			inteIntent.putExtra("index", 0);
			activity.startActivity(inteIntent);
			// 清除用户信息和本地头像
			SpCache.setUserInfo("");
			SpCache.setPernalInfo("");
			DialogUtils.deleteFile(StoragePaths.cacheDir + "/pic1.jpg");
			activity.finish();
			break;
		case R.id.btn_cancel:
			activity.exitDialog.dismiss();
			break;
		}
	}
}
