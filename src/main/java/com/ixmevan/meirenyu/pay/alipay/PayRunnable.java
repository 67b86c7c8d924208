/*
 * Runs on the worker thread that AlipayManager starts. It calls the Alipay SDK's blocking pay with
 * the order string, then posts the raw result to the manager's handler as what 1 for PayHandler.
 */
package com.ixmevan.meirenyu.pay.alipay;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

final class PayRunnable implements Runnable {
    private String orderInfo;
    private AlipayManager manager;

    PayRunnable(AlipayManager manager, String orderInfo) {
        this.manager = manager;
        this.orderInfo = orderInfo;
    }

    @Override
    public final void run() {
        Log.e(manager.tag, "run: ");
        PayTask payTask = new PayTask(AlipayManager.activity);
        String result = payTask.pay(orderInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        manager.handler.sendMessage(msg);
    }
}
