/*
 * Handles the personal-info request, falling back to the cached JSON in SpCache when the request
 * fails or returns a bad status, and showing an error toast only when neither source has data.
 */
package com.ixmevan.meirenyu.activity;

import android.text.TextUtils;

import com.ixmevan.meirenyu.Entity.PersonalInfo;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class PersonalInfoLoadCallback implements HttpCallback {
    private PeronalInfoActivity activity;

    PersonalInfoLoadCallback(PeronalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        // On a network error the cached copy is shown if there is one.
        if (TextUtils.isEmpty(SpCache.getPernalInfo())) {
            AppUtils.showToast(activity, "获取个人信息失败");
            return;
        }

        PeronalInfoActivity.showPersonalInfo(activity, SpCache.getPernalInfo());
    }

    @Override
    public void onSuccess(Object data) {
        String result = (String) data;

        // Returns early only when both the response and the cache are empty; an empty response
        // with a non-empty cache still goes on to parsing.
        if (TextUtils.isEmpty(result)
                && TextUtils.isEmpty(SpCache.getPernalInfo())) {
            AppUtils.showToast(activity, "获取个人信息失败");
            return;
        }

        PersonalInfo info = JsonUtils.fromJson(result, PersonalInfo.class);
        // Status "200" marks a good response: it is re-serialised into the cache before the raw
        // result string is displayed.
        if (info != null && info.getStatus().equals("200")) {
            SpCache.setPernalInfo(JsonUtils.toJson(info));
            PeronalInfoActivity.showPersonalInfo(activity, result);
            return;
        }

        if (TextUtils.isEmpty(SpCache.getPernalInfo())) {
            AppUtils.showToast(activity, "获取个人信息失败");
            return;
        }
        PeronalInfoActivity.showPersonalInfo(activity, SpCache.getPernalInfo());
    }
}
