/*
 * Handles the server reply to a payment-status report and resends the same report when it fails.
 * The second constructor argument holds the status code Y, N or E. All retries share the manager's
 * retryCount.
 */
package com.ixmevan.meirenyu.pay.alipay;

import com.ixmevan.meirenyu.Entity.AddressBean;
import com.ixmevan.meirenyu.Entity.PayStateBean;
import com.ixmevan.meirenyu.activity.PaymentActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class TimelyBackCallback implements HttpCallback {
    private AlipayManager manager;
    private String orderInfo;

    TimelyBackCallback(AlipayManager manager, String orderInfo) {
        this.manager = manager;
        this.orderInfo = orderInfo;
    }

    @Override
    public final void onError() {
        // The count is checked before it is raised. For example, counts 0 through 4 each resend,
        // giving five resends after the first post. At 5 the counter resets and the report is
        // dropped.
        if (manager.retryCount <= 4){
            PayStateBean bean = new PayStateBean(orderInfo, PaymentActivity.getLastOrderNo(),
                    "alipay");
            AppUtils.post("https://203.0.113.10/ApiServer/index.php/" + "ShopOrders/timelyback", JsonUtils.toJson
                            (bean),
                    new TimelyBackCallback(manager, orderInfo));
            manager.retryCount++;
        } else {
            manager.retryCount = 0;
        }
    }

    @Override
    public final void onSuccess(Object response) {
        // The reply is cast to String and parsed as AddressBean only to read its status field.
        String safeData = (String) response;
        AddressBean bean = JsonUtils.fromJson(safeData, AddressBean.class);
        // An answer other than 200 is retried as a failed request is.
        if (bean == null || !"200".equals(bean.status)) {
            onError();
        } else {
            // A success clears the shared counter, so the next report starts with the full five
            // resends.
            manager.retryCount = 0;
        }
    }
}
