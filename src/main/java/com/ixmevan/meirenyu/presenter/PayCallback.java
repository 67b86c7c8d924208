/*
 * Turns a payment request's outcome into an OrderResponse for the presenter's view. On success it
 * passes the parsed reply; on a network error it passes a new response with status "201".
 */
package com.ixmevan.meirenyu.presenter;

import com.ixmevan.meirenyu.Entity.OrderResponse;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class PayCallback implements HttpCallback {
	private PayPresenter presenter;

	PayCallback(PayPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onError() {
		OrderResponse response = new OrderResponse();
		response.setStatus("201");
		presenter.view.onPayResult(response);
	}

	@Override
	public final void onSuccess(Object o) {
		OrderResponse response = JsonUtils.fromJson(((String) o), OrderResponse.class);
		presenter.view.onPayResult(response);
	}
}
