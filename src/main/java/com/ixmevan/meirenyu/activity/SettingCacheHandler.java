/*
 * Handles any message on the Looper of the thread that built it, whatever the message holds. It
 * resets the shown cache size, dismisses the loading dialog and calls setReturnToMain with true.
 */
package com.ixmevan.meirenyu.activity;

import android.os.Handler;
import android.os.Message;

import com.ixmevan.meirenyu.common.LoadingHelper;

final class SettingCacheHandler extends Handler {// 消息处理

	private SettingActivity activity;

	SettingCacheHandler(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.cacheSize.setText("0.00kb");
		LoadingHelper.dismissLoading();
		SettingActivity.setReturnToMain(activity, true);
	}
}
