/*
 * Butter Knife debounced click listener that passes each accepted click, with its view, to
 * SearchActivity.onViewClicked.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

final class SearchClickOne extends butterknife.internal.DebouncingOnClickListener {
    private SearchActivity activity;

    SearchClickOne(SearchActivity_ViewBinding binding, SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
