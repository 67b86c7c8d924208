/*
 * Forwards a click from the brand screen's bound view to its no-argument onViewClicked.
 * ButterKnife's debouncing base drops rapid repeat clicks, and the binding argument is not stored.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SecondSortsBrandClickListener1 extends DebouncingOnClickListener {
    private SecondSortsBrandActivity activity;

    SecondSortsBrandClickListener1(
            SecondSortsBrandActivity_ViewBinding binding,
            SecondSortsBrandActivity target) {
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
