/*
 * Handles the server's reply to a request that changes the default address. A failed request shows
 * a short "request failed" toast, and a parsed reply shows a success or failure toast depending on
 * its status.
 */
package com.ixmevan.meirenyu.activity;

import android.widget.Toast;

import com.ixmevan.meirenyu.Entity.AddressBean;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class AddressDefaultCallback implements HttpCallback {
	private AddressActivity activity;

	AddressDefaultCallback(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(Object response) {
		String result = (String) response;
		AddressBean alterBean = JsonUtils.fromJson(result,
				AddressBean.class);
		// Status is compared as the string "200", so a null status or any other code shows the
		// failure toast.
		if ("200".equals(alterBean.status)) {
			Toast.makeText(activity, "默认地址修改成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "默认地址修改失败", Toast.LENGTH_SHORT).show();
		}
	}
}
