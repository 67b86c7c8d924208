/*
 * Handles the server answer to an add-address request from NewlyIncreasedActivity. The body is
 * parsed as an AddressBean, and a "200" status shows a success toast and finishes the screen. On
 * an error or any other status only the loading dialog is dismissed, so the form stays open.
 */
package com.ixmevan.meirenyu.activity;

import android.widget.Toast;

import com.ixmevan.meirenyu.Entity.AddressBean;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class AddAddressCallback implements HttpCallback {

    private NewlyIncreasedActivity activity;

    AddAddressCallback(NewlyIncreasedActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onError() {
        activity.loadingDialog.dismiss();
    }

    @Override
    public final void onSuccess(Object response) {
        AddressBean alterAddressBean = JsonUtils.fromJson((String) response, AddressBean.class);
        if ("200".equals(alterAddressBean.status)) {
            Toast.makeText(activity, "地址添加成功", Toast.LENGTH_LONG).show();
            activity.loadingDialog.dismiss();
            activity.finish();
        }
        activity.loadingDialog.dismiss();
    }
}
