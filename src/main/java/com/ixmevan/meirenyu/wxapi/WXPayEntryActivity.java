/*
 * Receives the WeChat payment result, reports it to the order server and hands off to the result
 * screen. After initData passes the intent to the SDK, onResp maps the error code to a state
 * letter and posts it with the last order number. It then broadcasts a refresh, starts
 * PayResultActivity, and finishes and clears the static instances of the ordering screens.
 * PayNotifyCallback reads tag and retryCount to re-post failed reports.
 */
package com.ixmevan.meirenyu.wxapi;

import android.content.Intent;
import android.util.Log;

import com.ixmevan.meirenyu.Entity.PayStateBean;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.HandinOrderAactivity;
import com.ixmevan.meirenyu.activity.MyOrDerActivity;
import com.ixmevan.meirenyu.activity.OpenGroupActivity;
import com.ixmevan.meirenyu.activity.PayResultActivity;
import com.ixmevan.meirenyu.activity.PaymentActivity;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.AppUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements
		IWXAPIEventHandler {

	String tag = getClass().getSimpleName();
	private IWXAPI wxApi;
	/**
	 * Holds -1 until onResp runs; onResp sets it to 0, then to 1 only when errCode is 0, and
	 * passes it on as order_state.
	 */
	private int payStatus = -1;
	/**
	 * Package-visible so PayNotifyCallback can increment it; one counter covers every report this
	 * activity sends.
	 */
	int retryCount = 0;

	final void reportPayResult(String state) {
		PayStateBean paySuccess = new PayStateBean(state,
				PaymentActivity.getLastOrderNo(), "tenpay");
		AppUtils.post(
				"https://203.0.113.10/ShopServer/index.php/" + "ShopOrders/timelyback",
				JsonUtils.toJson(paySuccess), new PayNotifyCallback(this, state));
	}

	@Override
	public final void initView() {
		// Calls finish() so this activity does not stay on screen; the result screen started in
		// onResp takes over.
		finish();
	}

	@Override
	public final void initData() {
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.e(tag, "onResp: " + resp.errCode + resp.errStr);
		// Example: errCode -2 is neither 0 nor -1, so it reports "E" and payStatus stays 0.
		payStatus = 0;
		if (resp.errCode == 0) {
			AppUtils.showToast(this, "支付成功");
			payStatus = 1;
			reportPayResult("Y");
		} else if (resp.errCode == -1) {
			reportPayResult("N");
			AppUtils.showToast(this, "支付失败");
		} else {
			reportPayResult("E");
			AppUtils.showToast(this, "支付失败");
		}
		// Sent for every outcome, so listeners refresh after failures as well.
		sendBroadcast(new Intent("pay_sucess_refresh"));
		Intent intent = new Intent(this, PayResultActivity.class);
		intent.putExtra("order_state", payStatus);
		intent.putExtra("order_type", PaymentActivity.getLastOrderType());
		Log.e(tag, "callback: " + PaymentActivity.getLastOrderType());
		startActivity(intent);
		if (HandinOrderAactivity.instance != null) {
			HandinOrderAactivity.instance.finish();
		}
		// Each static reference is cleared after finishing so it no longer holds the finished
		// activity.
		HandinOrderAactivity.instance = null;
		if (PaymentActivity.instance != null) {
			PaymentActivity.instance.finish();
		}
		PaymentActivity.instance = null;
		if (OpenGroupActivity.instance != null) {
			OpenGroupActivity.instance.finish();
		}
		OpenGroupActivity.instance = null;
		if (MyOrDerActivity.instance != null) {
			MyOrDerActivity.instance.finish();
		}
		MyOrDerActivity.instance = null;
	}


	@Override
	public final int getLayoutId() {
		return R.layout.activity_wxpay;
	}

}
