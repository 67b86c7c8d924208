/*
 * Sets the startup order for subclasses. The layout from getLayoutId is set first, then
 * ButterKnife binds the views, then initView and initData run, so both can use bound views.
 * onDestroy releases the binding.
 */
package com.ixmevan.meirenyu.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends Activity {

    private Unbinder unbinder;

    public abstract void initView();

    public abstract void initData();

    public abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.getLayoutId());
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
