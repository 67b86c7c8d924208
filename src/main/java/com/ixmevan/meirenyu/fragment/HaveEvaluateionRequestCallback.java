/*
 * Handles the order list response for the evaluation fragment. A parsed response with status "200"
 * gets a new MyOrderAdapter, which replaces the list's adapter. On every path, success or error,
 * the pull-to-refresh indicator is stopped.
 */
package com.ixmevan.meirenyu.fragment;

import android.util.Log;

import com.ixmevan.meirenyu.Entity.MyOrderBean;
import com.ixmevan.meirenyu.activity.Adapter.MyOrderAdapter;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.JsonUtils;

final class HaveEvaluateionRequestCallback implements HttpCallback {
    private HaveEvaluateionFragment fragment;

    HaveEvaluateionRequestCallback(HaveEvaluateionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError() {
        fragment.evaluateList.onRefreshComplete();
    }

    @Override
    public final void onSuccess(Object object) {
        String response = (String) object;
        Log.e("caonidaye", "onResponse: " + response.toString());
        MyOrderBean myOrderBean = JsonUtils.fromJson(response, MyOrderBean.class);
        // Any other status leaves the current adapter and its rows as they are.
        if ("200".equals(myOrderBean.status)) {
            MyOrderAdapter myOrderAdapter = new MyOrderAdapter(fragment.getActivity(),
                    myOrderBean);
            fragment.evaluateList.setAdapter(myOrderAdapter);
        }
        // This runs whatever the status, so the refresh spinner stops even when no new data was
        // shown.
        fragment.evaluateList.onRefreshComplete();
    }
}
