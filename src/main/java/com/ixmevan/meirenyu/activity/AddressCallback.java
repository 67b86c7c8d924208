/*
 * Turns an address-list response into the address screen's state. The JSON is parsed into an
 * AddressBean, and a status of "200" decides whether the activity's bean, empty layout,
 * add-address layout and list adapter are updated. Both a success and a network error end the
 * list's refresh.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import com.ixmevan.meirenyu.Entity.AddressBean;
import com.ixmevan.meirenyu.activity.Adapter.AddressAdapter;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.JsonUtils;

class AddressCallback implements HttpCallback {
    final AddressActivity activity;

    AddressCallback(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        String responseData = (String) response;
        // The parsed bean replaces the activity's previous one only when the status is 200.
        AddressBean bean = JsonUtils.fromJson(responseData, AddressBean.class);

        if ("200".equals(bean.status)) {
            activity.addressBean = bean;
            // No datas or an empty address list shows the empty layout and hides the add-address
            // layout. Otherwise it is the reverse, and a new adapter is built over the new bean.
            if (activity.addressBean.datas == null || activity.addressBean.datas.addresslist.size() == 0) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.addAddressLayout.setVisibility(View.GONE);
            } else {
                activity.emptyLayout.setVisibility(View.GONE);
                activity.addAddressLayout.setVisibility(View.VISIBLE);
                // The adapter's action listener is built from this callback.
                activity.adapter = new AddressAdapter(activity, activity.addressBean, new AddressActionListener(this));
                activity.listView.setAdapter(activity.adapter);
            }
        }
        // This also runs for non-200 statuses, so the refresh indicator stops whatever the status.
        activity.listView.onRefreshComplete();
    }
    @Override
    public void onError() {
        activity.listView.onRefreshComplete();
        AppUtils.showToast(activity, "网络异常");
    }
}
