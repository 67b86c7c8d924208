/*
 * Parses the order-list response for EvaluateDetailsFragment into a MyOrderBean and, on status
 * "200", shows it through a new OrderListAdapter. Both the error and success paths end the list
 * refresh, but neither shows an empty or error view.
 */
package com.ixmevan.meirenyu.fragment;

import android.util.Log;

import com.ixmevan.meirenyu.Entity.MyOrderBean;
import com.ixmevan.meirenyu.activity.Adapter.OrderListAdapter;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

/**
 * @描述 评价详情界面获取数据回调
 */
final class EvaluateDataCallback implements HttpCallback {

    private EvaluateDetailsFragment fragment;

    EvaluateDataCallback(EvaluateDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError() {
        fragment.listView.onRefreshComplete();
    }

    @Override
    public final void onSuccess(Object body) {
        String data = (String) body;
        Log.e("全部订单", "onResponse: " + data.toString());
        MyOrderBean bean = JsonUtils.fromJson(data,
                MyOrderBean.class);
        // Any other status keeps the current adapter and the rows it already holds.
        if ("200".equals(bean.status)) {
            OrderListAdapter adapter = new OrderListAdapter(fragment.getActivity(),
                    bean);
            fragment.listView.setAdapter(adapter);
        }
        fragment.listView.onRefreshComplete();
    }
}
