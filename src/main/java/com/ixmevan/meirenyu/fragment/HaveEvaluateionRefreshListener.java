/*
 * Pull-to-refresh listener for the evaluation list. Pulling down runs the fragment's request
 * again. Pulling up does nothing, so this list has no paging.
 */
package com.ixmevan.meirenyu.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class HaveEvaluateionRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    private HaveEvaluateionFragment fragment;

    HaveEvaluateionRefreshListener(HaveEvaluateionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.request();
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
