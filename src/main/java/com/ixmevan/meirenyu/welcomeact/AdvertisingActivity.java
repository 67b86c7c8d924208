/*
 * Splash screen that shows its layout and, two seconds after initView, lets SplashHandler choose
 * the next screen.
 */
package com.ixmevan.meirenyu.welcomeact;

import android.os.Handler;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.base.BaseActivity;

public class AdvertisingActivity extends BaseActivity {

    public AdvertisingActivity() {
        this.getClass().getSimpleName();
    }

    private Handler handler = new SplashHandler(this);

    @Override
    public final int getLayoutId() {
        return R.layout.activity_advertising;
    }

    @Override
    public final void initView() {

        // Delay is 2000 ms; SplashHandler never reads the message code 0 and acts on any message.
        handler.sendEmptyMessageDelayed(0, 2000);

    }

    @Override
    public final void initData() {

    }

}
