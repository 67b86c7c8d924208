/*
 * Handles the reply to a sign-in action. Success shows a toast and calls loadSignData to fetch the
 * record again; otherwise the server's message is shown.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.Entity.SiginBean;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class SiginResultCallback implements HttpCallback {
	private SiginActivity activity;

	SiginResultCallback(SiginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		AppUtils.showToast(activity, "网络异常");
	}

	@Override
	public void onSuccess(Object response) {
		String result = (String) response;
		SiginBean siginBean = JsonUtils.fromJson(result, SiginBean.class);
		// Status is matched as the string "200". Anything else, including a missing status, shows
		// the server's own message instead of fixed text.
		if ("200".equals(siginBean.status)) {
			AppUtils.showToast(activity, "签到成功");
			activity.loadSignData();
		} else {
			AppUtils.showToast(activity, siginBean.message);
		}
	}
}
