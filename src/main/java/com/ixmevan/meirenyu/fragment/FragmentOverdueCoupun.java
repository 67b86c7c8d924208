/*
 * Lists the signed-in user's coupons for a status value of "2" in a pull-to-refresh list. init
 * parses the cached user record and attaches the refresh listener. request posts the coupon-list
 * query, and OverdueCoupunRequestCallback receives the answer. noDataPage comes from the generated
 * view binding, while couponList is found by hand in init.
 */
package com.ixmevan.meirenyu.fragment;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixmevan.meirenyu.Entity.CouponEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/***************************************************************
 *@introduce: 已过期
***************************************************************/
public class FragmentOverdueCoupun extends BaseFragment{
	/**
	 * Has no binding annotation, so it stays null until init looks it up in the root view.
	 */
	PullToRefreshListView couponList;

	@BindView(R.id.no_data_page)
	LinearLayout noDataPage;

	private UserInfo userInfo;
	@Override
	protected int generateContentViewID() {
		return R.layout.fragment_discount;
	}

	@Override public void init() {
		// Parsed once from the cache. If it is null, request still posts a query with no user id
		// or status.
		userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
		couponList = (PullToRefreshListView) getmRootView().findViewById(R.id.ptr_coupon);
		couponList.setOnRefreshListener(new OverdueCoupunRefreshListener(this));
	}

	@Override protected void request() {
		stopLoading();
		CouponEntity entity = new CouponEntity();
		if (userInfo != null) {
			entity.setUserId(userInfo.getUserid());
			// Status is sent only together with a user id; without a user, neither field is set.
			entity.setStatus("2");
		}
		AppUtils.post("https://203.0.113.10/ShopServer/index.php/" + "ShopCoupons/couponslist", JsonUtils.toJson(entity), new OverdueCoupunRequestCallback(this));

	}
}
