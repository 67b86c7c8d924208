/*
 * Shows a pull-to-refresh, single-column list from one request for first_index_id 4. initView
 * wires the refresh view, the loading overlay with its retry listener and the back button.
 * initData sends the request, and onDataLoaded parses the JSON, sets the title from the banner
 * data, creates the LuxuryAdapter on the first load and swaps its data on later loads.
 */
package com.ixmevan.meirenyu.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.LuxuryProucetsEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.LuxuryAdapter;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.LoadingView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class LuxuryProucetsActivity extends BaseActivity implements View.OnClickListener {

    private final String TAG = getClass().getSimpleName();
    private ImageView backView;
    TextView titleView;
    /**
     * Passed to LuxuryAdapter only when it is first created.
     */
    String sourcePage = "thirdpage";
    private FrameLayout contentContainer;
    LoadingView loadingView;
    RecyclerView recyclerView;
    LuxuryAdapter adapter;
    PullToRefreshRecyclerView refreshView;

    static void onDataLoaded(LuxuryProucetsActivity activity, String json) {
        // An empty response, or one that fails to parse, shows the empty state and leaves the
        // current list unchanged.
        if (TextUtils.isEmpty(json)) {
            activity.loadingView.setState(LoadingState.STATE_EMPTY);
        } else {
            LuxuryProucetsEntity entity = JsonUtils.fromJson(json, LuxuryProucetsEntity.class);
            if (entity == null) {
                activity.loadingView.setState(LoadingState.STATE_EMPTY);
            } else {
                activity.titleView.setText(entity.getDatas().getBanners().getTitle());
                if (activity.adapter == null) {
                    activity.adapter = new LuxuryAdapter(entity, activity, activity.sourcePage);
                    activity.recyclerView.setAdapter(activity.adapter);
                } else {
                    activity.adapter.setData(entity);
                    activity.adapter.notifyDataSetChanged();
                }
                // Category "4" is set on every load; it is the same id as first_index_id in the
                // request URL.
                activity.adapter.setCategory("4");
                activity.loadingView.setState(LoadingState.STATE_DISMISS);
            }
        }
        // Runs on every path, so a pull gesture's refresh indicator stops even when nothing is
        // shown.
        activity.refreshView.onRefreshComplete();
    }

    @Override
    public final void initView() {
        refreshView = (PullToRefreshRecyclerView) findViewById(R.id.refresh_pv_main);
        backView = (ImageView) findViewById(R.id.iv_left);
        titleView = (TextView) findViewById(R.id.tv_middle);
        contentContainer = (FrameLayout) findViewById(R.id.content_container);
        // Refresh is pulled only from the top, and a GridLayoutManager with one span lays the
        // items out as a single column.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        recyclerView = refreshView.getRefreshableView();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        loadingView = new LoadingView(this);
        LoadingView attachedView = loadingView.attachTo(contentContainer);
        attachedView.retryListener = new LuxuryLoadingListener(this);
        attachedView.initView();
        refreshView.setOnRefreshListener(new LuxuryRefreshListener(this));
        backView.setOnClickListener(this);
    }

    @Override
    public final void initData() {
        String url = "https://203.0.113.10/api/index.php/" + "Shop/IndexFirstAdvertise/get_first_params/first_index_id/4";
        AppUtils.get(url, new LuxuryCallback(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_luxury_proucets;
    }


    @Override
    public void onClick(View v) {
        // Only the back view registers this listener, so any click here closes the screen.
        finish();
    }


}
