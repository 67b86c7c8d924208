package com.ixmevan.meirenyu.presenter.view;

import com.ixmevan.meirenyu.Entity.OrderResponse;

/**
 * A screen that takes the reply of the payment request PayPresenter sent: the WeChat pay fields
 * or the signed Alipay order string, or status "201" when the request failed.
 */
public interface OrderView {

    void onPayResult(OrderResponse response);
}
