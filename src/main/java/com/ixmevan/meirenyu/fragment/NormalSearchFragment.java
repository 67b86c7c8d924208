/*
 * Backs the default search screen through the SearchView methods. SearchPresenter is given this
 * fragment as its view, and the methods here fill the history tags and the product and store
 * lists. request makes no network call: it only asks the presenter for the history and marks the
 * page loaded. History entries become tag views inside a TagsLayout, each with its own click
 * listener.
 */
package com.ixmevan.meirenyu.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevan.meirenyu.Entity.SearchResultEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.SearchProductAdapter;
import com.ixmevan.meirenyu.activity.Adapter.SearchStoreAdapter;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.custom.TagsLayout;
import com.ixmevan.meirenyu.presenter.SearchPresenter;
import com.ixmevan.meirenyu.presenter.search.SearchView;

/**
 * 默认搜索界面：没有关键词时显示搜索历史，有关键词时显示搜到的商品和商家。
 */
public class NormalSearchFragment extends BaseFragment implements SearchView {

    /**
     * 搜索历史部分，输入关键词后由SearchActivity隐藏
     */
    @BindView(R.id.ll_default)
    LinearLayout defaultView;
    @BindView(R.id.tl_history)
    TagsLayout historyLayout;
    @BindView(R.id.iv_clear_history)
    ImageView clearHistory;
    @BindView(R.id.lv_product)
    ListView productList;
    @BindView(R.id.lv_store)
    ListView storeList;

    SearchPresenter presenter = new SearchPresenter(this);
    private SearchProductAdapter productAdapter;
    private SearchStoreAdapter storeAdapter;
    private String keyword;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_normal_search;
    }

    @Override
    public void init() {
        // Both lists start with null data; showResult fills the adapters and clearResults empties
        // them.
        productAdapter = new SearchProductAdapter(getActivity(), null);
        productList.setAdapter(productAdapter);
        storeAdapter = new SearchStoreAdapter(getActivity(), null);
        storeList.setAdapter(storeAdapter);
    }

    @Override
    protected void request() {
        refreshDefaultView();
        stopLoading();
        hasLoadedData = true;
    }

    public View getDefaultView() {
        return defaultView;
    }

    /**
     * 重新读取并显示搜索历史
     */
    public void refreshDefaultView() {
        presenter.getHistory();
    }

    /**
     * 清空搜索历史
     */
    @OnClick(R.id.iv_clear_history)
    public void onViewClicked() {
        // The history is cleared before it is read again, so the reload shows no tags.
        SpCache.clearSearchHistory();
        refreshDefaultView();
    }

    @Override
    public void showLoading() {
        startLoading();
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void showResult(SearchResultEntity result) {
        stopLoading();
        // result.getDatas() must be non-null; the products and stores are replaced, not appended.
        productAdapter.setProducts(result.getDatas().getProduct());
        productAdapter.notifyDataSetChanged();
        storeAdapter.setStores(result.getDatas().getStore());
        storeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHistory(String[] history) {
        // Old tags are removed first, so each call shows only the history it is given.
        historyLayout.removeAllViews();
        for (String item : history) {
            // 没有历史时保存的是空串，split后得到一个空项
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            TextView tagView = new TextView(getActivity());
            tagView.setText(item);
            tagView.setTextColor(getResources().getColor(R.color.color_666666));
            tagView.setBackgroundResource(R.drawable.search_tag_bg);
            // Tags get full padding on the sides and half of it above and below: a 20 px dimension
            // gives 20 px left and right and 10 px top and bottom.
            int padding = (int) getResources().getDimension(R.dimen.m10dp);
            tagView.setPadding(padding, padding / 2, padding, padding / 2);
            // Each tag gets its own listener holding this fragment and that tag view.
            tagView.setOnClickListener(new SearchTagClickListener(this, tagView));
            historyLayout.addView(tagView);
        }
    }

    @Override
    public void clearResults() {
        productAdapter.clear();
        productAdapter.notifyDataSetChanged();
        storeAdapter.clear();
        storeAdapter.notifyDataSetChanged();
        stopLoading();
    }
}
