/*
 * Butter Knife debounced click listener that calls the no-argument SearchActivity.onViewClicked,
 * so the clicked view is not passed.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

final class SearchClickThree extends butterknife.internal.DebouncingOnClickListener {
    private SearchActivity activity;

    SearchClickThree(SearchActivity_ViewBinding binding, SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
