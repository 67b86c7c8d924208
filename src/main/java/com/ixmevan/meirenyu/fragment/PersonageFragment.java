/*
 * Loads and shows one tab of the user's trial orders in a pull-to-refresh list. When the activity
 * is created, the fragment reads the "type" argument and the cached user, wires up the list and
 * its refresh listener, and sends the first request through loadOrders. That request posts the
 * user's token, user id and order state as JSON through AppUtils, and PersonageRequestCallback
 * receives the reply. The views and the type live in package-private fields, so the callback and
 * the refresh listener in this package can reach them.
 */
package com.ixmevan.meirenyu.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixmevan.meirenyu.Entity.OrderEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

/**
 * One page of the trial orders (试用订单). The "type" argument picks the orders shown: "0" all,
 * "1" applying, "2" applied, "3" failed. PersonageRequestCallback handles the reply.
 */
public class PersonageFragment extends Fragment {
    String type;
    PullToRefreshRecyclerView refreshView;
    RecyclerView recyclerView;
    View noOrderPage;
    private UserInfo userInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personage, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must hold a "type" string; without arguments this call throws, and a
        // missing key leaves type null.
        type = getArguments().getString("type");
        // Null when no user is cached or the JSON can't be read; loadOrders then sends a request
        // without token and uid.
        userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
        View rootView = getView();
        refreshView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.refresh_pv_main);
        noOrderPage = rootView.findViewById(R.id.no_order_page);
        // Only a pull down from the top of the list starts a refresh.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        recyclerView = refreshView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        refreshView.setOnRefreshListener(new PersonageRefreshListener(this));
        loadOrders(type);
    }

    /**
     * 按类型请求试用订单
     */
    void loadOrders(String type) {
        OrderEntity entity = new OrderEntity();
        // A missing user still sends the request, carrying only the order state.
        if (userInfo != null) {
            entity.setToken(userInfo.getUsertoken());
            entity.setUid(userInfo.getUserid());
        }
        entity.setOrderState(type);
        AppUtils.post("https://203.0.113.10/ShopServer/index.php/" + "ShopTrial/mytrial", JsonUtils.toJson(entity),
                new PersonageRequestCallback(this));
    }
}
