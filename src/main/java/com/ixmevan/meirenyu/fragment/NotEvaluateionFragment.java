/*
 * Lists orders with state "4" in a pull-to-refresh list that pages forward. loadData posts the
 * user's token, id, state and pageNow as JSON, with a callback built on this fragment, and
 * bindOrders places the orders returned. reloadOrders restarts from page 0. The user info is read
 * from SpCache each time the views are set up.
 */
package com.ixmevan.meirenyu.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixmevan.meirenyu.Entity.MyOrderBean;
import com.ixmevan.meirenyu.Entity.OrderEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.OrderListAdapter2;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;

/**
 * 待评价（已完成）订单列表：订单状态为4的订单，可评价、删除、查看详情
 */
public class NotEvaluateionFragment extends OrderPageBaseFragment {
    private UserInfo userInfo;
    PullToRefreshListView listView;
    private LinearLayout noOrderPage;
    OrderListAdapter2 adapter;
    Handler handler = new NotEvaluateHandler(this);
    int pageNow;
    /** The last page requested by a pull-up. */
    int pageTotal;

    static void setPageNow(NotEvaluateionFragment fragment, int page) {
        fragment.pageNow = page;
    }

    /**
     * Page 0 replaces the shown orders, later pages are appended. An empty later page steps
     * pageNow back, so the next pull-up reaches pageTotal and ends.
     */
    static void bindOrders(NotEvaluateionFragment fragment, MyOrderBean bean) {
        boolean empty = bean.order_list == null || bean.order_list.size() == 0;
        // With no adapter yet, an empty answer builds none, so the list has no adapter until
        // orders arrive.
        if (fragment.adapter == null) {
            if (!empty) {
                fragment.adapter = new OrderListAdapter2(fragment.getActivity(), bean.order_list);
                fragment.listView.setAdapter(fragment.adapter);
            }
        } else {
            if (fragment.pageNow == 0) {
                fragment.adapter.clearOrders();
            }
            if (!empty) {
                fragment.adapter.addOrders(bean.order_list);
            }
            fragment.adapter.notifyDataSetChanged();
        }
        if (empty) {
            if (fragment.pageNow == 0) {
                fragment.noOrderPage.setVisibility(View.VISIBLE);
            } else {
                fragment.pageNow--;
            }
        } else {
            fragment.noOrderPage.setVisibility(View.GONE);
            // Setting dataLoaded keeps the base class's lazy load from asking again.
            fragment.dataLoaded = true;
        }
        // The loading view is dismissed whether the page was empty or not.
        fragment.dismissLoading();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_order_all;
    }

    @Override
    protected final void loadData() {
        // Before initViews has run there is no list, so a reload asked for that early sends
        // nothing.
        if (listView == null) return;
        OrderEntity entity = new OrderEntity();
        // Without stored user info the request goes out with none of these fields set, the page
        // included.
        if (userInfo != null) {
            entity.setToken(userInfo.getUsertoken());
            entity.setUid(userInfo.getUserid());
            entity.setOrderState("4");
            entity.setPagenow(pageNow);
        }
        AppUtils.post("https://203.0.113.10/ShopServer/index.php/" + "Shop/ShopOrders/orderList", JsonUtils.toJson(entity), new NotEvaluateRequestCallback(this));
    }

    @Override
    public final void initViews() {
        userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
        listView = (PullToRefreshListView) getRootView().findViewById(R.id.my_order_per);
        noOrderPage = (LinearLayout) getRootView().findViewById(R.id.no_order_page);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new NotEvaluateRefreshListener(this));
    }

    public final void reloadOrders() {
        // Page 0 makes bindOrders clear the shown orders before adding the new ones.
        pageNow = 0;
        pageTotal = 0;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter exists only after a non-empty answer, hence the null check.
        if (adapter != null) {
            adapter.unregisterCommentReceiver();
        }
    }
}
