package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.Entity.GroupBookingListBean;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.view.loading.LoadingState;

final class GroupBookingOrderCallback implements HttpCallback {
    private GroupBookingOrderListActivity activity;
    GroupBookingOrderCallback(GroupBookingOrderListActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(Object response) {
        GroupBookingListBean bean = JsonUtils.fromJson(((String) response), GroupBookingListBean.class);
        // A null parse result shows a toast and is then handled like a failed request.
        if (bean == null){
            AppUtils.showToast(activity, "bean为空");
            onError();
        }else {
            if("200".equals(bean.getStatus())){
                activity.showOrders(bean);
                activity.loadingView.setState(LoadingState.STATE_DISMISS);
                activity.refreshPvMain.onRefreshComplete();
            }else {
                // A non-200 status is handled like a failed request: the page the pull-up advanced
                // rolls back, never below 0, and the refresh indicator stops.
                onError();
            }
        }
    }
    @Override
    public void onError() {
        if (activity.currentPage > 0) {
            activity.currentPage--;
            activity.loadingView.setState(LoadingState.STATE_DISMISS);
        } else {
            activity.loadingView.setState(LoadingState.STATE_EMPTY);
        }
        activity.refreshPvMain.onRefreshComplete();
    }

}
