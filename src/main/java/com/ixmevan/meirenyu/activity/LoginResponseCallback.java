/*
 * Reports a login outcome through the activity's broadcastResult. It sends 1 once a "200" response
 * is saved with LoginActivity.saveUser, and 0 for an unparsable or non-200 response or a failed
 * request. Unlike LoginCallback, it does not finish the activity.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.Entity.LoginResponseEntity;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.JsonUtils;

final class LoginResponseCallback implements HttpCallback {
    private LoginActivity activity;
    LoginResponseCallback(LoginActivity activity){
        this.activity =activity;
    }

    @Override
    public void onSuccess(Object response) {
        LoginResponseEntity loginResponseEntity = JsonUtils.fromJson(((String) response), LoginResponseEntity.class);
        if (loginResponseEntity == null || !loginResponseEntity.getStatus().equals("200")) {
            activity.broadcastResult(0);
        } else {
            AppUtils.showToast(activity, "登录成功");
            // The user is saved before result 1 is broadcast.
            LoginActivity.saveUser(activity, loginResponseEntity);
            activity.broadcastResult(1);

        }

    }

    @Override
    public void onError() {
        activity.broadcastResult(0);

    }

}
