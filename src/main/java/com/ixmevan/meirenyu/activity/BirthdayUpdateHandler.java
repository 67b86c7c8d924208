/*
 * Receives a picked date on the main thread and, when the activity accepts it, shows it in the
 * birthday label and sends it to the server as user field 4.
 */
package com.ixmevan.meirenyu.activity;

import android.os.Handler;
import android.os.Message;

final class BirthdayUpdateHandler extends Handler {
    private PeronalInfoActivity activity;

    BirthdayUpdateHandler(PeronalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        String date = msg.getData().getString("dateTime");
        // A date that fails isValidBirthday changes neither the label nor the server value.
        if (activity.isValidBirthday(date)) {
            activity.tvChangeBirthday.setText(date);
            activity.uploader.updateUserMessage(4, date);
        }
    }
}
