/*
 * Chooses the screen after the splash. When SpCache.isGuide() is true it opens MainActivity;
 * otherwise it calls setGuideShown(true) and opens GuideActivity.
 */
package com.ixmevan.meirenyu.welcomeact;

import android.os.Handler;
import android.os.Message;

import com.ixmevan.meirenyu.activity.MainActivity;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;

final class SplashHandler extends Handler {

    private AdvertisingActivity activity;

    SplashHandler(AdvertisingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {

        // The guide flag is set before GuideActivity starts, not when the guide finishes.
        AdvertisingActivity activity = this.activity;
        //判断是否第一次登陆
        if (SpCache.isGuide()) {

            // 已经登陆过，直接去首页
            AppUtils.startActivity(activity, MainActivity.class, true);

        } else {
            //设置第一次登陆为 true
            SpCache.setGuideShown(true);
            // 第一次登陆,跳转到引导页
            AppUtils.startActivity(activity, GuideActivity.class, true);

        }

    }
}
