package com.ixmevan.meirenyu.activity;

import android.widget.Toast;

import com.ixmevan.meirenyu.net.callback.HttpCallback;

/**
 * Passes the raw response to handleOrderResponse unless the screen is closing. A failed request
 * shows a short toast.
 */
final class GroupBookingRequestCallback implements HttpCallback {
    private GroupBookingActivity groupBookingActivity;

    GroupBookingRequestCallback(GroupBookingActivity paramGroupBookingActivity) {
        this.groupBookingActivity = paramGroupBookingActivity;
    }

    @Override
    public final void onError() {
        Toast.makeText(this.groupBookingActivity, "请求失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object paramObject) {
        String str = (String)paramObject;
        // A screen closed before the answer came is left alone: it can no longer load pictures.
        if (!this.groupBookingActivity.isFinishing()) {
            GroupBookingActivity.handleOrderResponse(this.groupBookingActivity, str);
        }
    }
}
