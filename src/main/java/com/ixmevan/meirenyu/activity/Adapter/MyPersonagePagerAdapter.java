/*
 * Pages a caller-supplied fragment list in a ViewPager, one page per fragment in list order; with
 * no titles, getPageTitle keeps PagerAdapter's default of null.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyPersonagePagerAdapter extends FragmentPagerAdapter {


    /**
     * Held by reference; adding or removing fragments needs notifyDataSetChanged on the adapter.
     */
    private List<Fragment> fragments;


    public MyPersonagePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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


}
