package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.Entity.AlterDetailBean;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

/**
 * Handles the after-sales detail response. The parsed bean is stored on the activity even when its
 * status is not 200.
 */
final class AfterSalesDetailCallback implements HttpCallback {
    private AfterSalesDetailActivity activity;

    AfterSalesDetailCallback(AfterSalesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        String json = (String) obj;
        activity.detail = JsonUtils.fromJson(json, AlterDetailBean.class);
        // Status is compared as a number here. Any other value, or a screen already closed, is left
        // as it was.
        if (200 == activity.detail.status && !activity.isFinishing()) {
            activity.showDetail(activity.detail);
        }
    }

    @Override
    public final void onError() {

    }
}
