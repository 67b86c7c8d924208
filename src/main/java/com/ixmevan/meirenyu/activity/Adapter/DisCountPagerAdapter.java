/*
 * Feeds a ViewPager a list of fragments handed in by the caller, one page per entry. For each
 * position it returns the same fragment instance that sits at that index.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 限时抢购的适配器
 */

public class DisCountPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public DisCountPagerAdapter(FragmentManager fm, List<Fragment> data) {
        super(fm);
        this.fragments = data;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
