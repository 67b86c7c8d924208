/*
 * Relays a debounced click to the brand screen's onViewClicked(View), handing over the clicked
 * view. Only the target activity is held and the binding is ignored.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SecondSortsBrandClickListener4 extends DebouncingOnClickListener {
    private SecondSortsBrandActivity activity;

    SecondSortsBrandClickListener4(
            SecondSortsBrandActivity_ViewBinding binding,
            SecondSortsBrandActivity target) {
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
