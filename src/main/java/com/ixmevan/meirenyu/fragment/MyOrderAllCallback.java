/*
 * Handles each page response for FragmentMyOrderAll. A "200" result goes to the fragment's static
 * showOrders, and any other result rolls the page counter back. Both the success and error paths
 * end the list refresh and dismiss the loading view.
 */
package com.ixmevan.meirenyu.fragment;

import com.ixmevan.meirenyu.Entity.MyOrderBean;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

/**
 * @描述 全部订单列表回调类
 */
final class MyOrderAllCallback implements HttpCallback {

    private FragmentMyOrderAll fragment;

    MyOrderAllCallback(FragmentMyOrderAll fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError() {
        // This undoes the increment made by pull-up, so the next attempt asks for the same page.
        // The guard keeps pageNow at 0 or above; for example, a failed first page stays at 0.
        if (fragment.pageNow > 0) {
            fragment.pageNow--;
        }
        AppUtils.showToast(fragment.getActivity(), "请求失败");
        fragment.dismissLoading();
        fragment.listView.onRefreshComplete();
    }

    @Override
    public final void onSuccess(Object body) {
        String data = (String) body;
        MyOrderBean bean = JsonUtils.fromJson(data,
                MyOrderBean.class);
        if ("200".equals(bean.status)) {
            FragmentMyOrderAll.showOrders(fragment, bean);
        } else {
            if (fragment.pageNow > 0) {
                fragment.pageNow--;
            }
        }
        fragment.listView.onRefreshComplete();
        fragment.dismissLoading();
    }
}
