/*
 * Loads the order behind the comment screen: the JSON is parsed into an OrderDetailBean kept on
 * the activity, which is shown with the loading view dismissed when its status string is "200".
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.Entity.OrderDetailBean;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.view.loading.LoadingState;

final class CommentsCallback implements HttpCallback {
    private CommentsActivity activity;

    CommentsCallback(CommentsActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onSuccess(Object obj) {
        String json = (String) obj;
        activity.orderDetail = JsonUtils.fromJson(json, OrderDetailBean.class);
        // A null bean, any status other than "200", and a request error all end in the empty
        // state.
        if (activity.orderDetail != null && "200".equals(activity.orderDetail.status)) {
            activity.showOrderDetail(activity.orderDetail);
            activity.loadingView.setState(LoadingState.STATE_DISMISS);
        } else {
            activity.loadingView.setState(LoadingState.STATE_EMPTY);
        }
    }

    @Override
    public final void onError() {
        activity.loadingView.setState(LoadingState.STATE_EMPTY);
    }
}
