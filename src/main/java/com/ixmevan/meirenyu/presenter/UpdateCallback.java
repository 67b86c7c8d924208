/*
 * Handles the reply to a user-info update. The reply is parsed only when the update type shopid is
 * 1. Its userphoto then replaces the icon in the user info stored in SpCache. Other types are
 * ignored on success.
 */
package com.ixmevan.meirenyu.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.ixmevan.meirenyu.Entity.UpdateInfoBean;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class UpdateCallback implements HttpCallback {
	private UserInfoPresenter presenter;
	private int shopid;

	UpdateCallback(UserInfoPresenter presenter, int shopid) {
		this.presenter = presenter;
		this.shopid = shopid;
	}

	@Override
	public final void onError() {
		AppUtils.showToast(presenter.context, "更新信息失败");
	}

	@Override
	public final void onSuccess(Object o) {
		String response = (String) o;
		if (shopid == 1) {
			UpdateInfoBean loginjme = JsonUtils.fromJson(response, UpdateInfoBean.class);
			String getSp = SpCache.getUserInfo();
			// With no stored user info there is nothing to update, so the new photo is dropped.
			if (!TextUtils.isEmpty(getSp)) {
				UserInfo userInfo = JsonUtils.fromJson(getSp, UserInfo.class);
				userInfo.setUsericon(loginjme.getUserphoto());
				Log.e(presenter.tag, "onResponse: " + loginjme.getUserphoto());
				// the stored user info holds the user token, so it is not logged
				Log.e(presenter.tag, "onResponse: 11");
				SpCache.setUserInfo(JsonUtils.toJson(userInfo));
			}
		}
	}
}
