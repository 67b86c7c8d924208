/*
 * Click handler that leaves the guide screen for MainActivity.
 */
package com.ixmevan.meirenyu.welcomeact;

import android.view.View;

import com.ixmevan.meirenyu.activity.MainActivity;
import com.ixmevan.meirenyu.net.AppUtils;

final class SkipToMainClickListener implements View.OnClickListener {

    private GuideActivity guideActivity;

    SkipToMainClickListener(GuideActivity guideActivity) {
        this.guideActivity = guideActivity;
    }

    @Override
    public final void onClick(View v) {

        // Makes the same AppUtils.startActivity call, with true, that SplashHandler uses for both
        // destinations.
        AppUtils.startActivity(guideActivity, MainActivity.class, true);

    }
}
