/*
 * Turns the after-sales list reply into screen state. On a 200 status it shows or hides the
 * no-order page and installs a fresh adapter on the activity's recycler view.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import com.ixmevan.meirenyu.Entity.AlfterAndSalesBean;
import com.ixmevan.meirenyu.activity.Adapter.AfterAndSalesAdapter;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class AfterAndSalesRequestCallback implements HttpCallback {
    private AfterAndSalesActivity activity;

    AfterAndSalesRequestCallback(AfterAndSalesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(Object response) {
        String result = (String) response;
        AlfterAndSalesBean sales = JsonUtils.fromJson(result, AlfterAndSalesBean.class);
        // Status is compared as a number here; any other value leaves the page and list untouched.
        if (200 == sales.status) {
            // A null or empty datas list both count as no orders, yet the adapter is still built
            // and set, so the list is replaced either way.
            if (sales.datas == null || sales.datas.size() == 0) {
                activity.noOrderPage.setVisibility(View.VISIBLE);
            } else {
                activity.noOrderPage.setVisibility(View.GONE);
            }
            AfterAndSalesAdapter adapter = new AfterAndSalesAdapter(activity, sales);
            activity.recyclerView.setAdapter(adapter);
        }
    }
}
