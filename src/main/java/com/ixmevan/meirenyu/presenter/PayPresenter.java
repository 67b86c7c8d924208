/*
 * Sends an order to the payment endpoint chosen by payType. PayCallback delivers the reply to the
 * view.
 */
package com.ixmevan.meirenyu.presenter;

import com.ixmevan.meirenyu.Entity.AddOrderParameter;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.presenter.view.OrderView;

public final class PayPresenter {
    OrderView view;

    public PayPresenter(OrderView view) {
        this.getClass().getSimpleName();
        this.view = view;
    }

    /**
     * This is -1 until setPayType is called. 0 picks the Tenpay endpoint and 1 the Alipay one, so
     * setPayType must be called before pay.
     */
    private int payType = -1;

    public final void setPayType(int payType) {
        this.payType = payType;
    }

    //发起支付
    public final void pay(AddOrderParameter entity) {
        String url = "";
        switch (payType) {
            case 0:
                url = "https://203.0.113.1/MeiYuServer/index.php/" + "Shop/ShopOrders/PayOrderByTenpay";
                break;
            case 1:
                url = "https://203.0.113.1/MeiYuServer/index.php/" + "Shop/ShopOrders/PayOrderByAlipay";
                break;
            default:
                break;
        }
        // The order is sent as a JSON body built from the parameter.
        AppUtils.post(url, JsonUtils.toJson(entity), new PayCallback(this));
    }
}
