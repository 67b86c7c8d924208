/*
 * Sends the index page's HTTP result back to the fragment. An error shows the empty state and ends
 * the scroll view's refresh. On success, the isRefreshLimitedGoods flag chooses between resetting
 * only the limited goods and rebuilding the whole UI.
 */
package com.ixmevan.meirenyu.fragment;

import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class IndexPageRequestCallback implements HttpCallback {
    private IndexPageFragment fragment;

    IndexPageRequestCallback(IndexPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError() {
        fragment.showEmpty();
        fragment.sv_main.onRefreshComplete();
    }

    @Override
    public final void onSuccess(Object object) {
        String response = (String) object;
        if (fragment.isRefreshLimitedGoods)
            fragment.resetLimited(response);
        else
            fragment.processUI(response);
    }
}
