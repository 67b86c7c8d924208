/*
 * Shows the user's group-buy orders as a paged pull-to-refresh list. initView sets up the loading
 * overlay and the list and reads the stored user info. initData then posts that user's token and
 * id as JSON, with order type "3", an empty order state and the current page. showOrders takes a
 * parsed bean and appends its orders to one adapter, stepping currentPage back when a page brings
 * none or fewer than 10. Pages here count from 0, the int default.
 */
package com.ixmevan.meirenyu.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevan.meirenyu.Entity.GroupBookingListBean;
import com.ixmevan.meirenyu.Entity.OrderEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.GroupBookingOrderListAdapter;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.view.loading.LoadingView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class GroupBookingOrderListActivity extends  BaseActivity {
	private String TAG=getClass().getSimpleName();
	@BindView(R.id.iv_left)
	ImageView ivLeft;
	@BindView(R.id.tv_middle)
	TextView tvMiddle;
	@BindView(R.id.content_container)
	FrameLayout content_container;
	@BindView(R.id.rl_layout)
	LinearLayout rlLayout;
	@BindView(R.id.refresh_pv_main)
	PullToRefreshRecyclerView refreshPvMain;
	RecyclerView recyclerView;
	@BindView(R.id.no_order_page)
	LinearLayout noOrderPage;

	LoadingView loadingView;
	GroupBookingOrderListAdapter adapter;
	/**
	 * Zero-based: starts at 0 and is 0 for the first page, which showOrders checks before showing
	 * the no-order page.
	 */
	int currentPage;
	int lastLoadedPage;
	/**
	 * Read from SpCache in initView; initData depends on it being set first.
	 */
	private UserInfo userInfo;
	@Override
	public void initView() {
		loadingView =new LoadingView(this);
		LoadingView attachedView = loadingView.attachTo(content_container);
		attachedView.retryListener = new GroupBookingOrderLoadingListener(this);
		attachedView.initView();
		tvMiddle.setText("拼团订单");
		// The layout is shared with the product list, and rl_layout is hidden here.
		rlLayout.setVisibility(View.GONE);
		refreshPvMain= (PullToRefreshRecyclerView) findViewById(R.id.refresh_pv_main);
		refreshPvMain.setMode(PullToRefreshBase.Mode.BOTH);
		recyclerView=refreshPvMain.getRefreshableView();
		userInfo=JsonUtils.fromJson(SpCache.getUserInfo(),UserInfo.class);
		LinearLayoutManager layoutManager = new LinearLayoutManager(
				this, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		refreshPvMain.setOnRefreshListener(new GroupBookingOrderRefreshListener(this));
	}

	@Override
	public void initData() {
		OrderEntity orderEntity=new OrderEntity();
		// With no stored user, the request still goes out but carries an OrderEntity with none of
		// these fields set.
		if(userInfo!=null){
			orderEntity.setToken(userInfo.getUsertoken());
			orderEntity.setUid(userInfo.getUserid());
			orderEntity.setOrderType("3");
			orderEntity.setOrderState("");
			orderEntity.setPagenow(this.currentPage);
		}
		AppUtils.post("https://203.0.113.10/AppServer/index.php/" + "Shop/ShopOrders/orderList",
				JsonUtils.toJson(orderEntity), new GroupBookingOrderCallback(this));
	}

	void showOrders(GroupBookingListBean bean) {
		// The no-order page is shown only for an empty, non-null list on page 0, and nothing here
		// hides it again.
		if (bean.getOrder_list() != null && bean.getOrder_list().size() == 0 && currentPage == 0) {
			noOrderPage.setVisibility(View.VISIBLE);
		}
		// A missing list brings nothing to add and steps the page back; a currentPage of 2 becomes
		// 1.
		if (bean.getOrder_list() == null) {
			if (currentPage > 0) {
				currentPage--;
			}
		} else {
			// a page with fewer than 10 orders steps the page back: the next pull finds it loaded and asks no more
			if (bean.getOrder_list().size() < 10 && currentPage > 0) {
				currentPage--;
			}
			// The first page with a list creates and installs the adapter; later ones are appended
			// to it.
			if (adapter == null) {
				adapter = new GroupBookingOrderListAdapter(this, bean.getOrder_list());
				recyclerView.setAdapter(adapter);
			} else {
				adapter.addOrders(bean.getOrder_list());
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public int getLayoutId() {
		// Uses the same layout as GroupBookingListActivity.
		return R.layout.activity_group_booking_list;
	}


	@OnClick(R.id.iv_left)
	public void onViewClicked() {
		finish();
	}
}
