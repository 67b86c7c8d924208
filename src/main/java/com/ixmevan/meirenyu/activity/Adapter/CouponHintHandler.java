/*
 * Sets the coupon-availability hint on the TextView passed as the message object: what 0 shows the
 * no-coupon text, what 1 clears it, and other codes are ignored.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

/**
 * to hint Coupon availability
 */
final class CouponHintHandler extends Handler {

    /**
     * The implicit Handler() super call binds this handler to the Looper of the thread that
     * constructs it.
     */
    CouponHintHandler(CouponAdapter4 adapter) {

    }

    @Override
    public final void handleMessage(Message msg) {
        TextView tv = (TextView) msg.obj;
        switch (msg.what) {
            case 0:
                tv.setText("暂无可用优惠券");
                break;
            case 1:
                tv.setText("");
                break;
        }
    }
}
