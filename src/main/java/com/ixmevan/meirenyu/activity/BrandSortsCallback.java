/*
 * Passes a product page's JSON to showProducts; on failure shows a toast and steps pageNow back.
 */
package com.ixmevan.meirenyu.activity;

import android.widget.Toast;

import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class BrandSortsCallback implements HttpCallback {
    private BrandSortsActivity activity;

    BrandSortsCallback(BrandSortsActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onSuccess(Object obj) {
        String json = (String) obj;
        activity.showProducts(json);
    }

    @Override
    public final void onError() {
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();

        // Undoes the load-more increment so the failed page is asked for again next time, e.g. 2
        // back to 1, never below 0.
        if (activity.pageNow > 0) {
            --activity.pageNow;
        }
    }
}
