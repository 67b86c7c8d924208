/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves: the callbacks of a platform's
 * sign-in, as the app implements them.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
