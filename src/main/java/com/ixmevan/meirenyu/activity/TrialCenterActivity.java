/*
 * Shows the trial center list. onCreate reads cached user info, sets up a pull-to-refresh
 * RecyclerView in a single-column grid, attaches a loading view with a retry listener into the
 * content container, wires the back icon and title, and then requests the list. loadTrialList
 * posts the user id, when known, as JSON to the server and leaves the reply to
 * TrialCenterRequestCallback. The loading, refresh and list views are package-private, so classes
 * in this package can reach them.
 */
package com.ixmevan.meirenyu.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.CouponEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.view.loading.LoadingView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.ArrayList;

public class TrialCenterActivity extends FragmentActivity
{
    LoadingView loadingView;
    private ImageView leftIcon;
    private UserInfo userInfo;
    PullToRefreshRecyclerView refreshView;
    RecyclerView recyclerView;
    private FrameLayout contentContainer;

    public TrialCenterActivity()
    {
        String[] cateList = {"精选", "营养保健", "滋补养生", "药妆", "保健器械", "个人护理", "隐形眼镜"};
        new ArrayList<>();
    }

    @Override
    protected void onCreate(@Nullable Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_trial_center);
        // A null result is allowed; loadTrialList then sends the request without a user id.
        this.userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
        this.refreshView = ((PullToRefreshRecyclerView)findViewById(R.id.refresh_pv_trial));
        this.contentContainer = ((FrameLayout)findViewById(R.id.content_container));
        this.refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        this.recyclerView = this.refreshView.getRefreshableView();
        this.loadingView = new LoadingView(this);
        // The retry listener is placed on the view returned by attachTo, before initView is called
        // on it.
        LoadingView attachedView = this.loadingView.attachTo(this.contentContainer);
        attachedView.retryListener = new TrialCenterLoadingRetryListener(this);
        attachedView.initView();
        // A span count of 1 gives one item per row.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        this.refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        this.refreshView.setOnRefreshListener(new TrialCenterRefreshListener(this));
        this.leftIcon = ((ImageView)findViewById(R.id.iv_left));
        ((TextView)findViewById(R.id.tv_middle)).setText("试用中心");
        this.leftIcon.setOnClickListener(new TrialCenterBackClickListener(this));
        loadTrialList();
    }

    final void loadTrialList()
    {
        final CouponEntity localCouponEntity = new CouponEntity();
        // Example: a visitor with no cached user, or a user whose id is null, sends an entity with
        // no user id set.
        if ((this.userInfo != null) && (this.userInfo.getUserid() != null))
            localCouponEntity.setUserId(this.userInfo.getUserid());


        String url = "https://203.0.113.10/server/index.php/" + "IndexFirstAdvertise/trial";

        AppUtils.post(url, JsonUtils.toJson(localCouponEntity), new TrialCenterRequestCallback(this));
    }

}
