/*
 * Refreshes the order page whose tab was just selected in the ViewPager by passing its index to
 * refreshPage. Scroll progress and scroll-state changes are ignored.
 */
package com.ixmevan.meirenyu.activity;

import android.support.v4.view.ViewPager;

final class MyOrderPageChangeListener implements ViewPager.OnPageChangeListener {

    private MyOrDerActivity activity;

    MyOrderPageChangeListener(MyOrDerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.refreshPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
