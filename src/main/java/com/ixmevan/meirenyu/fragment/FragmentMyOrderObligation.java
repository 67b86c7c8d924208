/*
 * Loads the user's orders with order state "1", page by page, into a pull-to-refresh list.
 * initViews parses the cached user and finds the list and the no-order view. reloadOrders clears
 * the rows, zeroes pageNow and lastPage, and calls loadData, which posts the query and routes the
 * reply to MyOrderObligationCallback. showOrders merges that reply into the adapter or shows the
 * empty view, and it dismisses the loading state either way. pageNow and lastPage carry the paging
 * state between these calls.
 */
package com.ixmevan.meirenyu.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.ixmevan.meirenyu.Entity.MyOrderBean;
import com.ixmevan.meirenyu.Entity.OrderEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.OrderListAdapter;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FragmentMyOrderObligation extends OrderPageBaseFragment{
	private String TAG = getClass().getSimpleName();
	private UserInfo userInfo;
	PullToRefreshListView listView;
	LinearLayout noOrderPage;
	/**
	 * Because only reloadOrders sets this private flag, loadData posts nothing before the first
	 * reloadOrders call.
	 */
	private boolean shouldLoad;
	OrderListAdapter adapter;
	
	/**
	 * -1 until the first reply is shown; after that it mirrors the page each reply answered.
	 */
	int lastPage = -1;
	Handler handler = new MyOrderObligationHandler (this);
	int pageNow;

	static int resetPageNow(FragmentMyOrderObligation fragment, int page) {
		fragment.pageNow = 0;
		return 0;
	}

	static void showOrders(FragmentMyOrderObligation fragment, MyOrderBean bean) {
		fragment.lastPage = fragment.pageNow;
		if (bean.order_list != null && bean.order_list.size() != 0) {
			fragment.noOrderPage.setVisibility(View.GONE);
			// a short page is the last one: step back so the next load asks for it again
			if (bean.order_list.size() < 10 && fragment.pageNow > 0) {
				// Example: pageNow 1 with 9 orders leaves lastPage 1 and pageNow 0; with 10 orders
				// pageNow stays 1.
				fragment.pageNow--;
			}
			// On the first non-empty reply the adapter is created from the bean; every later page
			// goes through addOrders.
			if (fragment.adapter == null) {
				fragment.adapter = new OrderListAdapter(fragment.getActivity(), bean);
				fragment.listView.setAdapter(fragment.adapter);
			} else {
				fragment.adapter.addOrders(bean.order_list);
				fragment.adapter.notifyDataSetChanged();
			}
			fragment.dataLoaded = true;
			fragment.dismissLoading();
		} else {
			// Only an empty page 0 reveals the no-order view, so rows from earlier pages stay
			// visible after an empty later page.
			if (fragment.pageNow == 0) {
				fragment.noOrderPage.setVisibility(View.VISIBLE);
			}
			if (fragment.pageNow > 0) {
				fragment.pageNow--;
			}
			fragment.listView.onRefreshComplete();
			fragment.dismissLoading();
		}
	}

	static int resetLastPage(FragmentMyOrderObligation fragment, int page) {
		fragment.lastPage = 0;
		return 0;
	}

	@Override protected final int getLayoutId() {
		return R.layout.fragment_order_all;
	}

	@Override protected final void loadData() {
		// Both the flag and the list view must be ready. A call before initViews or before
		// reloadOrders returns quietly.
		if (!shouldLoad || listView == null) return;

		OrderEntity entity = new OrderEntity();
		if (userInfo != null) {
			entity.setToken(userInfo.getUsertoken());
			entity.setUid(userInfo.getUserid());
			entity.setOrderState("1");
			entity.setPagenow(pageNow);
		}

		AppUtils.post("https://203.0.113.10/ShopServer/index.php/" + "Shop/ShopOrders/orderList", JsonUtils.toJson(entity), new MyOrderObligationCallback(this));

	}

	@Override public final void initViews() {
		userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
		listView = (PullToRefreshListView) getRootView().findViewById(R.id.my_order_per);
		noOrderPage = (LinearLayout) getRootView().findViewById(R.id.no_order_page);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new MyOrderObligationPullListener(this));
	}

		public final void reloadOrders() {
		shouldLoad = true;
		if (adapter != null) {
			adapter.clearOrders();
			adapter.notifyDataSetChanged();
		}
		pageNow = 0;
		lastPage = 0;
		loadData();
	}
}
