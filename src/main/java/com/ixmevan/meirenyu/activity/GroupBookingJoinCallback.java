/*
 * Handles the reply to a group-join request. An error, an empty or null body, or a status other
 * than "200" each show the same retry toast. Only status "200" calls
 * GroupBookingActivity.startOpenGroup.
 */
package com.ixmevan.meirenyu.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.ixmevan.meirenyu.Entity.OrderNOEntity;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.JsonUtils;

final class GroupBookingJoinCallback implements HttpCallback {
    private GroupBookingActivity groupBookingActivity;

    GroupBookingJoinCallback(GroupBookingActivity paramGroupBookingActivity) {
        this.groupBookingActivity = paramGroupBookingActivity;
    }

    @Override
    public final void onError() {
        Toast.makeText(this.groupBookingActivity, "拼团失败，请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object paramObject) {
        String str = (String)paramObject;
        if (TextUtils.isEmpty(str)) {
            Toast.makeText(this.groupBookingActivity, "拼团失败，请重试", Toast.LENGTH_SHORT).show();
        } else if (!JsonUtils.fromJson(str, OrderNOEntity.class).getStatus().equals("200")) {
        	Toast.makeText(this.groupBookingActivity, "拼团失败，请重试", Toast.LENGTH_SHORT).show();
        } else {
        	GroupBookingActivity.startOpenGroup(this.groupBookingActivity);
        }
    }
}
