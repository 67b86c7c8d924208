/*
 * Shows a product list for one listing, sorted by hot sales or by price, in a single-column grid
 * with pull-to-refresh. initView reads the launch extras and wires the views. initData builds a
 * GET path from those extras plus sortMode and pageNow. showProducts takes a response string,
 * parses it, creates or extends the adapter, and steps pageNow back when a page is missing or
 * short. Tapping a sort bar sets sortMode, restyles the bars, empties the list and requests page 0
 * again.
 */
package com.ixmevan.meirenyu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevan.meirenyu.Entity.BrandSortsEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.BrandSortsItemAdapter;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.custom.RecycleViewDivider;
import com.ixmevan.meirenyu.net.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 品牌排序
 */

public class BrandSortsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * titleView, rvContent and backButton are looked up with findViewById in initView rather than
     * bound by annotation.
     */
    TextView titleView;
    RecyclerView rvContent;
    private ImageView backButton;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;

    /**
     * Created on the first non-empty page and reused afterwards, so later pages and re-sorts go
     * through addItems on the same instance.
     */
    BrandSortsItemAdapter itemAdapter;

    /**
     * Launch extras read in initView; a missing extra stays null and Java string concatenation
     * then writes it as the text "null" in the path built by initData.
     */
    private String imgId;
    private String type;
    private String linkType;
    private String linkValue;
    private String pageIndex;
    private String className = getClass().getSimpleName();
    /**
     * Sent as the sortmode path segment; onViewClicked sets it to 1, 4 or 3 before calling
     * highlightSort, which picks the icons from it.
     */
    private int sortMode = 1;//排序方式 1：热销 3：价格高-底 4 ：价格低-高
    /**
     * Zero-based page sent as pagenow; showProducts steps it back by one, never below 0, whenever
     * a response gives no usable page or a short one.
     */
    int pageNow = 0;//第几页
    /**
     * Set to pageNow in showProducts as soon as a response string is non-empty, before any step
     * back, and reset to -1 with pageNow on a re-sort.
     */
    int loadedPage = -1;//加载完成的页
    /**
     * Sort label whose text is currently pink; highlightSort greys it when a different label is
     * chosen.
     */
    private TextView selectedSortView;

    @Override
    public final void initView() {
        Intent intent = getIntent();
        imgId = intent.getStringExtra("imgid");
        type = intent.getStringExtra("type");
        linkType = intent.getStringExtra("linktype");
        linkValue = intent.getStringExtra("linkvalue");
        pageIndex = intent.getStringExtra("pageindex");

        rvContent = findViewById(R.id.refresh_pv_main);
        backButton = findViewById(R.id.iv_left);
        titleView = findViewById(R.id.tv_middle);

        // Hot sort starts selected; sortByHot must already be bound here, because highlightSort
        // calls setTextColor on this field when another bar is picked.
        selectedSortView = sortByHot;

        // The divider thickness is the m10dp dimension converted to pixels, and a
        // GridLayoutManager with span count 1 lays the items out as a single column.
        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.m10dp), Color.GRAY);
        rvContent.addItemDecoration(divider);
        rvContent.setLayoutManager(new GridLayoutManager(this, 1));

        srLayout.a(new BrandSortsRefreshListener(this));
        srLayout.a(new BrandSortsLoadMoreListener(this));
        backButton.setOnClickListener(this);
    }

    @Override
    public final void initData() {
        String url;
        // Both paths are identical except that a non-null imgId adds a trailing imgid segment; for
        // example, sortMode 3 and pageNow 2 end the path with /sortmode/3/pagenow/2.
        if (imgId == null) {
            url = "https://203.0.113.10/MeiYuServer/index.php/Shop/IndexFirstAdvertise/get_list_params/" +
                    "first_index_id/" + pageIndex +
                    "/type/" + type +
                    "/linktype/" + linkType +
                    "/linkvalue/" + linkValue +
                    "/sortmode/" + sortMode +
                    "/pagenow/" + pageNow;
        } else {
            url = "https://203.0.113.10/MeiYuServer/index.php/Shop/IndexFirstAdvertise/get_list_params/" +
                    "first_index_id/" + pageIndex +
                    "/type/" + type +
                    "/linktype/" + linkType +
                    "/linkvalue/" + linkValue +
                    "/sortmode/" + sortMode +
                    "/pagenow/" + pageNow +
                    "/imgid/" + imgId;
        }
        AppUtils.get(url, new BrandSortsCallback(this));

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_brand_sorts;
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view given this listener in initView, so a click on it
        // closes the screen.
        finish();
    }

    /**
     * 解析并显示商品列表
     */
    void showProducts(String result) {
        // An empty or null response counts as a failed request, so the user sees a toast and
        // pageNow is stepped back. Every outcome in this method ends with e() and f() on srLayout,
        // and the short-page branch calls them twice.
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(this, "请求失败", Toast.LENGTH_SHORT).show();
            if (pageNow > 0) {
                pageNow--;
            }
            srLayout.e();
            srLayout.f();
        } else {
            BrandSortsEntity entity = JsonUtils.fromJson(result, BrandSortsEntity.class);
            // This is recorded even when the parsed entity turns out empty, so it marks the page
            // last answered rather than the last page that had items.
            loadedPage = pageNow;
            // A parse failure or a missing datas object is handled like an empty page, with no
            // toast.
            if (entity == null || entity.getDatas() == null) {
                if (pageNow > 0) {
                    pageNow--;
                }
                srLayout.e();
                srLayout.f();
            } else if (entity.getStatus().equals("200")) {
                // The title changes only when the response carries a category title; otherwise the
                // previous text stays.
                if (entity.getDatas().getCategory_info() != null
                        && entity.getDatas().getCategory_info().getCategorytitle() != null) {
                    titleView.setText(entity.getDatas().getCategory_info().getCategorytitle());
                }
                List<BrandSortsEntity.DatasBean.ProductInfoBean> productInfo = entity.getDatas().getProduct_info();
                if (productInfo != null && productInfo.size() != 0) {
                    //不足一页时没有更多数据
                    if (productInfo.size() < 10) {
                        // Worked case: if pageNow is 2 and the response holds 4 items, loadedPage
                        // becomes 2 and pageNow drops to 1, while the 4 items are still added
                        // below.
                        srLayout.e();
                        srLayout.f();
                        if (pageNow > 0) {
                            pageNow--;
                        }
                    }
                    // The first page creates the adapter and attaches it; every later page
                    // appends, and notifyDataSetChanged redraws the whole list.
                    if (itemAdapter == null) {
                        itemAdapter = new BrandSortsItemAdapter(this, productInfo);
                        rvContent.setAdapter(itemAdapter);
                    } else {
                        itemAdapter.addItems(productInfo);
                        itemAdapter.notifyDataSetChanged();
                    }
                    srLayout.e();
                    srLayout.f();
                } else {
                    // A successful response with no products is handled like a failed one, but
                    // without the toast.
                    if (pageNow > 0) {
                        pageNow--;
                    }
                    srLayout.e();
                    srLayout.f();
                }
            } else {
                // Any status other than "200" shows the same failure toast as an empty response.
                Toast.makeText(this, "请求失败", Toast.LENGTH_SHORT).show();
                if (pageNow > 0) {
                    pageNow--;
                }
                srLayout.e();
                srLayout.f();
            }
        }
    }


    /**
     * These annotated views are the three sort labels, their icons, and the three clickable bars
     * that call onViewClicked.
     */
    @BindView(R.id.sort_by_hot)
    TextView sortByHot;
    @BindView(R.id.sort_by_price_low)
    TextView sortByPriceLow;
    @BindView(R.id.sort_by_price_high)
    TextView sortByPriceHigh;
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

    @OnClick({R.id.ll_hot, R.id.ll_high, R.id.ll_low})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Mapping: ll_hot gives mode 1 with sortByHot, ll_high gives mode 4 with
            // sortByPriceLow, and ll_low gives mode 3 with sortByPriceHigh.
            case R.id.ll_hot: {
                sortMode = 1;
                highlightSort(sortByHot);
                break;
            }
            case R.id.ll_high: {
                sortMode = 4;
                highlightSort(sortByPriceLow);
                break;
            }
            case R.id.ll_low: {
                sortMode = 3;
                highlightSort(sortByPriceHigh);
                break;
            }
            default: {
                break;
            }
        }

        // The existing adapter is cleared rather than replaced, so the new page 0 arrives through
        // addItems; if there is no adapter yet, showProducts creates one.
        if (itemAdapter != null) itemAdapter.clearItems();
        // Both counters go back to their start values before initData, so the request asks for
        // page 0 under the new sortMode.
        pageNow = 0;
        loadedPage = -1;
        initData();
    }

    /**
     * 高亮排序按钮
     */
    private void highlightSort(View view) {
        ((TextView) view).setTextColor(getResources().getColor(R.color.pink));
        // The view must be a TextView. If the current label is chosen again, it stays pink instead
        // of being greyed straight after.
        if (selectedSortView != view) {
            selectedSortView.setTextColor(getResources().getColor(R.color.color_666666));
        }
        selectedSortView = (TextView) view;

        // The icons follow sortMode, not the view passed in, so callers must set sortMode first;
        // for mode 4, hot0, polygon2 and polygon1 are shown.
        switch (sortMode) {
            //热销
            case 1: {
                ivHot.setBackgroundResource(R.drawable.hot1);
                sortByLow.setBackgroundResource(R.drawable.polygon10);
                sortByHigh.setBackgroundResource(R.drawable.polygon1);
                break;
            }
            //价格高-地
            case 3: {
                ivHot.setBackgroundResource(R.drawable.hot0);
                sortByLow.setBackgroundResource(R.drawable.polygon10);
                sortByHigh.setBackgroundResource(R.drawable.polygon0);
                break;
            }
            //价格地-高
            case 4: {
                ivHot.setBackgroundResource(R.drawable.hot0);
                sortByLow.setBackgroundResource(R.drawable.polygon2);
                sortByHigh.setBackgroundResource(R.drawable.polygon1);
                break;
            }
            // Any other mode leaves the icons as they were.
            default: {
                break;
            }
        }
    }
}
