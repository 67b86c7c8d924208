/*
 * Requests the user's favourites list. onCreate first restores the user from the JSON cached in
 * SpCache and sets the title. It then wires a pull-from-top refresh and the back button, each with
 * a listener given this activity. Finally loadCollects posts the user's token and id as JSON and
 * passes MyCollectCallback for the response.
 */
package com.ixmevan.meirenyu.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.UserCheckEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyCollectActivity extends FragmentActivity {
    private ImageView backButton;
    private TextView titleView;
    private UserInfo userInfo;
    PullToRefreshListView listView;

    /**
     * With no cached user, an empty UserCheckEntity is still posted, without a token or uid.
     */
    final void loadCollects() {
        UserCheckEntity collectBean = new UserCheckEntity();
        if (userInfo != null) {
            collectBean.setToken(userInfo.getUsertoken());
            collectBean.setUid(userInfo.getUserid());
        }

        String url = "https://203.0.113.10/AppServer/index.php/" + "UserFavourite/getFavourite";
        AppUtils.post(url, JsonUtils.toJson(collectBean), new MyCollectCallback(this));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycollect);
        // userInfo must be loaded before loadCollects, which runs at the end of onCreate.
        userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
        backButton = (ImageView) findViewById(R.id.iv_left);
        titleView = (TextView) findViewById(R.id.tv_middle);
        titleView.setText("我的收藏");

        listView = (PullToRefreshListView) findViewById(R.id.mPullToRefReshListView);
        // Only pulling down from the top starts a refresh.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new MyCollectRefreshListener(this));

        backButton.setOnClickListener(new MyCollectBackListener(this));

        loadCollects();
    }
}
