/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves: the WeChat platform.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";
}
