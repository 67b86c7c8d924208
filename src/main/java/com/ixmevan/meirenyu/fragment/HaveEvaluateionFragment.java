/*
 * Lists the user's orders whose evaluation state is "1" in a pull-to-refresh list that refreshes
 * only by pulling from the top. init reads the stored user and wires up the list. request posts
 * the query as JSON, and HaveEvaluateionRequestCallback handles the reply;
 * HaveEvaluateionRefreshListener receives pull events.
 */
package com.ixmevan.meirenyu.fragment;

import android.util.Log;

import com.ixmevan.meirenyu.Entity.OrderEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class HaveEvaluateionFragment extends BaseFragment {
    PullToRefreshListView evaluateList;
    private UserInfo userInfo;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_evalute_details;
    }

    @Override
    public void init() {
        // The user is read only here, so request uses the login state from the time of init.
        userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
        evaluateList = (PullToRefreshListView) getmRootView().findViewById(R.id.evaluate_per);
        evaluateList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        setUserVisibleHint(true);

        evaluateList.setOnRefreshListener(new HaveEvaluateionRefreshListener(this));
    }

    @Override
    protected void request() {
        stopLoading();
        OrderEntity orderEntity = new OrderEntity();
        // With no stored user, the order entity is posted with none of the token, uid or
        // evaluation state set.
        if (userInfo != null) {
            orderEntity.setToken(userInfo.getUsertoken());
            orderEntity.setUid(userInfo.getUserid());
            orderEntity.setEvaluation_state("1");
        }
        Log.e("caonidaye", "request");
        AppUtils.post(new StringBuilder("https://203.0.113.10/AppServer/index.php/")
                .append("Shop/ShopOrders/orderList").toString(), JsonUtils.toJson(orderEntity), new HaveEvaluateionRequestCallback(this));
    }
}
