/*
 * Handles messages on the manager's handler. For what 1 it parses the raw Alipay result and maps
 * its status to a payState and a Y, N or E code. It posts that code with the last order number to
 * the timelyback endpoint, broadcasts a refresh and opens PayResultActivity. It then finishes the
 * order screens held in static fields. For what 2 it only shows a toast.
 */
package com.ixmevan.meirenyu.pay.alipay;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ixmevan.meirenyu.Entity.PayStateBean;
import com.ixmevan.meirenyu.activity.HandinOrderAactivity;
import com.ixmevan.meirenyu.activity.MyOrDerActivity;
import com.ixmevan.meirenyu.activity.OpenGroupActivity;
import com.ixmevan.meirenyu.activity.PayResultActivity;
import com.ixmevan.meirenyu.activity.PaymentActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.AppUtils;

final class PayHandler extends Handler {
    private AlipayManager manager;

    PayHandler(AlipayManager manager) {
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        // what 1 comes from PayRunnable with the result string in obj; what 2 shows obj in a
        // toast; other codes are ignored.
        switch (msg.what) {
            case 1: {
                PayResult payResult = new PayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                Log.e(manager.tag, "handleMessage: "
                        + resultStatus
                        + payResult.getMemo()
                        + payResult.getResult());
                // Only 9000 counts as success: payState becomes 1 and Y is reported.
                if (TextUtils.equals(resultStatus, "9000")) {
                    manager.payState = 1;
                    PayStateBean bean = new PayStateBean("Y", PaymentActivity.getLastOrderNo(), "alipay");
                    // The callback is given the same code so it can resend that exact report when
                    // the request fails.
                    AppUtils.post("https://203.0.113.10/ApiServer/index.php/" + "ShopOrders/timelyback", JsonUtils.toJson
                            (bean), new TimelyBackCallback(manager, "Y"));
                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    if (TextUtils.equals(resultStatus, "6001")) {
                        // 6001 is reported as N, any other status as E, and both leave payState at
                        // 0.
                        PayStateBean bean = new PayStateBean("N", PaymentActivity.getLastOrderNo(), "alipay");
                        AppUtils.post("https://203.0.113.10/ApiServer/index.php/" + "ShopOrders/timelyback", JsonUtils.toJson
                                (bean), new TimelyBackCallback(manager, "N"));
                    } else {
                        // 其他值就可以判断为支付失败
                        PayStateBean bean = new PayStateBean("E", PaymentActivity.getLastOrderNo(), "alipay");
                        AppUtils.post("https://203.0.113.10/ApiServer/index.php/" + "ShopOrders/timelyback", JsonUtils.toJson
                                (bean), new TimelyBackCallback(manager, "E"));
                    }

                    // Must be set before the intent below reads payState, since that value is what
                    // PayResultActivity receives as order_state.
                    manager.payState = 0;
                }
                // The steps from here on run for every result, success or not, after the report
                // request has only been started, not answered.
                Intent intent0 = new Intent("pay_sucess_refresh");
                AlipayManager.activity.sendBroadcast(intent0);
                Intent intent = new Intent(AlipayManager.activity,
                        PayResultActivity.class);
                // order_state is 1 for a 9000 result and 0 for anything else.
                intent.putExtra("order_state",
                        manager.payState);
                intent.putExtra("order_type", PaymentActivity
                        .getLastOrderType());
                AlipayManager.activity.startActivity(intent);

                // Each of the four tracked activities is finished if present and its static
                // reference is set to null, whether or not it was present.
                if (HandinOrderAactivity.instance != null)
                    HandinOrderAactivity.instance.finish();
                HandinOrderAactivity.instance = null;
                if (PaymentActivity.instance != null)
                    PaymentActivity.instance.finish();
                PaymentActivity.instance = null;
                if (OpenGroupActivity.instance != null)
                    OpenGroupActivity.instance.finish();
                OpenGroupActivity.instance = null;
                if (MyOrDerActivity.instance != null)
                    MyOrDerActivity.instance.finish();
                MyOrDerActivity.instance = null;
                break;
            }
            case 2: {
                Toast.makeText(AlipayManager.activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
}
