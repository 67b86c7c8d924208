/*
 * Shows one category of the coupon centre: the "type" argument picks the category, request() posts
 * the user id and category as JSON to the coupon endpoint, and CoupunCentreDataCallback receives
 * the reply together with the type. receiveCoupon posts a claim for one coupon when stored user
 * info exists and opens the login screen otherwise. Pull-to-refresh goes to
 * CoupunCentreRefreshListener, which is given this fragment.
 */
package com.ixmevan.meirenyu.fragment;

import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixmevan.meirenyu.Entity.CouponEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.CoupunCentreAdapter;
import com.ixmevan.meirenyu.activity.LoginActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CoupunCentreFragment extends BaseFragment {

    private UserInfo userInfo;
    /**
     * Replaced in init() by the "type" argument.
     */
    String type = "0";
    PullToRefreshListView listView;
    CoupunCentreAdapter adapter;
    @BindView(R.id.no_data_page)
    LinearLayout noDataPage;

    // 领取优惠券，未登录时跳转登录页
    static void receiveCoupon(CoupunCentreFragment fragment, String couponId, String itemTag) {
        CouponEntity cou = new CouponEntity();
        // The user id is parsed from the stored JSON at call time, not taken from the userInfo
        // field; itemTag is passed on to CoupunCentreLoadCallback.
        if (!TextUtils.isEmpty(SpCache.getUserInfo())) {
            cou.setUserId(JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class).getUserid());
            cou.setCouponId(couponId);
            AppUtils.post("https://203.0.113.10/server/index.php/" + "ShopCoupons/in_couponsetting", JsonUtils.toJson(cou),
                    new CoupunCentreLoadCallback(fragment, itemTag));
        } else {
            AppUtils.startActivity(fragment.getActivity(), LoginActivity.class);
        }
    }

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_coupun_centre;
    }

    @Override
    public void init() {
        userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
        // getArguments() must be non-null when init() runs.
        type = getArguments().getString("type");
        getmRootView().findViewById(R.id.tv_fragment);

        listView = (PullToRefreshListView) getmRootView().findViewById(R.id.ptr_coupun_centre);
        listView.setOnRefreshListener(new CoupunCentreRefreshListener(this));
    }

    @Override
    protected void request() {
        // The loading overlay is dismissed before the request is sent, so no overlay is shown
        // while the reply is pending.
        stopLoading();

        // Only "0" to "6" send a request; any other value sends none, and a null type throws
        // NullPointerException from the String switch.
        switch (type) {
            case "0":
                loadCoupons("0");
                break;
            case "1":
                loadCoupons("1");
                break;
            case "2":
                loadCoupons("2");
                break;
            case "3":
                loadCoupons("3");
                break;
            case "4":
                loadCoupons("4");
                break;
            case "5":
                loadCoupons("5");
                break;
            case "6":
                loadCoupons("6");
                break;
        }
    }


    final void loadCoupons(final String type) {
        CouponEntity cou = new CouponEntity();
        // With no parsed user info the user id stays unset.
        if (userInfo != null) {
            cou.setUserId(userInfo.getUserid());
        }
        // "0" sets no category id; "1" to "6" use the same string as the category id.
        if ("1".equals(type)) {
            cou.setCategoryId("1");
        } else if ("2".equals(type)) {
            cou.setCategoryId("2");
        } else if ("3".equals(type)) {
            cou.setCategoryId("3");
        } else if ("4".equals(type)) {
            cou.setCategoryId("4");
        } else if ("5".equals(type)) {
            cou.setCategoryId("5");
        } else if ("6".equals(type)) {
            cou.setCategoryId("6");
        }

        AppUtils.post("https://203.0.113.10/server/index.php/" + "ShopCoupons/commoncoupons", JsonUtils.toJson(cou),
                new CoupunCentreDataCallback(this,type));


    }
}
