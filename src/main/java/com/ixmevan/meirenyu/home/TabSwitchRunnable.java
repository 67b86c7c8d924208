/*
 * Re-selects the ViewPager page at HomeFragment.currentPosition by jumping to another page and
 * back without animation, then moves the indicator to match.
 */
package com.ixmevan.meirenyu.home;

final class TabSwitchRunnable implements Runnable {
    private HomeFragment homeFragment;

    TabSwitchRunnable(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void run() {
        // switch to another page first so the current page gets selected anew
        if (HomeFragment.currentPosition == 1) {
            homeFragment.viewPager.setCurrentItem(0, false);
            homeFragment.viewPager.setCurrentItem(HomeFragment.currentPosition, false);
            homeFragment.indicator.setIndicator(HomeFragment.currentPosition);
        } else {
            homeFragment.viewPager.setCurrentItem(1, false);
            homeFragment.viewPager.setCurrentItem(HomeFragment.currentPosition, false);
            homeFragment.indicator.setIndicator(HomeFragment.currentPosition);
        }
    }
}
