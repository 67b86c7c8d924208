/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves, written from the app's calls:
 * the WeChat Moments platform, named when sharing.
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";
}
