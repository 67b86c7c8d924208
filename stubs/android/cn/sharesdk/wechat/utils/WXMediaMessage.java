/*
 * Stand-in for ShareSDK's WeChat classes (cn.sharesdk.wechat.utils), which no registry serves,
 * written from the app's calls: a message WeChat passes to the app, carrying one media object.
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    /** What a message can carry. */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
}
