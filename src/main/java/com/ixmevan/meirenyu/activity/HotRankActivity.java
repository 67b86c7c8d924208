/*
 * Shows a pull-to-refresh ranked list for the category id passed as the intent extra "id".
 * HotRankActivity_ViewBinding fills the view fields. initView lays a LoadingView over the content
 * container, sets up the list and its spacing, and registers retry and refresh listeners. initData
 * sends a GET to the same path as the goods screen, and handleResponse builds a HotRankAdapter
 * from the reply's products.
 */
package com.ixmevan.meirenyu.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevan.meirenyu.Entity.HotRankResponseEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.HotRankAdapter;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.custom.RecyclerViewDecoration;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.LoadingView;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.List;

public class HotRankActivity extends BaseActivity {
    /**
     * Overlay over the content container; handleResponse dismisses it on every outcome.
     */
    LoadingView loadingView;
    private String categoryId;
    HotRankAdapter adapter;
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.refresh_pv_main)
    PullToRefreshRecyclerView refreshPvMain;
    @BindView(R.id.content_container)
    FrameLayout contentContainer;
    private String TAG = getClass().getSimpleName();

    /** Handles the ranking list returned by the server. */
    static void handleResponse(HotRankActivity activity, String response) {
        // Each branch dismisses the loading overlay and ends the refresh spinner, so neither stays
        // on after a failed request.
        if (TextUtils.isEmpty(response)) {
            AppUtils.showToast(activity, "请求失败");
            activity.loadingView.setState(LoadingState.STATE_DISMISS);
            activity.refreshPvMain.onRefreshComplete();
        } else {
            HotRankResponseEntity entity = JsonUtils.fromJson(response, HotRankResponseEntity.class);
            if (entity != null && entity.getStatus().equals("200")) {
                List<HotRankResponseEntity.DatasBean.ProductBean> product = entity.getDatas().getProduct();
                // Each good reply builds a new adapter rather than updating the old one.
                activity.adapter = new HotRankAdapter(activity, product);
                activity.recyclerView.setAdapter(activity.adapter);
                activity.loadingView.setState(LoadingState.STATE_DISMISS);
                activity.refreshPvMain.onRefreshComplete();
            } else {
                AppUtils.showToast(activity, "请求失败");
                activity.loadingView.setState(LoadingState.STATE_DISMISS);
                activity.refreshPvMain.onRefreshComplete();
            }
        }
    }

    @Override
    public final void initView() {
        categoryId = getIntent().getStringExtra("id");
        FrameLayout container = contentContainer;
        loadingView = new LoadingView(this);
        LoadingView attached = loadingView.attachTo(container);
        // HotRankLoadingListener is set as retryListener before initView is called on the overlay.
        attached.retryListener = new HotRankLoadingListener(this);
        attached.initView();

        tvMiddle.setText("美人榜单");
        recyclerView = refreshPvMain.getRefreshableView();
        layoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Item gap from the m10dp dimension; enableBottom adds that gap below items as well.
        RecyclerViewDecoration itemDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m10dp));
        itemDecoration.enableBottom(true);
        recyclerView.addItemDecoration(itemDecoration);
        refreshPvMain.setOnRefreshListener(new HotRankRefreshListener(this));
    }

    @Override
    public final void initData() {
        // When the extra is absent, the path ends in "null".
        AppUtils.get("https://203.0.113.10/MeiYuServer/index.php/Category/get_categoryzc/id/" + categoryId,
                new HotRankCallback(this));

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_hot_rank;
    }

    /**
     * The back arrow closes the page.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        this.finish();
    }
}
