/*
 * Keeps the limited-purchase tabs, fragments and view pager in step. Selecting tab n reads entry
 * n's posttime, asks fragment n to request by that time, and then moves the pager to page n.
 */
package com.ixmevan.meirenyu.activity;

import android.support.design.widget.TabLayout;

import com.ixmevan.meirenyu.fragment.limitedPurchaseFragment;

/**
 * tab的选中监听
 */
final class LimitedPurchaseTabListener implements TabLayout.OnTabSelectedListener {
    private LimitedPurchaseActivity activity;

    LimitedPurchaseTabListener(LimitedPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // This needs purchaseEntity to be loaded, and ins and fragments to hold an entry for each
        // tab position; for example, tab 2 uses ins.get(2) and fragments.get(2).
        String posttime = activity.purchaseEntity.getDatas().getIns().get(tab.getPosition()).getPosttime();
        ((limitedPurchaseFragment) activity.fragments.get(tab.getPosition())).requestByTime(posttime);
        activity.vp_index.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting a tab starts no new request.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
