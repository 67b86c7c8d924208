/*
 * Stand-in for ShareSDK's one-key-share module (OnekeyShare, shipped as source inside apps),
 * which no registry serves, written from the app's calls. WeChat sharing is not here: show()
 * sends nothing and says so in a toast naming the platform chosen.
 */
package com.ixmevan.meirenyu.onekeyshare;

import android.content.Context;
import android.widget.Toast;

import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {

    private String platform;

    /** The platform to share to (Wechat.NAME or WechatMoments.NAME). */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /** Sign in through the web page rather than the WeChat app; nothing to sign in to here. */
    public void disableSSOWhenAuthorize() {
    }

    // The parts of the share. Nothing is sent, so they are not kept.

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setImagePath(String imagePath) {
    }

    public void setUrl(String url) {
    }

    /** Would share to the platform; here it only tells the user that it cannot. */
    public void show(Context context) {
        String target = WechatMoments.NAME.equals(platform) ? "微信朋友圈" : "微信好友";
        Toast.makeText(context, "无法分享到" + target + "：未接入微信分享", Toast.LENGTH_SHORT).show();
    }
}
