/*
 * Shows a two-column grid of discounted goods: request() picks a URL from the "type" argument and
 * fetches it with GET, and DiscountDataCallback hands the reply to processData. processData parses
 * the JSON, sets the host activity's title and fills or updates the adapter, or shows the empty
 * state when the reply is missing or its status is not "200". Pull-to-refresh goes to
 * DiscountPullListener, which is given this fragment.
 */
package com.ixmevan.meirenyu.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.ixmevan.meirenyu.Entity.SecondPageEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.DiscountAdapter;
import com.ixmevan.meirenyu.activity.DisCountActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.custom.GridSpacingItemDecoration;
import com.ixmevan.meirenyu.net.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class DiscountFragment extends BaseFragment {
    PullToRefreshRecyclerView refreshView;
    RecyclerView recyclerView;
    DiscountAdapter adapter;
    private String type = "";
    String tag = this.getClass().getSimpleName();

    // 解析返回数据并刷新列表
    static void processData(DiscountFragment fragment, String json) {
        SecondPageEntity entity = JsonUtils.fromJson(json, SecondPageEntity.class);
        if (entity == null) {
            fragment.showEmpty();
        } else if (entity.getStatus().equals("200")) {
            if (entity != null) {
                ((DisCountActivity) fragment.getActivity()).getTitleText().setText(entity.getDatas().getTitle());
                // The first reply creates the adapter and attaches it; later replies pass the new
                // goods list to the same adapter.
                if (fragment.adapter == null) {
                    fragment.adapter = new DiscountAdapter(fragment.getActivity(), entity.getDatas().getGoodslist());
                    fragment.recyclerView.setAdapter(fragment.adapter);
                } else {
                    fragment.adapter.notifyDataSetChanged();
                    fragment.adapter.setGoods(entity.getDatas().getGoodslist());
                }
                fragment.stopLoading();
            }
        } else {
            Log.e(fragment.tag, "processData: ");
            fragment.showEmpty();
        }
    }

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_found_center;
    }

    @Override
    public void init() {
        // getArguments() must be non-null, and type must be non-null for request().
        type = getArguments().getString("type");
        refreshView = (PullToRefreshRecyclerView) getmRootView().findViewById(R.id.refresh_pv_main);
        // Only a pull from the top triggers a refresh.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        recyclerView = refreshView.getRefreshableView();
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // Two columns with m10dp spacing between items.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, (int) getResources().getDimension(R.dimen.m10dp), true);
        recyclerView.addItemDecoration(itemDecoration);
        refreshView.setOnRefreshListener(new DiscountPullListener(this));
    }

    @Override
    protected void request() {
        String url;
        // "0" fetches the first-page parameters; any other value is appended as categoryid, so "3"
        // ends the path in /categoryid/3.
        if (type.equals("0")) {
            url = "https://203.0.113.10/server/index.php/" + "Shop/IndexFirstAdvertise/get_first_params/first_index_id/1";
        } else {
            url = "https://203.0.113.10/server/index.php/Shop/IndexFirstAdvertise/get_list_params/first_index_id/1/type/banners/linktype/1/linkvalue/1/categoryid/" + type;

        }
        Log.e(tag, "request: " + url);
        AppUtils.get(url, new DiscountDataCallback(this));
    }
}
