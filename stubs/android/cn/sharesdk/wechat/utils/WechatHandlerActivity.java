/*
 * Stand-in for ShareSDK's WeChat classes (cn.sharesdk.wechat.utils), which no registry serves,
 * written from the app's calls: the base of the activity WeChat starts (the app's
 * wxapi.WXEntryActivity), which relays and closes. WeChat is not here, so no message ever arrives: the two callbacks are
 * for the subclass to override and are never called with one.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    /** Shows nothing: the activity only relays, and closes once the subclass has handled it. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /** WeChat asks the app for a message to send. */
    public void onGetMessageFromWXReq(WXMediaMessage message) {
    }

    /** WeChat opens the app to show a message it carries. */
    public void onShowMessageFromWXReq(WXMediaMessage message) {
    }
}
