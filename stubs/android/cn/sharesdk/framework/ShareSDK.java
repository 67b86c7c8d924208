/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves: hands out the platforms the app
 * names.
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

    public static Platform getPlatform(Context context, String name) {
        return Wechat.NAME.equals(name) ? new Wechat() : null;
    }
}
