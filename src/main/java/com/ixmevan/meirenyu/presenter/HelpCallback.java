/*
 * Handles the reply to a help request. An empty body, or a parsed reply without a url, shows a
 * network-error toast. Otherwise the url goes to the presenter's view. For the "phone" type, the
 * same url is also saved as the phone in SpCache.
 */
package com.ixmevan.meirenyu.presenter;

import android.text.TextUtils;

import com.ixmevan.meirenyu.Entity.EditNickNameRequest;
import com.ixmevan.meirenyu.MermaidApplication;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class HelpCallback implements HttpCallback {
	private HelpPresenter presenter;
	private String type;

	HelpCallback(HelpPresenter presenter, String type) {
		this.presenter = presenter;
		this.type = type;
	}

	@Override
	public final void onError() {
		AppUtils.showToast(MermaidApplication.getContext(), "网络出错");
	}

	@Override
	public final void onSuccess(Object o) {
		String response = ((String) o);
		if (TextUtils.isEmpty(response)) {
			AppUtils.showToast(MermaidApplication.getContext(), "网络出错");
		} else {
			EditNickNameRequest info = JsonUtils.fromJson(response, EditNickNameRequest.class);
			if (TextUtils.isEmpty(info.getUrl()))
				AppUtils.showToast(MermaidApplication.getContext(), "网络出错");
			else {
				info.getText();
				presenter.view.showHelp(info.getUrl());
				// type is the receiver of equals, so it must not be null when a reply with a url
				// arrives.
				if (type.equals("phone"))
					SpCache.setPhone(info.getUrl());
			}
		}
	}
}
