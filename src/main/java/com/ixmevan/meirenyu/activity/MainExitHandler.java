/*
 * Implements press-twice-to-exit on the main activity with checkedFlag and two message codes.
 * Message 1 finishes the activity if the flag is already set, then sets it and schedules message 2
 * to clear it 2000 ms later.
 */
package com.ixmevan.meirenyu.activity;

import android.os.Handler;
import android.os.Message;

final class MainExitHandler extends Handler{
    private MainActivity activity;
    MainExitHandler(MainActivity activity){this.activity = activity;}
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // For example, message 1 at 0 s sets the flag, and a second at 1.5 s finishes; one
                // at 3 s only re-arms.
                if (activity.checkedFlag) {
                    activity.finish();
                }
                activity.checkedFlag = true;
                activity.handler.sendEmptyMessageDelayed(2, 2000);
                break;
            case 2:
                activity.checkedFlag = false;
                break;
        }
    }

}
