/*
 * Passes merchant responses to the activity's handleResponse. On failure it shows a toast, calls
 * srLayout.e() and f(), and steps the page back.
 */
package com.ixmevan.meirenyu.activity;

import android.widget.Toast;

import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class MerchantCallback implements HttpCallback {
    private MerchantActivity activity;

    MerchantCallback(MerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.handleResponse(((String) response));
    }

    @Override
    public void onError() {
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
        activity.srLayout.e();
        activity.srLayout.f();
        // The rollback keeps page on the last loaded page: a failed page 2 returns it to 1, and it
        // never goes below 0.
        if (activity.page > 0) {
            activity.page--;
        }
    }

}
