/*
 * Handles the third-level list request. Failures show a short toast; each successful reply is
 * logged at error level under the activity's className tag, then passed to handleResponse.
 */
package com.ixmevan.meirenyu.activity;

import android.util.Log;
import android.widget.Toast;

import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class ThirdLevelRequestCallback implements HttpCallback {// 加载数据
	private ThirdLevelActivity activity;

	ThirdLevelRequestCallback(ThirdLevelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		Toast toast = Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT);
		toast.show();
	}

	@Override
	public void onSuccess(Object response) {
		String result = (String) response;
		Log.e(activity.className, "onResponse: " + result.toString());
		ThirdLevelActivity.handleResponse(activity, result);
	}
}
