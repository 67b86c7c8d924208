/*
 * Pages order-list fragments in a ViewPager under five fixed tab titles: all, awaiting payment,
 * awaiting shipment, awaiting receipt and completed.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyOrderPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    /**
     * Titles match the fragment list by index, so the list should hold at most five fragments in
     * this order; a position of 5 or more throws ArrayIndexOutOfBoundsException.
     */
    private String[] titles = new String[]{"全部", "待付款", "待发货", "待收货", "已完成"};

    public MyOrderPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
