/*
 * List screen for one category. initView reads the category id from the intent and sets up a
 * vertical list that can be pulled from the top to refresh. initData fetches that category with a
 * GET. handleResponse turns a reply string into a HighQualityAdapter with span count 2, filling or
 * refreshing it, and ends the refresh animation. initData builds its URL from categoryId, so
 * initView has to run first.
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

import com.ixmevan.meirenyu.Entity.HighQualityEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.HighQualityAdapter;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class SpecialSelectActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.refresh_pv_main)
    PullToRefreshRecyclerView refreshPvMain;
    @BindView(R.id.content_container)
    FrameLayout contentContainer;
    private String className = getClass().getSimpleName();
    private String categoryId;
    RecyclerView recyclerView;
    HighQualityAdapter adapter;

    /**
     * An empty reply and an entity that is null or has a status other than "200" both show a toast
     * and end the refresh. The first good reply creates the adapter; later ones reset its span
     * count, swap in the entity and notify a full change.
     */
    static void handleResponse(SpecialSelectActivity activity, String json) {
        if (TextUtils.isEmpty(json)) {
            AppUtils.showToast(activity, "请求失败");
        } else {
            HighQualityEntity entity = JsonUtils.fromJson(json, HighQualityEntity.class);
            if (entity == null || !entity.getStatus().equals("200")) {
                AppUtils.showToast(activity, "请求失败");
                activity.refreshPvMain.onRefreshComplete();
                return;
            }
            if (activity.adapter == null) {
                activity.adapter = new HighQualityAdapter(activity, entity, 2);
                activity.recyclerView.setAdapter(activity.adapter);
            } else {
                activity.adapter.setSpanCount(2);
                activity.adapter.setEntity(entity);
                activity.adapter.notifyDataSetChanged();
            }
        }
        // Ends the refresh after the empty and success paths; the failed-parse path already ended
        // it before returning.
        activity.refreshPvMain.onRefreshComplete();
    }

    @Override
    public final void initView() {
        // Null when the intent has no "id"; string concatenation in initData then puts "null" into
        // the URL.
        categoryId = getIntent().getStringExtra("id");
        tvMiddle.setText("品质好物");
        refreshPvMain = findViewById(R.id.refresh_pv_main);
        // Only a pull from the top triggers SpecialSelectRefreshListener.
        refreshPvMain.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        recyclerView = refreshPvMain.getRefreshableView();

        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        refreshPvMain.setOnRefreshListener(new SpecialSelectRefreshListener(this));
    }

    @Override
    public final void initData() {
        String url = "https://203.0.113.1/MeiYuServer/index.php/" + "Category/get_categoryzc/id/" + categoryId;

        AppUtils.get(url, new SpecialSelectRequestCallback(this));

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_special_select;
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }
}
