/*
 * HTTP callback for a group booking request. An error is only logged under the fragment's class
 * name. A successful response is parsed as a common response, and one fixed message text makes the
 * fragment show its relogin dialog.
 */
package com.ixmevan.meirenyu.fragment;

import android.util.Log;

import com.ixmevan.meirenyu.Entity.CommonResponseEntity;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.JsonUtils;

final class GroupBookingRequestCallback implements HttpCallback {
    private GroupBookingFragment fragment;

    GroupBookingRequestCallback(GroupBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError() {
        Log.e(fragment.className, "onError: ");
    }

    @Override
    public final void onSuccess(Object object) {
        String response = (String) object;
        CommonResponseEntity addCollectionResponse =
                JsonUtils.fromJson(response, CommonResponseEntity.class);
        // Any other message is ignored, so a successful request does not change the screen.
        if (addCollectionResponse.getMessage().equals("登录异常"))
            GroupBookingFragment.showReloginDialog(fragment);
    }
}
