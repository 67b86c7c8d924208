/*
 * Forwards a debounced click to MainFragment.onViewClicked, because the ButterKnife base class
 * drops a click that arrives before the previous one has been handled.
 */
package com.ixmevan.meirenyu.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MainFragmentClickListener extends DebouncingOnClickListener {
    private MainFragment mainFragment;


    MainFragmentClickListener(MainFragment_ViewBinding mainFragment_viewBinding, MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public final void doClick(View v) {
        mainFragment.onViewClicked();
    }
}
