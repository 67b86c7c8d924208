package com.ixmevan.meirenyu.fragment;

import com.ixmevan.meirenyu.Entity.MyOrderBean;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

/**
 * @描述 待收货订单列表回调类
 */
final class MyOrderReceivingCallback implements HttpCallback {

    private FragmentMyOrderReceiving fragment;

    MyOrderReceivingCallback(FragmentMyOrderReceiving fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError() {
        // Steps back the page that pull-up advanced, never below 0, so the next pull-up asks for
        // it again.
        if (fragment.pageNow > 0) {
            fragment.pageNow--;
        }
        fragment.showEmpty();
        fragment.listView.onRefreshComplete();
    }

    @Override
    public final void onSuccess(Object body) {
        String data = (String) body;
        MyOrderBean bean = JsonUtils.fromJson(data,
                MyOrderBean.class);
        // A non-200 status shows the empty state and steps the page back, like a failure.
        if ("200".equals(bean.status)) {
            FragmentMyOrderReceiving.showOrders(fragment, bean);
        } else {
            if (fragment.pageNow > 0) {
                fragment.pageNow--;
            }
            fragment.showEmpty();
        }
        // The refresh ends on both branches.
        fragment.listView.onRefreshComplete();
    }
}
