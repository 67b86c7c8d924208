/*
 * Shows one home-page category tab in a pull-to-refresh list. init reads the tab number from the
 * arguments and sets up the list once. request sends a GET with that number appended to the path,
 * and handleResponse, given the fragment, parses the answer and binds it. The adapter is created
 * on the first good answer with the tab number as its state; later answers replace its data.
 */
package com.ixmevan.meirenyu.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.ixmevan.meirenyu.Entity.NavigationEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.NavigationAdapter;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.AppUtils;

/**
 * 首页分类标签页（营养保健、滋补养生……）：轮播图、品牌分类和专场。参数 "type" 为标签序号。
 */
public class NavigationFragment extends BaseFragment {

    String tag = getClass().getSimpleName();
    PullToRefreshRecyclerView refreshView;
    private RecyclerView recyclerView;
    private NavigationAdapter adapter;
    private int type;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_found_center;
    }

    @Override
    public void init() {
        // The root view is kept between view re-creations, so it is set up once.
        if (refreshView != null) {
            return;
        }
        // The fragment must be created with arguments; a missing "type" key reads as 0.
        type = getArguments().getInt("type");
        refreshView = (PullToRefreshRecyclerView) mRootView.findViewById(R.id.refresh_pv_main);
        // BOTH lets the list be pulled from the top and from the bottom.
        refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshView.setOnRefreshListener(new NavigationRefreshListener(this));
        recyclerView = refreshView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void request() {
        AppUtils.get("https://203.0.113.10/AppServer/index.php/" + "Shop/IndexFirstAdvertise/get_navigation_params/type/" + type,
                new NavigationRequestCallback(this));
    }

    /**
     * 解析标签页数据并刷新列表
     */
    static void handleResponse(NavigationFragment fragment, String response) {
        // The pull gesture is finished first, so it also ends on failed answers; those show the
        // empty state and keep the old list.
        fragment.refreshView.onRefreshComplete();
        NavigationEntity entity = JsonUtils.fromJson(response, NavigationEntity.class);
        if (entity == null || !"200".equals(entity.getStatus()) || entity.getDatas() == null) {
            fragment.showEmpty();
            return;
        }
        fragment.stopLoading();
        fragment.hasLoadedData = true;
        if (fragment.adapter == null) {
            fragment.adapter = new NavigationAdapter(fragment.getActivity(), entity);
            fragment.adapter.setState(fragment.type);
            fragment.recyclerView.setAdapter(fragment.adapter);
        } else {
            fragment.adapter.setData(entity);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
