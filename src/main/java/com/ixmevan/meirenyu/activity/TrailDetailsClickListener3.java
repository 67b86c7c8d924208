/*
 * Passes a debounced click on one of the trial-details views to onViewClicked(View), handing over
 * that view. The binding parameter is accepted but never kept.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TrailDetailsClickListener3 extends DebouncingOnClickListener {
    private TrailDetailsActivity activity;

    TrailDetailsClickListener3(
            TrailDetailsActivity_ViewBinding trialDetailsActivity_ViewBinding,
            TrailDetailsActivity trialDetailsActivity) {
        this.activity = trialDetailsActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
