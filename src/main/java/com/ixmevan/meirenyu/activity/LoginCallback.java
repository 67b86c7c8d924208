/*
 * Completes a login request. A response parsed with status "200" saves the user through
 * LoginActivity.saveUserAndRefresh, shows a success toast and closes the login screen. Other
 * responses and failed requests only show a toast.
 */
package com.ixmevan.meirenyu.activity;

import android.widget.Toast;

import com.ixmevan.meirenyu.Entity.LoginResponseEntity;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.JsonUtils;

final class LoginCallback implements HttpCallback {
    private LoginActivity activity;
    LoginCallback(LoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(Object response) {
        LoginResponseEntity loginResponseEntity = JsonUtils.fromJson(((String) response), LoginResponseEntity.class);

        // Anything other than a parsed entity with status "200" is
        // reported as wrong credentials.
        if (loginResponseEntity != null && "200".equals(loginResponseEntity.getStatus())) {
            // The user is saved before finish runs, so the login is stored by the time the screen
            // closes.
            LoginActivity.saveUserAndRefresh(activity, loginResponseEntity);
            Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, "账号或密码错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        Toast.makeText(activity, "登录失败", Toast.LENGTH_SHORT).show();
    }

}
