/*
 * Singleton that starts an Alipay payment on a worker thread. PayRunnable runs the SDK call and
 * posts the result to PayHandler, which shares this object's activity, payState, tag and
 * retryCount fields.
 */
package com.ixmevan.meirenyu.pay.alipay;

import android.app.Activity;
import android.os.Handler;

public final class AlipayManager {
    private static AlipayManager instance;
    static Activity activity;
    int payState = -1;
    String tag = getClass().getSimpleName();
    /**
     * Created with Handler's no-argument constructor, so results are handled on the looper of the
     * thread that first calls getInstance.
     */
    Handler handler = new PayHandler(this);
    int retryCount = 0;

    public static AlipayManager getInstance(Activity activity) {
        // The static activity is replaced on every call, even when the existing instance is
        // returned.
        AlipayManager.activity = activity;
        if (instance == null) {
            instance = new AlipayManager();
        }
        return instance;
    }

    public final void payOrder(String orderInfo) {
        PayRunnable payRunnable = new PayRunnable(this, orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
