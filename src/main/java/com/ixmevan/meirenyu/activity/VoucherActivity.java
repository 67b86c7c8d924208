/*
 * Fills BaseActivity's three hooks: getLayoutId returns 0, and initView and initData have empty
 * bodies.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.activity.base.BaseActivity;

public class VoucherActivity extends BaseActivity
{
    @Override
    public final int getLayoutId()
    {
        return 0;
    }

    @Override
    public final void initView()
    {
    }

    @Override
    public final void initData()
    {
    }
}
