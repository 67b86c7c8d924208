/*
 * Receives the discount page data for DiscountFragment. It passes a non-empty body to the
 * fragment's static processData and ends the RecyclerView refresh on every path.
 */
package com.ixmevan.meirenyu.fragment;

import android.text.TextUtils;
import android.util.Log;

import com.ixmevan.meirenyu.net.callback.HttpCallback;

/**
 * @描述 折扣页面数据请求回调
 */
final class DiscountDataCallback implements HttpCallback {

    private DiscountFragment fragment;

    DiscountDataCallback(DiscountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError() {
        fragment.showEmpty();
        fragment.refreshView.onRefreshComplete();
    }

    @Override
    public final void onSuccess(Object body) {
        String data = (String) body;
        Log.e(fragment.tag, "onResponse: " + data.toString());
        if (TextUtils.isEmpty(data)) {
            fragment.showEmpty();
            fragment.refreshView.onRefreshComplete();
        } else {
            DiscountFragment.processData(fragment, data);
            fragment.refreshView.onRefreshComplete();
            // This flag is set only after a non-empty response has been processed. Error and empty
            // responses leave it unchanged.
            fragment.hasLoadedData = true;
        }
    }
}
