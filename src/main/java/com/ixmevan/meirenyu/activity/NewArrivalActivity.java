/*
 * Shows the daily new-arrivals page, a poster image above a product list inside a pull-to-refresh
 * scroll view. initView attaches a LoadingView over the content container and wires retry and
 * refresh listeners, both built with this activity. initData sends a GET request whose
 * NewArrivalCallback is built with this activity, and showNewArrival parses the JSON, fills the
 * poster and list, then sets the loading state. The adapter is created once and then refilled, so
 * repeated loads update the same list.
 */
package com.ixmevan.meirenyu.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevan.meirenyu.Entity.NewArrivalResponse;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.NewArrivalAdapter;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.view.MyListview;
import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.LoadingView;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class NewArrivalActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.iv_poster)
    ImageView ivPoster;
    @BindView(R.id.lv_new_products)
    MyListview lvNewProducts;
    @BindView(R.id.content_container)
    FrameLayout contentContainer;
    @BindView(R.id.sv_main)
    PullToRefreshScrollView svMain;
    String simpleName = this.getClass().getSimpleName();
    NewArrivalAdapter adapter;
    LoadingView loadingView;

    @Override
    public final int getLayoutId() {
        return R.layout.arrival_activity;
    }

    @Override
    public final void initView() {
        loadingView = new LoadingView(this);
        // attachTo returns the view to configure; the retry listener is set on it before initView.
        LoadingView view = loadingView.attachTo(contentContainer);
        view.retryListener = new NewArrivalRetryListener(this);
        view.initView();
        tvMiddle.setText("每日上新");

        // Only pulling down from the top triggers a refresh.
        svMain.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        svMain.setOnRefreshListener(new NewArrivalRefreshListener(this));
    }

    @Override
    public final void initData() {
        AppUtils.get("https://203.0.113.10/api/index.php/" + "Shop/IndexSecondAdvertise/get_second_params/second_index_id/1",
                new NewArrivalCallback(this));
    }

    /**
     * Status is compared as the string "200". A null parse or any other status shows a toast and
     * the empty state, leaving the previous poster and list as they were.
     */
    void showNewArrival(String json) {
        NewArrivalResponse response = JsonUtils.fromJson(json, NewArrivalResponse.class);
        if (response != null) {
            if (response.getStatus().equals("200")) {
                Glide.with(this).load(response.getDatas().getBanners().getImgurl()).apply(AppUtils.getImageOptions())
                        .into(ivPoster);
                // The first success creates and sets the adapter; later successes hand it the new
                // goods list and notify it, so the list keeps the same adapter.
                if (adapter == null) {
                    adapter = new NewArrivalAdapter(this, response.getDatas().getProduct_commend().getGoodslist());
                    lvNewProducts.setAdapter(adapter);
                } else {
                    adapter.setGoods(response.getDatas().getProduct_commend().getGoodslist());
                    adapter.notifyDataSetChanged();
                }
                loadingView.setState(LoadingState.STATE_DISMISS);
            } else {
                AppUtils.showToast(this, "获取数据失败");
                loadingView.setState(LoadingState.STATE_EMPTY);
            }
        } else {
            AppUtils.showToast(this, "获取数据失败");
            loadingView.setState(LoadingState.STATE_EMPTY);
        }
        // Runs on every branch, so the pull-to-refresh spinner stops after both failures and
        // successes.
        svMain.onRefreshComplete();
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }
}
