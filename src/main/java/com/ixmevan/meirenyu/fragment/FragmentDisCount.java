/*
 * Lists the user's coupons: request() posts the user id with status "1" to the coupon list
 * endpoint and DiscountCouponCallback handles the reply, while DiscountCouponPullListener, given
 * this fragment, handles pull-to-refresh.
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

/**
 * 优惠券列表
 */

public class FragmentDisCount extends BaseFragment {
    PullToRefreshListView listView;
    private UserInfo userInfo;
    @BindView(R.id.no_data_page)
    LinearLayout noDataPage;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_discount;
    }

    @Override
    public void init() {
        userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
        listView = (PullToRefreshListView) getmRootView().findViewById(R.id.ptr_coupon);
        listView.setOnRefreshListener(new DiscountCouponPullListener(this));

    }

    @Override
    protected void request() {
        // The loading overlay is dismissed before the request is sent.
        stopLoading();
        CouponEntity cou = new CouponEntity();
        // Without stored user info neither the user id nor the status is set.
        if (userInfo != null) {
            cou.setUserId(userInfo.getUserid());
            cou.setStatus("1");
        }
        AppUtils.post("https://203.0.113.10/server/index.php/" + "ShopCoupons/couponslist", JsonUtils.toJson(cou),
                new DiscountCouponCallback(this));


    }


}
