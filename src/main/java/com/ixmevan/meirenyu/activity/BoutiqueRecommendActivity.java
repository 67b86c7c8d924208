/*
 * Shows the boutique recommendation page: a one-column pull-to-refresh list under a loading
 * overlay, filled from the first-page parameters endpoint with index id 2. initView wires the
 * views, the overlay's retry listener and the pull listener. initData issues the GET, and
 * BoutiqueRecommendCallback receives this activity. onDataLoaded turns the response into the title
 * and the list, then switches the overlay to empty or dismissed.
 */
package com.ixmevan.meirenyu.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.BoutiqueRecommendEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.BoutiqueRecommendAdapter;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.LoadingView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class BoutiqueRecommendActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    BoutiqueRecommendAdapter adapter;
    PullToRefreshRecyclerView refreshView;
    RecyclerView recyclerView;
    LoadingView loadingView;
    TextView titleText;
    private FrameLayout contentContainer;
    private String TAG = this.getClass().getSimpleName();

    // Shows the loaded list, or the empty state when there is nothing to show
    static void onDataLoaded(BoutiqueRecommendActivity activity, String response) {
        // An empty or null response and a null parse result both end in the empty state.
        if (TextUtils.isEmpty(response)) {
            activity.loadingView.setState(LoadingState.STATE_EMPTY);
        } else {
            BoutiqueRecommendEntity entity = JsonUtils.fromJson(response, BoutiqueRecommendEntity.class);
            if (entity == null) {
                activity.loadingView.setState(LoadingState.STATE_EMPTY);
            } else {
                activity.titleText.setText(entity.getDatas().getBanners().getTitle());
                // The adapter is built on the first load and reused afterwards. Later loads give
                // it the new entity and redraw every row, so fields set on it carry over between
                // refreshes.
                if (activity.adapter == null) {
                    activity.adapter = new BoutiqueRecommendAdapter(entity, activity);
                    activity.recyclerView.setAdapter(activity.adapter);
                } else {
                    activity.adapter.setEntity(entity);
                    activity.adapter.notifyDataSetChanged();
                }
                // subtitle is set to "2" on every load, after the adapter has been attached or
                // notified.
                activity.adapter.subtitle = "2";
                activity.loadingView.setState(LoadingState.STATE_DISMISS);
            }
        }
    }

    @Override
    public final void initView() {
        refreshView=(PullToRefreshRecyclerView)findViewById(R.id.refresh_pv_main);
        backButton=(ImageView)findViewById(R.id.iv_left);
        contentContainer=(FrameLayout)findViewById(R.id.content_container);
        titleText= (TextView) findViewById(R.id.tv_middle);

        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        recyclerView = refreshView.getRefreshableView();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

//        加载界面转换
        loadingView = new LoadingView(this);
        // The view returned by attachTo, not loadingView itself, receives the retry listener and
        // the initView call.
        LoadingView view = loadingView.attachTo(contentContainer);
        view.retryListener = new BoutiqueRecommendRetryListener(this);
        view.initView();

//        点击返回事件
        backButton.setOnClickListener(this);

        refreshView.setOnRefreshListener(new BoutiqueRecommendPullListener(this));
    }

    @Override
    public final void initData() {
//        网络请求并且处理数据
        String host="https://203.0.113.10/ShopServer/index.php/";
        String api="Shop/IndexFirstAdvertise/get_first_params";
        int type=2;
        // The index id is appended as a path segment, giving
        // .../get_first_params/first_index_id/2.
        String params=host+api+"/first_index_id/"+type;
        AppUtils.get(params,new BoutiqueRecommendCallback(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_boutique_recommend;
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
