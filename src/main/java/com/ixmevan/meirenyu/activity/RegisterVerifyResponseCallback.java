/*
 * Handles the reply to the verification-code request: success is silent, a non-"200" status shows
 * the server's message, and a network error shows the server_busy string.
 */
package com.ixmevan.meirenyu.activity;

import android.widget.Toast;

import com.ixmevan.meirenyu.Entity.VertifyCodeResponseEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.JsonUtils;

final class RegisterVerifyResponseCallback implements HttpCallback {
    private RegisterAndUpdatePasswordActivity activity;

    RegisterVerifyResponseCallback(RegisterAndUpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        Toast.makeText(activity, R.string.server_busy, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object data) {
        String result = (String) data;
        VertifyCodeResponseEntity entity = JsonUtils.fromJson(result, VertifyCodeResponseEntity.class);

        // Only failures give feedback; a "200" reply leaves the screen as it is.
        if (!entity.getStatus().equals("200")) {
            Toast.makeText(activity, entity.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
