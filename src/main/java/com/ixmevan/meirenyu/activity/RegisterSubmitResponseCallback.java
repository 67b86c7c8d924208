/*
 * Handles the reply to the register or change-password submit: on status "200" it shows a success
 * toast chosen by type and closes the screen, otherwise it shows the server's message.
 */
package com.ixmevan.meirenyu.activity;

import android.widget.Toast;

import com.ixmevan.meirenyu.Entity.VertifyCodeResponseEntity;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.JsonUtils;

final class RegisterSubmitResponseCallback implements HttpCallback {
    private RegisterAndUpdatePasswordActivity activity;
    private String type;

    RegisterSubmitResponseCallback(RegisterAndUpdatePasswordActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onError() {
        // A network error shows the registration-failed text whatever the type is.
        Toast.makeText(activity, "注册失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object data) {
        String result = (String) data;
        VertifyCodeResponseEntity entity = JsonUtils.fromJson(result, VertifyCodeResponseEntity.class);

        if (entity.getStatus().equals("200")) {
            // type is "register" for a registration; any other value counts as a password change.
            if (type.equals("register")) {
                Toast.makeText(activity, "注册完成", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "密码修改完成", Toast.LENGTH_SHORT).show();
            }
            // The screen is finished only on success, so a rejected submit leaves the form open
            // for correction.
            activity.finish();
            return;
        }

        // Any non-"200" status shows the server's message text as it arrives.
        Toast.makeText(activity, entity.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
