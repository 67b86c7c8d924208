/*
 * Shows a titled list of entries selected by four intent extras. initView reads the extras and
 * sets up a one-column grid with pull-to-refresh turned off. initData places the extras into a GET
 * path. handleResponse parses the reply into a ThirdLevelEntity, sets the title from its category
 * info and fills or refreshes a ThirdLevelAdapter. A click on the back icon finishes the activity.
 */
package com.ixmevan.meirenyu.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixmevan.meirenyu.Entity.ThirdLevelEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.ThirdLevelAdapter;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class ThirdLevelActivity extends BaseActivity implements View.OnClickListener {

    String className = getClass().getSimpleName();
    private String pageType;
    private String linkType;
    private String linkValue;
    private String pageIndex;
    private ImageView backButton;
    private PullToRefreshRecyclerView refreshView;
    RecyclerView recyclerView;
    TextView titleText;
    /**
     * Passed to ThirdLevelAdapter as its page name.
     */
    String listPageName = "thirdpage";
    ThirdLevelAdapter adapter;

    /**
     * An empty reply or a status other than "200" shows a toast, while an entity or datas that
     * comes back null changes nothing and shows no message. The first good reply creates the
     * adapter; later ones reuse it with setEntity and a full notify.
     */
    static void handleResponse(ThirdLevelActivity activity, String json) {
        if (TextUtils.isEmpty(json)) {
            Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
        } else {
            ThirdLevelEntity entity = JsonUtils.fromJson(json, ThirdLevelEntity.class);
            if (entity != null && entity.getDatas() != null) {
                if (entity.getStatus().equals("200")) {
                    activity.titleText.setText(entity.getDatas().getCategory_info().getCategorytitle());
                    if (activity.adapter == null) {
                        activity.adapter = new ThirdLevelAdapter(entity, activity, activity.listPageName);
                        activity.recyclerView.setAdapter(activity.adapter);
                    } else {
                        activity.adapter.setEntity(entity);
                        activity.adapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final void initView() {
        pageType = getIntent().getStringExtra("type");
        linkType = getIntent().getStringExtra("linktype");
        linkValue = getIntent().getStringExtra("linkvalue");
        pageIndex = getIntent().getStringExtra("pageindex");
        refreshView = findViewById(R.id.refresh_pv_main);
        backButton = findViewById(R.id.iv_left);
        titleText = findViewById(R.id.tv_middle);
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        recyclerView = refreshView.getRefreshableView();
        // A span count of 1 lays the items out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        // This second setMode replaces the PULL_FROM_START set above, so the list cannot be pulled
        // to refresh.
        refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        backButton.setOnClickListener(this);
    }

    @Override
    public final void initData() {
        // Each extra is appended by string concatenation, so a missing extra appears as "null" in
        // the path.
        String url = "https://203.0.113.1/MeiYuServer/index.php/" + "Shop/IndexFirstAdvertise/get_list_params/first_index_id/" + pageIndex + "/type/" + pageType
                + "/linktype/" + linkType + "/linkvalue/" + linkValue;
        // Logs the full request URL at error level under the class name.
        Log.e(className, "initData:" + url);
        AppUtils.get(url, new ThirdLevelRequestCallback(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_third_level;
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
