/*
 * Lists the user's orders in state "4": request() posts the stored token and user id with that
 * state to the order list endpoint, and EvaluateDataCallback handles the reply. Pulling down calls
 * request() directly, so a refresh skips BaseFragment's visibility and hasLoadedData checks.
 */
package com.ixmevan.meirenyu.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import com.ixmevan.meirenyu.Entity.OrderEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 评价详情列表（订单状态为4的订单）
 */

public class EvaluateDetailsFragment extends BaseFragment {

    private UserInfo userInfo;
    PullToRefreshListView listView;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_evalute_details;
    }

    @Override
    public void init() {
        userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
        listView = (PullToRefreshListView) getmRootView().findViewById(R.id.evaluate_per);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                request();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            int status = getArguments().getInt("status");
        }
    }


    @Override
    protected void request() {
        // The loading overlay is dismissed before the request is sent.
        stopLoading();

        OrderEntity order = new OrderEntity();
        // Without stored user info the order is sent with none of these fields set, including the
        // state.
        if (userInfo != null) {
            order.setToken(userInfo.getUsertoken());
            order.setUid(userInfo.getUserid());
            order.setOrderState("4");
        }
        AppUtils.post("https://203.0.113.10/server/index.php/" + "Shop/ShopOrders/orderList", JsonUtils.toJson(order),
                new EvaluateDataCallback(this));


    }
}
