/*
 * Shows a single-column list loaded from a fixed GET endpoint, with pull-to-refresh. initView
 * finds the views by id, allows refreshing only by pulling from the start, and attaches a loading
 * view with a retry listener. initData issues the request with PageFiveCallback. setData parses
 * the JSON into PageFiveEntity, sets the title from the banners, builds the adapter on the first
 * load or passes the new entity to the existing adapter, and always ends the refresh animation.
 * Clicking the back icon finishes the activity.
 */
package com.ixmevan.meirenyu.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.PageFiveEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.PageFiveAdapter;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.LoadingView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class PageFiveSecondaryActivity extends BaseActivity implements View
        .OnClickListener {
    private ImageView backIcon;
    PullToRefreshRecyclerView pullToRefresh;
    RecyclerView recyclerView;
    private FrameLayout contentContainer;
    TextView titleView;
    LoadingView loadingView;

    /**
     * Null until the first non-empty result; later loads reuse this instance.
     */
    PageFiveAdapter adapter;

    public PageFiveSecondaryActivity() {
        getClass().getSimpleName();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_page_five;
    }

    @Override
    public final void initView() {
        pullToRefresh = (PullToRefreshRecyclerView) this.findViewById(R.id.refresh_pv_main);
        backIcon = (ImageView) findViewById(R.id.iv_left);
        contentContainer = (FrameLayout) findViewById(R.id.content_container);
        titleView = (TextView) findViewById(R.id.tv_middle);
        // Only a pull from the top of the list starts a refresh.
        pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        recyclerView = pullToRefresh.getRefreshableView();
        // A span count of 1 lays the grid out as one column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        loadingView = new LoadingView(this);
        LoadingView view = loadingView.attachTo(contentContainer);
        view.retryListener = new PageFiveRetryListener(this);
        view.initView();
        pullToRefresh.setOnRefreshListener(new PageFiveRefreshListener(this));
        backIcon.setOnClickListener(this);
    }

    @Override
    public final void initData() {
        String url = "https://203.0.113.10/ShopServer/index.php/" + "Shop/IndexFirstAdvertise/get_first_params/first_index_id/5";
        AppUtils.get(url, new PageFiveCallback(this));
    }

    void setData(String result) {
        // A null or empty body shows the empty state but still ends the refresh below.
        if (TextUtils.isEmpty(result)) {
            loadingView.setState(LoadingState.STATE_EMPTY);
        } else {
            PageFiveEntity pageEntity = JsonUtils.fromJson(result, PageFiveEntity.class);
            // A body that does not parse into the entity also shows the empty state.
            if (pageEntity == null) {
                loadingView.setState(LoadingState.STATE_EMPTY);
            } else {
                // The title is read through datas and banners, so both must be present in a parsed
                // reply.
                titleView.setText(pageEntity.getDatas().getBanners().getTitle());
                if (adapter == null) {
                    adapter = new PageFiveAdapter(this, pageEntity);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                    adapter.setEntity(pageEntity);
                }
                // The adapter's type is set to "5" after every load, whether the adapter is new or
                // reused.
                adapter.setType("5");
                loadingView.setState(LoadingState.STATE_DISMISS);
            }
        }
        // Runs on every path, so the pull indicator stops even when the result was empty.
        pullToRefresh.onRefreshComplete();
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Any click finishes the activity; the back icon is the only view that uses this listener.
        finish();
    }

}
