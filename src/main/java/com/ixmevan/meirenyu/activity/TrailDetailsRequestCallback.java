/*
 * Fetches trial details and hands the parsed entity to the activity's static showTrialDetails.
 * Network errors and empty reply bodies both end in the same "network error" toast.
 */
package com.ixmevan.meirenyu.activity;

import android.text.TextUtils;

import com.ixmevan.meirenyu.Entity.TrialDetailsEntity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class TrailDetailsRequestCallback implements HttpCallback {// 加载数据
    private TrailDetailsActivity activity;

    TrailDetailsRequestCallback(TrailDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        AppUtils.showToast(activity, "网络出错");
    }

    @Override
    public void onSuccess(Object response) {
        String result = (String) response;
        // TextUtils.isEmpty treats null and "" alike, so either one returns early before any
        // parsing is attempted.
        if (TextUtils.isEmpty(result)) {
            AppUtils.showToast(activity, "网络出错");
            return;
        }
        // The parsed entity goes straight to showTrialDetails without a status check here.
        TrialDetailsEntity trialDetailsEntity = JsonUtils.fromJson(result, TrialDetailsEntity.class);
        TrailDetailsActivity.showTrialDetails(activity, trialDetailsEntity);
    }
}
