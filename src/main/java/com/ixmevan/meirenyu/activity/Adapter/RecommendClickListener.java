/*
 * Forwards a click on a recommended item to the RecommendAdapter's listener with the row position
 * and the clicked view; nothing happens when no listener is set.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.view.View;

/**
 * Function: 推荐条目的点击事件
 */
final class RecommendClickListener implements View.OnClickListener {

    private RecommendAdapter adapter;
    private int position;

    RecommendClickListener(RecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position, v);
        }
    }
}
