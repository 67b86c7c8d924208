/*
 * Forwards debounced clicks on the view bound by HotRankActivity_ViewBinding to the activity's
 * no-argument onViewClicked.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HotRankClick extends DebouncingOnClickListener {
    private HotRankActivity activity;
    HotRankClick(HotRankActivity_ViewBinding binding, HotRankActivity activity){
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
