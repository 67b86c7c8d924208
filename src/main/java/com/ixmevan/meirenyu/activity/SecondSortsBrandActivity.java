/*
 * Shows a paged, sortable product list for one brand or category in a pull-to-refresh
 * RecyclerView. initView reads the id and the source flag from the intent and sets up the list.
 * initData and reloadFirstPage both go through loadPage, which builds the request URL from
 * fromWhere, categoryId, sortMode and the page number and passes it to AppUtils.get.
 * handleProductsResponse turns a response body into list state: it creates the adapter on the
 * first success, appends to it afterwards, steps pageNow back on failure and always ends the
 * refresh. Tapping a sort bar sets sortMode, recolors the bars and restarts from page 0.
 */
package com.ixmevan.meirenyu.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevan.meirenyu.Entity.SecondSortsBrandEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.SecondSortsBrandAapter;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.custom.RecyclerViewDecoration;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class SecondSortsBrandActivity extends BaseActivity {
    private String categoryId;
    @BindView(R.id.refresh_pv_main)
    PullToRefreshRecyclerView refresh_pv_main;
    /**
     * Page number sent as pagenow; it starts at 0, is reset to 0 by reloadFirstPage and is stepped
     * back by one, never below 0, when a body cannot be parsed or has a non-200 status.
     */
    int pageNow;
    /**
     * Null until the first response with status "200"; after that each successful page is appended
     * to it rather than replacing it.
     */
    SecondSortsBrandAapter brandAdapter;
    @BindView(R.id.content_container)
    FrameLayout contentContainer;
    RecyclerView recyclerView;
    SecondSortsBrandEntity brandEntity;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    private String TAG = this.getClass().getSimpleName();
    private int fromWhere;// 数据来自哪里（有品牌还是有分类）
    @BindView(R.id.sort_by_hot)
    TextView sortByHot;
    @BindView(R.id.sort_by_price_low)
    TextView sortByPriceLow;
    @BindView(R.id.sort_by_price_high)
    TextView sortByPriceHigh;
    @BindView(R.id.no_goods_page)
    LinearLayout noGoodsPage;
    @BindView(R.id.iv_hot)
    ImageView ivHot;
    @BindView(R.id.sort_by_low)
    ImageView sortByLow;
    @BindView(R.id.sort_by_high)
    ImageView sortByHigh;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.ll_high)
    LinearLayout llHigh;
    @BindView(R.id.ll_low)
    LinearLayout llLow;
    /**
     * Reset to 0 together with pageNow, and set to pageNow when parsing fails.
     */
    int sortIndex;
    /**
     * Sort label currently colored pink; it must be non-null before highlightSortView runs, so
     * initView seeds it.
     */
    private TextView selectedSortView;
    /**
     * Sort code sent as sortmode: "1" overall, "3" price low to high, "4" price high to low, per
     * the cases in highlightSortView; starts at "1".
     */
    private String sortMode = "1";

    @Override
    public final void initView() {
        // Falls back to the "id" extra when "categoryId" is absent or empty.
        categoryId = getIntent().getStringExtra("categoryId");
        if (TextUtils.isEmpty(categoryId)) {
            categoryId = getIntent().getStringExtra("id");
        }
        // A missing extra gives -1, which loadPage treats like any value other than 1, so the id
        // is used as a category id.
        fromWhere = getIntent().getIntExtra("from_where", -1);
        tvMiddle.setText("品牌商品");
        refresh_pv_main = (PullToRefreshRecyclerView) findViewById(R.id.refresh_pv_main);
        // BOTH enables both pull-down and pull-up gestures on the list.
        refresh_pv_main.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView = refresh_pv_main.getRefreshableView();
        // Matches the default sortMode "1", so the first tap on another bar can gray out this
        // label.
        selectedSortView = sortByHot;

        // 设置recyclerview
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        RecyclerViewDecoration decoration = new RecyclerViewDecoration(
                (int) (getResources().getDimension(R.dimen.m10dp)));
        decoration.enableBottom(true);
        recyclerView.addItemDecoration(decoration);
        refresh_pv_main
                .setOnRefreshListener(new SecondSortsBrandRefreshListener(this));
    }

    @Override
    public final void initData() {
        // Loads whatever page pageNow holds: 0 on first start, and 0 again after reloadFirstPage.
        loadPage(pageNow);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_second_sorts;
    }

    void loadPage(final int p) {
        String url = null;
        // fromWhere 1 queries by brandid; every other value, including -1, queries by categoryid.
        // Example: fromWhere 1, categoryId "12", sortMode "3", p 0 ends the URL with
        // brandid/12/sortmode/3/pagenow/0.
        switch (fromWhere) {
            case 1:// 品牌id
                url = "https://203.0.113.10/ShopServer/index.php/Category/get_categoryproduct/brandid/"
                        + categoryId + "/sortmode/" + sortMode + "/pagenow/" + p;
                break;
            default:
                url = "https://203.0.113.10/ShopServer/index.php/Category/get_categoryproduct/categoryid/"
                        + categoryId + "/sortmode/" + sortMode + "/pagenow/" + p;
                break;
        }
        // loadPage changes no list state itself; the adapter, pageNow and the empty page are
        // updated only in handleProductsResponse and reloadFirstPage.
        AppUtils.get(url, new SecondSortsBrandRequestCallback(this));
    }

    // 处理商品列表请求结果，失败时回退页码
    void handleProductsResponse(String response) {
        // An empty response shows a toast. pageNow is left as it is.
        if (TextUtils.isEmpty(response)) {
            AppUtils.showToast(this, "数据请求失败");
        } else {
            brandEntity = JsonUtils.fromJson(response, SecondSortsBrandEntity.class);
            // A null entity counts as a failed page: pageNow goes back one (3 becomes 2, 0 stays
            // 0) and sortIndex copies it, with no toast.
            if (brandEntity == null) {
                if (pageNow > 0) {
                    pageNow--;
                }
                sortIndex = pageNow;
            } else {
                // The empty page is shown only when page 0 comes back empty, so an empty later
                // page leaves earlier items visible; any non-empty page hides it. This runs before
                // the status check, so it also applies to non-200 replies.
                if (brandEntity.getDatas().getProducts().size() == 0) {
                    if (pageNow == 0) {
                        noGoodsPage.setVisibility(View.VISIBLE);
                    }
                } else {
                    noGoodsPage.setVisibility(View.GONE);
                }
                // Only status "200" adds products; the first such page creates the adapter over
                // its list, and later pages are appended and the whole list is redrawn.
                if (brandEntity.getStatus().equals("200")) {
                    if (brandAdapter == null) {
                        brandAdapter = new SecondSortsBrandAapter(this, brandEntity.getDatas().getProducts());
                        recyclerView.setAdapter(brandAdapter);
                    } else {
                        brandAdapter.addProducts(brandEntity.getDatas().getProducts());
                        brandAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Any other status is treated as the end of the list: pageNow steps back one,
                    // not below 0, and a no-more-products toast is shown.
                    if (pageNow > 0) {
                        pageNow--;
                    }
                    AppUtils.showToast(this, "无更多产品");
                }
            }
        }
        // The pull indicator is closed whatever the body held.
        refresh_pv_main.onRefreshComplete();
    }


    @OnClick({R.id.iv_left})
    public void onViewClicked() {
        finish();
    }

    /**
     * Each bar sets sortMode before calling highlightSortView, because that method reads sortMode
     * to choose the icons. As written, ll_high maps to "4" with sortByPriceLow and ll_low maps to
     * "3" with sortByPriceHigh. Every tap then reloads from page 0.
     */
    @OnClick({R.id.ll_hot, R.id.ll_high, R.id.ll_low})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_hot:
                sortMode = "1";
                highlightSortView(sortByHot);
                break;
            case R.id.ll_high:
                sortMode = "4";
                highlightSortView(sortByPriceLow);
                break;
            case R.id.ll_low:
                sortMode = "3";
                highlightSortView(sortByPriceHigh);
                break;
        }
        reloadFirstPage();
    }


    /**
     * Colors the chosen label pink, grays the previous one unless it is the same view, then sets
     * the three indicator icons for the current sortMode; a sortMode other than "1", "3" or "4"
     * leaves the icons as they were.
     */
    private void highlightSortView(View view) {
        ((TextView) view).setTextColor(getResources().getColor(R.color.pink));
        if (selectedSortView != view) {
            selectedSortView.setTextColor(getResources().getColor(R.color.color_666666));
        }
        selectedSortView = ((TextView) view);
        switch (sortMode) {
            case "1": //综合
                ivHot.setBackgroundResource(R.drawable.hot1);
                sortByLow.setBackgroundResource(R.drawable.polygon10);
                sortByHigh.setBackgroundResource(R.drawable.polygon1);
                break;
            case "3": //价格从低到高
                ivHot.setBackgroundResource(R.drawable.hot0);
                sortByLow.setBackgroundResource(R.drawable.polygon10);
                sortByHigh.setBackgroundResource(R.drawable.polygon0);
                break;
            case "4"://价格从高到低
                ivHot.setBackgroundResource(R.drawable.hot0);
                sortByLow.setBackgroundResource(R.drawable.polygon2);
                sortByHigh.setBackgroundResource(R.drawable.polygon1);
                break;
        }
    }

    /**
     * Clears the adapter so the next successful page, which is appended, starts a fresh list;
     * before the first success there is no adapter and nothing to clear. It then requests page 0
     * through initData.
     */
    final void reloadFirstPage() {
        if (brandAdapter != null) {
            brandAdapter.clearProducts();
        }
        pageNow = 0;
        sortIndex = 0;
        initData();
    }
}
