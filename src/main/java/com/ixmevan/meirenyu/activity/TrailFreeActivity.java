/*
 * Loads one product and shows it as two pages in a NoScrollViewPager: a trial page and a details
 * page. onCreate reads the trial type and product id from the intent, attaches a LoadingView to
 * the content container and calls loadProduct. loadProduct creates the adapter and sends a GET
 * whose callback passes the body to showProduct. showProduct parses the body, picks the trial
 * fragment by trailType, adds the details fragment and sets the adapter. The two buttons switch
 * between page 0 and page 1, and the static instance lets another screen finish this one.
 */
package com.ixmevan.meirenyu.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmevan.meirenyu.Entity.ProductDetailsEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.custom.NoScrollViewPager;
import com.ixmevan.meirenyu.fragment.DetailsFragment;
import com.ixmevan.meirenyu.fragment.TrailFreeFragment;
import com.ixmevan.meirenyu.fragment.TrailValuableFragment;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.LoadingView;

import java.util.ArrayList;

/**
 * 申请试用
 */

public class TrailFreeActivity extends FragmentActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.btn_proudct)
    Button btnProudct;
    @BindView(R.id.btn_detials)
    Button btnDetials;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.vp_container)
    NoScrollViewPager vpContainer;
    @BindView(R.id.content_container)
    FrameLayout contentContainer;
    /**
     * Holds the first live instance. onCreate sets it only when empty, onDestroy clears it only if
     * it still refers to this one, and other screens may finish the activity and null the field
     * directly.
     */
    public static TrailFreeActivity instance = null;

    TrailPagerAdapter adapter;
    /**
     * Filled by showProduct in page order, with the trial page at index 0 and the details page at
     * index 1; the adapter reads it live.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Comes from the trail_for_what extra and is -1 when the extra is absent; only the value 1
     * selects the free-trial fragment.
     */
    int trailType;
    private String productId;
    ProductDetailsEntity productDetails;
    String shopAbout;
    private UserInfo userInfo;
    LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trail_free_activity);
        ButterKnife.bind(this);
        trailType = getIntent().getIntExtra("trail_for_what", -1);
        userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
        AppUtils.initScreenSize(this);
        productId = getIntent().getStringExtra("id");
        FrameLayout loadingContainer = contentContainer;
        loadingView = new LoadingView(this);
        // The loading view is attached to contentContainer, and its retry listener receives this
        // activity.
        LoadingView attachedView = loadingView.attachTo(loadingContainer);
        attachedView.retryListener = new TrailFreeLoadingRetryListener(this);
        attachedView.initView();
        // A second live copy does not replace the instance already registered.
        if (instance == null) {
            instance = this;
        }
        loadProduct();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    /**
     * Index 1 selects the details page and 0 selects the product page, matching the order in which
     * showProduct adds fragments. The chosen button gets the white background and black text; the
     * other gets pink with white text.
     */
    private void setTabSelected(int i) {
        if (i == 1) {
            btnDetials.setBackgroundResource(R.drawable.right_corner_10_white);
            btnProudct.setBackgroundResource(R.drawable.left_corner_10_pink);
            btnDetials.setTextColor(Color.BLACK);
            btnProudct.setTextColor(Color.WHITE);
        } else {//商品
            btnProudct.setBackgroundResource(R.drawable.left_corner_10_white);
            btnDetials.setBackgroundResource(R.drawable.right_corner_10_pink);
            btnProudct.setTextColor(Color.BLACK);
            btnDetials.setTextColor(Color.WHITE);
        }
        vpContainer.setCurrentItem(i);
    }

    // Builds the product and details pages from the server response; called by the request callback.
    static void showProduct(TrailFreeActivity activity, String response) {
        // An empty body, or one that does not parse, puts the loading view in its empty state and
        // builds no pages.
        if (TextUtils.isEmpty(response)) {
            activity.loadingView.setState(LoadingState.STATE_EMPTY);
        } else {
            activity.productDetails = JsonUtils.fromJson(response, ProductDetailsEntity.class);
            if (activity.productDetails == null) {
                activity.loadingView.setState(LoadingState.STATE_EMPTY);
            } else {
                // The loading view is dismissed as soon as parsing succeeds, even if the status
                // check below rejects the product and only a toast appears.
                activity.loadingView.setState(LoadingState.STATE_DISMISS);
                // Pages are built only for status "200" with at least one specification; a null or
                // empty specification list is treated as no product.
                if (activity.productDetails.getStatus().equals("200") && activity.productDetails.getDatas().getSpecifications() != null
                        && activity.productDetails.getDatas().getSpecifications().size() != 0) {
                    activity.shopAbout = activity.productDetails.getDatas().getShopabout();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("response", activity.productDetails);
                    // trailType 1 builds TrailFreeFragment; any other value, including -1 from a
                    // missing extra, builds TrailValuableFragment. Both receive the whole parsed
                    // entity under "response".
                    if (activity.trailType == 1) {
                        TrailFreeFragment freeFragment = new TrailFreeFragment();
                        activity.fragments.add(freeFragment);
                        freeFragment.setArguments(bundle);
                    } else {
                        TrailValuableFragment valuableFragment = new TrailValuableFragment();
                        activity.fragments.add(valuableFragment);
                        valuableFragment.setArguments(bundle);
                    }
                    DetailsFragment detailsFragment = new DetailsFragment();
                    Bundle detailsBundle = new Bundle();
                    // The shop-about text is passed to DetailsFragment as its "url" argument.
                    detailsBundle.putString("url", activity.shopAbout);
                    detailsFragment.setArguments(detailsBundle);
                    activity.fragments.add(detailsFragment);
                    // The adapter created in loadProduct is attached only now, once the list holds
                    // both pages.
                    activity.vpContainer.setAdapter(activity.adapter);
                } else {
                    AppUtils.showToast(activity, "无此产品信息");
                }
            }
        }
    }


    public final void loadProduct() {
        // The adapter is created before the request is sent, so showProduct always has one to
        // attach.
        adapter = new TrailPagerAdapter(getSupportFragmentManager());
        // Without a logged-in user id the uid segment is empty, so the path ends with the product
        // id followed by an empty uid.
        AppUtils.get("https://203.0.113.10/ShopServer/index.php/" + "Shop/Products/get_Product/id/" + productId + "/uid/" + ((userInfo != null && userInfo.getUserid() != null) ? userInfo.getUserid() : ""), new TrailFreeRequestCallback(this));
    }

    @OnClick({R.id.iv_left, R.id.btn_proudct, R.id.btn_detials})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_proudct:
                setTabSelected(0);
                break;
            case R.id.btn_detials:
                setTabSelected(1);
                break;
        }
    }

    /**
     * Pages over the activity's fragment list; its count stays 0 until showProduct fills the list.
     */
    final class TrailPagerAdapter extends FragmentPagerAdapter {

        private TrailFreeActivity activity;

        public TrailPagerAdapter(FragmentManager fm) {
            super(fm);
            activity = TrailFreeActivity.this;
        }

        @Override
        public final int getCount() {
            return activity.fragments.size();
        }

        @Override
        public final Fragment getItem(int i) {
            return (Fragment) activity.fragments.get(i);
        }
    }
}
