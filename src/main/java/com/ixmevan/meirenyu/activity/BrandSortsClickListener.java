/*
 * Forwards a click to BrandSortsActivity.onViewClicked with the clicked view; ButterKnife's
 * DebouncingOnClickListener base drops a repeat click that arrives before the first is handled.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BrandSortsClickListener extends DebouncingOnClickListener {
    private BrandSortsActivity activity;

    BrandSortsClickListener(BrandSortsActivity_ViewBinding binding, BrandSortsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
