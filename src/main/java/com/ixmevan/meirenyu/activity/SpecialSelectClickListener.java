/*
 * Forwards a debounced click from the special-selection screen's bound view to its no-argument
 * onViewClicked. The binding argument is accepted but not kept.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SpecialSelectClickListener extends DebouncingOnClickListener {
    private SpecialSelectActivity activity;

    SpecialSelectClickListener(
            SpecialSelectActivity_ViewBinding specialSelectActivity_viewBinding,
            SpecialSelectActivity specialselectActivity) {
        this.activity = specialselectActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
