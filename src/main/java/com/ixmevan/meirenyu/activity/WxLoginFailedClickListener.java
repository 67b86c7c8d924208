/*
 * Forwards a debounced click from the WeChat-login-failed screen's bound view to its no-argument
 * onViewClicked. The binding argument is ignored and only the target is kept.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WxLoginFailedClickListener
        extends DebouncingOnClickListener
{
    private WxLoginFailedActivity activity;

    WxLoginFailedClickListener(
            WxLoginFailedActivity_ViewBinding binding, WxLoginFailedActivity target)
    {
        this.activity = target;
    }

    @Override
    public void doClick(View view)
    {
        this.activity.onViewClicked();
    }
}
