/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), which no registry serves, written from
 * the app's calls: a request the app sends to WeChat.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
