/*
 * Butter Knife binding for SettingActivity. The constructor looks up cacheSize, tvMiddle and the
 * clean-cache row in source and attaches a click listener to that row. unbind nulls those fields
 * and detaches the listener, and it can succeed only once.
 */
package com.ixmevan.meirenyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;
    private View cleanCacheView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;
        target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSize'", TextView.class);
        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
        // The row is kept in cleanCacheView so unbind can remove its listener; the description
        // string names the field and onViewClicked for the lookup's error message.
        cleanCacheView = Utils.findRequiredView(source, R.id.rl_clean_cache, "field 'rlCleanCache' and method 'onViewClicked'");
        target.rlCleanCache = Utils.castView(cleanCacheView, R.id.rl_clean_cache, "field 'rlCleanCache'", RelativeLayout.class);
        cleanCacheView.setOnClickListener(new SettingViewClickListener(this, target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        SettingActivity settingActivity = target;
        if (settingActivity == null) {
            // A second unbind finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        settingActivity.cacheSize = null;
        settingActivity.tvMiddle = null;
        settingActivity.rlCleanCache = null;
        cleanCacheView.setOnClickListener(null);
        cleanCacheView = null;
    }
}
