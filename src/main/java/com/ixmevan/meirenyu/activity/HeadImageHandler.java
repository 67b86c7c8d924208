/*
 * Shows the activity's headBitmap in the head image view when a message with what 1 arrives; other
 * message codes are dropped.
 */
package com.ixmevan.meirenyu.activity;

import android.os.Handler;
import android.os.Message;

final class HeadImageHandler extends Handler {
    private PeronalInfoActivity activity;

    HeadImageHandler(PeronalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The bitmap is read from the activity field, so it must be set before message 1
                // is sent.
                activity.ivUsHead.setImageBitmap(activity.headBitmap);
                break;
            default:
                break;
        }
    }
}
