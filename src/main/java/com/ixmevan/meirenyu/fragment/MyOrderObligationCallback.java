/*
 * Handles each page response for FragmentMyOrderObligation, passing a "200" result to its static
 * showOrders. A failure shows a toast and the empty state; a non-200 status only rolls the page
 * back. Every path ends the list refresh.
 */
package com.ixmevan.meirenyu.fragment;

import com.ixmevan.meirenyu.Entity.MyOrderBean;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

/**
 * @描述 待付款订单列表回调类
 */
final class MyOrderObligationCallback implements HttpCallback {

    private FragmentMyOrderObligation fragment;

    MyOrderObligationCallback(FragmentMyOrderObligation fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError() {
        // This undoes the pull-up increment, so the same page is asked for again. It never goes
        // below 0; for example, a failed first page stays at 0.
        if (fragment.pageNow > 0) {
            fragment.pageNow--;
        }
        AppUtils.showToast(fragment.getActivity(), "请求失败");
        fragment.listView.onRefreshComplete();
        fragment.showEmpty();
    }

    @Override
    public final void onSuccess(Object body) {
        String data = (String) body;
        MyOrderBean bean = JsonUtils.fromJson(data,
                MyOrderBean.class);
        if ("200".equals(bean.status)) {
            FragmentMyOrderObligation.showOrders(fragment, bean);
        } else {
            if (fragment.pageNow > 0) {
                fragment.pageNow--;
            }
        }
        fragment.listView.onRefreshComplete();
    }
}
