/*
 * Posts a change to the user's profile as JSON. The body carries the update type, the new content
 * and the user token, which is read from SpCache once when the presenter is created.
 */
package com.ixmevan.meirenyu.presenter;

import android.content.Context;

import com.ixmevan.meirenyu.Entity.UploadInfobean;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;

//上传修改用户信息
public final class UserInfoPresenter {
	final Context context;
	/**
	 * Log tag, read by UpdateCallback.
	 */
	String tag = this.getClass().getSimpleName();
	private final UserInfo user;

	public UserInfoPresenter(Context context) {
		this.context = context;
		// The stored info must be present and parse to a user, because updateUserMessage reads its
		// token.
		user = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
	}

	/**
	 * http上传个人信息
	 *
	 * @param shopid   上传的类型
	 * @param getjosn 上传的内容
	 */
	public final void updateUserMessage(int shopid, String getjosn) {
		UploadInfobean conlur = new UploadInfobean(shopid, getjosn, user.getUsertoken());
		AppUtils.post("https://203.0.113.1/MeiYuServer/index.php/" + "UserMessage/updateusermessage", JsonUtils.toJson(conlur), new UpdateCallback(this, shopid));
	}
}
