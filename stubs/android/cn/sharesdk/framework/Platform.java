/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves. A platform's sign-in: there is
 * no WeChat here, so authorize() answers as the device's one account would, with an open id made
 * once per run, on the main thread like the real callback.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public abstract class Platform {

    private static final String DEVICE_ACCOUNT = "wx-" + UUID.randomUUID().toString().replace("-", "");

    private PlatformActionListener listener;
    private PlatformDb db;

    public void SSOSetting(boolean disabled) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                db = new PlatformDb(DEVICE_ACCOUNT);
                if (listener != null) {
                    listener.onComplete(Platform.this, 1, new HashMap<String, Object>());
                }
            }
        });
    }

    public PlatformDb getDb() {
        return db;
    }
}
