/*
 * Handles the server's reply to deleting one address. On success it removes the row at the
 * position given at construction and updates the list and layouts on the activity.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;
import android.widget.Toast;

import com.ixmevan.meirenyu.Entity.AddressBean;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class AddressDeleteCallback implements HttpCallback {
	private AddressActivity activity;
	/**
	 * Index of the address to delete in activity.addressBean.datas.addresslist, fixed when the
	 * callback is built.
	 */
	private int position;

	AddressDeleteCallback(AddressActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onError() {

	}

	@Override
	public void onSuccess(Object response) {
		String result = (String) response;
		AddressBean adressBean = JsonUtils.fromJson(result,
				AddressBean.class);
		if ("200".equals(adressBean.status)) {
			Toast.makeText(activity, "删除地址成功", Toast.LENGTH_LONG).show();
			// The item is removed before notifyDataSetChanged so the adapter redraws from the
			// shortened list.
			activity.addressBean.datas.addresslist.remove(position);
			activity.adapter.notifyDataSetChanged();
			activity.confirmDialog.dismiss();
			// Once the last address is gone, the empty layout is shown and the add-address layout
			// is hidden.
			if (activity.addressBean.datas.addresslist.size() == 0) {
				activity.emptyLayout.setVisibility(View.VISIBLE);
				activity.addAddressLayout.setVisibility(View.GONE);
			}
		}
	}
}
