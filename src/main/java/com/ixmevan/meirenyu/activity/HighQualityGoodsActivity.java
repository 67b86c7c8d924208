/*
 * Shows a pull-to-refresh vertical list of goods for the category id passed as the intent extra
 * "id". HighQualityGoodsActivity_ViewBinding fills the view fields; initView sets up the list and
 * a HighQualityGoodsRefreshListener; initData sends a GET with the id in the path. handleResponse
 * then builds or refreshes a HighQualityAdapter from the reply, one column wide.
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
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class HighQualityGoodsActivity extends BaseActivity {
    private String categoryId;
    HighQualityAdapter adapter;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.refresh_pv_main)
    PullToRefreshRecyclerView refreshPvMain;
    @BindView(R.id.content_container)
    FrameLayout contentContainer;
    RecyclerView recyclerView;
    private String TAG = getClass().getSimpleName();

    /** Handles the goods list returned by the server. */
    static void handleResponse(HighQualityGoodsActivity activity, String response) {
        if (TextUtils.isEmpty(response)) {
            AppUtils.showToast(activity, "请求失败");
        } else {
            HighQualityEntity entity = JsonUtils.fromJson(response, HighQualityEntity.class);
            // A reply that won't parse or has a status other than "200" keeps any list already
            // shown.
            if (entity == null || !entity.getStatus().equals("200")) {
                AppUtils.showToast(activity, "请求失败");
                activity.refreshPvMain.onRefreshComplete();
                return;
            }
            if (activity.adapter == null) {
                activity.adapter = new HighQualityAdapter(activity, entity, 1);
                activity.recyclerView.setAdapter(activity.adapter);
            } else {
                activity.adapter.setSpanCount(1);
                activity.adapter.setEntity(entity);
                activity.adapter.notifyDataSetChanged();
            }
        }
        activity.refreshPvMain.onRefreshComplete();
    }

    @Override
    public final void initView() {
        // When the extra is absent, categoryId is null and the request path ends in "null".
        categoryId = getIntent().getStringExtra("id");
        tvMiddle.setText("品质好物");
        refreshPvMain=(PullToRefreshRecyclerView)findViewById(R.id.refresh_pv_main);
        // Only pulling down from the top refreshes; there is no pull-up loading.
        refreshPvMain.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Items go into the inner RecyclerView, not the pull-to-refresh wrapper.
        recyclerView = refreshPvMain.getRefreshableView();
        LinearLayoutManager layoutManager = new
                LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        refreshPvMain.setOnRefreshListener(new HighQualityGoodsRefreshListener(this));

    }

    @Override
    public final void initData() {
        // The category id is appended to the path, so it needs no query encoding.
        AppUtils.get("https://203.0.113.10/MeiYuServer/index.php/Category/get_categoryzc/id/" + categoryId,
                new HighQualityGoodsCallback(this));

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_high_qulity;
    }

    /**
     * The back arrow closes the page.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        this.finish();
    }
}
