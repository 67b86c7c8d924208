/*
 * Click listener that makes FragmentEvaluate switch to its second tab, index 1, through selectTab.
 */
package com.ixmevan.meirenyu.fragment;

import android.view.View;

/**
 * @描述 分类选项卡切换监听
 */
final class EvaluateSecondTabListener implements View.OnClickListener {

    private FragmentEvaluate fragment;

    EvaluateSecondTabListener(FragmentEvaluate fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.selectTab(1);
    }
}
