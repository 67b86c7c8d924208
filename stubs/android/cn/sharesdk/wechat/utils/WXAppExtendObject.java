/*
 * Stand-in for ShareSDK's WeChat classes (cn.sharesdk.wechat.utils), which no registry serves,
 * written from the app's calls: app data carried by a WeChat message.
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}
