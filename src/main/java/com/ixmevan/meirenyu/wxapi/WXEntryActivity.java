/*
 * Receives callbacks from the WeChat client. On creation it builds and registers the API object
 * and hands it the launching intent, with itself as handler. Plain requests and responses are
 * ignored. A message request opens this app's own start screen, and a show-message request toasts
 * the text carried by an app-extend object.
 */
package com.ixmevan.meirenyu.wxapi;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends WechatHandlerActivity implements
		IWXAPIEventHandler {

	String TAG = this.getClass().getSimpleName();
	// 微信客户端接口的实现
	private IWXAPI wxApi;

	// 生命周期方法
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		// Runs after the API is created and registered with the same app id, so the intent is
		// dispatched to onReq or onResp on this object.
		wxApi.handleIntent(getIntent(), this);
	}

	// 微信主动请求我们应用，不需要我们响应
	@Override
	public void onReq(BaseReq req) {
	}

	// 第三方应用请求微信发送请求，微信回调的方法
	@Override
	public void onResp(BaseResp resp) {
	}

	/**
	 * 用第三方开启微信启动第三方 通过Intent传递一个数据到第三方
	 * 
	 */
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage message) {
		// 收到微信传递过来的消息时启动本应用
		if (message != null) {
			PackageManager pm = this.getPackageManager();
			String pkg = this.getPackageName();
			// Resolves this package's launch intent, so the app's normal start screen opens rather
			// than this entry activity.
			Intent intent = pm.getLaunchIntentForPackage(pkg);
			this.startActivity(intent);
		}
	}

	/**
	 * 微信启动第三方
	 * message -> 通过intent传递的数据
	 */
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// 处理微信传递过来的消息
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			// The instanceof test above guarantees this cast cannot throw; any other media type is
			// ignored.
			WXAppExtendObject extObj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, extObj.extInfo, Toast.LENGTH_SHORT).show();
		}

	}

}
