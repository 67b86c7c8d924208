/*
 * Shows a two-column product grid with sort tabs, in one of two modes: a store page when
 * from_where is 1, or a list with advertise parameters for any other value. initView reads the
 * intent extras and builds the first URL. initData sends a GET for the current url with a
 * MerchantCallback. handleResponse takes a response body and either creates the adapter or appends
 * to it. The fields page, lastPage, sortMode, sortType and url are shared state. A sort tap resets
 * the page and the list, then rebuilds the URL and fetches again. A failed or empty response steps
 * page back by one, never below 0.
 */
package com.ixmevan.meirenyu.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevan.meirenyu.Entity.MerchantResponseEntiry;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.MerchantAdapter;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.custom.GridSpacingItemDecoration;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MerchantActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.banner_bg)
    ImageView bannerBg;
    @BindView(R.id.app_layout)
    AppBarLayout appLayout;
    @BindView(R.id.sort_by_hot)
    TextView sortByHot;
    @BindView(R.id.sort_by_price_low)
    TextView sortByPriceLow;
    @BindView(R.id.sort_by_price_high)
    TextView sortByPriceHigh;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    private ImageView backButton;
    TextView titleView;
    @BindView(R.id.no_data_page)
    TextView noDataPage;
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
    private String pageIndex;
    String tag = this.getClass().getSimpleName();
    private String imgId;
    private String type;
    private String linkType;
    private String linkValue;
    private int sortMode = 1;//1:热度，3、4:价格排序
    /**
     * Rebuilt by buildUrl whenever page or sort changes; initData sends whatever it holds at that
     * moment.
     */
    private String url = "";//生成的网址
    RecyclerView recyclerView;

    MerchantAdapter adapter;

    private int statusHeight;

    /**
     * Pages count from 0. lastPage holds the page of the last handled response, with -1 meaning
     * none yet.
     */
    int page = 0;
    int lastPage = -1;
    /**
     * 1 selects the store endpoint and store fields; any other value, including the -1 default,
     * selects the list endpoint.
     */
    int fromWhere;

    private TextView selectedSort;
    /**
     * Always set together with sortMode in onViewClicked: 0 goes with 1, 1 with 4, and 2 with 3.
     */
    private int sortType=0;//0,1,2

    /**
     * Icons are picked from the current sortMode, so callers set sortMode first. selectedSort must
     * already be non-null; initView sets it to sortByHot.
     */
    private void selectSort(View vSort) {
        ((TextView) vSort).setTextColor(getResources().getColor(R.color.pink));

        // The previous label is reset only when it differs, so tapping the same tab again keeps it
        // pink.
        if (selectedSort!=vSort){selectedSort.setTextColor(getResources().getColor(R.color.color_666666));}
        selectedSort=(TextView) vSort;
        switch (sortMode){
            case 1:
                ivHot.setBackgroundResource(R.drawable.hot1);
                sortByLow.setBackgroundResource(R.drawable.polygon10);
                sortByHigh.setBackgroundResource(R.drawable.polygon1);
                break;
            case 3:
                ivHot.setBackgroundResource(R.drawable.hot0);
                sortByLow.setBackgroundResource(R.drawable.polygon10);
                sortByHigh.setBackgroundResource(R.drawable.polygon0);
                break;
            case 4:
                ivHot.setBackgroundResource(R.drawable.hot0);
                sortByLow.setBackgroundResource(R.drawable.polygon2);
                sortByHigh.setBackgroundResource(R.drawable.polygon1);
                break;
        }
    }

    //处理列表请求的返回结果
    void handleResponse(String result) {
        // A null or empty body counts as failure. page steps back so the next load asks for the
        // same page again, for example from 2 to 1, while page 0 stays at 0.
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(this, "请求失败", Toast.LENGTH_SHORT).show();
            srLayout.e();
            srLayout.f();
            if (page > 0) {
                page--;
            }
        } else {
            MerchantResponseEntiry entity = JsonUtils.fromJson(result, MerchantResponseEntiry.class);
            // Store pages read getProduct_list, title and bgimage. Other lists read
            // getProduct_info, storetitle and imgurl.
            if (fromWhere == 1) {
                // Recorded before the data is checked, so lastPage follows this response even when
                // its data is missing.
                lastPage = page;
                if (entity == null || entity.getDatas() == null) {
                    if (page > 0) {
                        page--;
                    }
                    srLayout.e();
                    srLayout.f();
                } else {
                    // Only the status text 200 counts as success. On the store path any other
                    // status just steps page back, with no toast.
                    if (entity.getStatus().equals("200")) {
                        if (entity.getDatas().getStore_info() != null) {
                            if (!TextUtils.isEmpty(entity.getDatas().getStore_info().getTitle())) {
                                titleView.setText(entity.getDatas().getStore_info().getTitle());
                            }
                            Glide.with(this).load(entity.getDatas().getStore_info().getBgimage())
                                    .apply(AppUtils.getImageOptions()).into(bannerBg);
                        }
                        List<MerchantResponseEntiry.DatasBean.ProductInfoBean> productList = entity.getDatas()
                                .getProduct_list();
                        // An empty first page shows the placeholder. An empty later page only
                        // steps page back, so the items already shown stay.
                        if (productList == null || productList.size() == 0) {
                            if (page == 0) {
                                noDataPage.setVisibility(View.VISIBLE);
                            }
                            if (page > 0) {
                                page--;
                            }
                            srLayout.e();
                            srLayout.f();
                            return;
                        }
                        // The adapter is created on the first non-empty response. After that,
                        // items are appended, so pages build up until a sort tap clears them.
                        if (adapter == null) {
                            adapter = new MerchantAdapter(this);
                            adapter.setState(fromWhere);
                            adapter.addData(productList);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.addData(productList);
                            adapter.notifyDataSetChanged();
                        }
                    } else if (page > 0) {
                        page--;
                    }
                    srLayout.e();
                    srLayout.f();
                }
            } else {
                lastPage = page;
                if (entity == null || entity.getDatas() == null) {
                    if (page > 0) {
                        page--;
                    }
                    srLayout.e();
                    srLayout.f();
                } else {
                    if (entity.getStatus().equals("200")) {
                        if (entity.getDatas().getStore_info() != null
                                && entity.getDatas().getStore_info().getStoretitle() != null) {
                            titleView.setText(entity.getDatas().getStore_info().getStoretitle());
                        }
                        List<MerchantResponseEntiry.DatasBean.ProductInfoBean> productInfo = entity.getDatas()
                                .getProduct_info();
                        if (productInfo == null || productInfo.size() == 0) {
                            if (page == 0) {
                                noDataPage.setVisibility(View.VISIBLE);
                            }
                            if (page > 0) {
                                page--;
                            }
                            srLayout.e();
                            srLayout.f();
                            return;
                        }
                        // Fewer than 10 items steps page back while still appending them. For
                        // example, 7 items on page 3 sets page to 2 and adds all 7.
                        if (productInfo.size() < 10) {
                            srLayout.f();
                            if (page > 0) {
                                page--;
                            }
                        }
                        if (adapter == null) {
                            adapter = new MerchantAdapter(this);
                            adapter.setState(fromWhere);
                            adapter.addData(productInfo);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.addData(productInfo);
                            adapter.notifyDataSetChanged();
                        }
                        // The banner is loaded only after the list update, and only when store
                        // info is present.
                        if (entity.getDatas().getStore_info() != null) {
                            Glide.with(this).load(entity.getDatas().getStore_info().getImgurl())
                                    .apply(AppUtils.getImageOptions()).into(bannerBg);
                        }
                    } else {
                        // Unlike the store path, a non-200 status here also shows a failure toast.
                        Toast.makeText(this, "请求失败", Toast.LENGTH_SHORT).show();
                        if (page > 0) {
                            page--;
                        }
                    }
                    srLayout.e();
                    srLayout.f();
                }
            }
        }
    }

    /**
     * Only the store URL uses sortType and linkValue. The list URL uses sortMode with all list
     * parameters and adds imgid only when that extra was given. A missing string extra is
     * concatenated as the text null.
     */
    final void buildUrl() {
        switch (fromWhere) {
            case 1:
                url = "https://203.0.113.10/AppServer/index.php/ShopStore/get_store_page/id/" + this.linkValue
                        + "/sort/" + sortType + "/current_page/" + page;
                break;
            default:
                if (imgId == null) {
                    url = "https://203.0.113.10/AppServer/index.php/Shop/IndexFirstAdvertise/get_list_params/first_index_id/" +
                            pageIndex + "/type/" + type + "/linktype/" + linkType + "/linkvalue/" + linkValue + "/sortmode/" + sortMode + "/pagenow/" + page;
                } else {
                    url = "https://203.0.113.10/AppServer/index.php/Shop/IndexFirstAdvertise/get_list_params/first_index_id/" +
                            pageIndex + "/type/" + type + "/linktype/" + linkType + "/linkvalue/" + linkValue + "/sortmode/" + sortMode + "/pagenow/" + page +
                            "/imgid/" + imgId;
                }
                break;
        }
    }

    @Override
    public final void initView() {
        // The app bar is later sized to half this value; for example, 800 gives 400 px.
        statusHeight = AppUtils.getStatusHeight(this);
        imgId = getIntent().getStringExtra("imgid");
        type = getIntent().getStringExtra("type");
        linkType = getIntent().getStringExtra("linktype");
        linkValue = getIntent().getStringExtra("linkvalue");
        pageIndex = getIntent().getStringExtra("pageindex");
        // Defaults to -1 when the extra is absent, which falls into the list branch of buildUrl.
        fromWhere = getIntent().getIntExtra("from_where", -1);
        // The first URL uses page 0 with the defaults sortMode 1 and sortType 0, matching the hot
        // tab chosen just below.
        buildUrl();
        selectedSort=sortByHot;
        recyclerView = (RecyclerView) findViewById(R.id.refresh_pv_main);
        backButton = (ImageView) findViewById(R.id.iv_left);
        titleView = (TextView) findViewById(R.id.tv_middle);

        appLayout.setLayoutParams(new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight / 2));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The spacing decoration's column count matches the GridLayoutManager's 2 columns.
        RecyclerView.ItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(2, (int) getResources().getDimension(R.dimen.m10dp), true);

        srLayout.a(new MerchantRefreshListener(this));
        srLayout.a(new MerchantLoadMoreListener(this));

        recyclerView.addItemDecoration(spacingItemDecoration);

        backButton.setOnClickListener(this);

    }

    @Override
    public final void initData() {
        // Sends the URL as it stands, so buildUrl must run first after page or sort changes, as
        // onViewClicked does.
        AppUtils.get(url, new MerchantCallback(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_merchant;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * As written, ll_high sets sortMode 4 and highlights sortByPriceLow, and ll_low sets sortMode
     * 3 and highlights sortByPriceHigh.
     */
    @OnClick({R.id.ll_hot, R.id.ll_high, R.id.ll_low})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_hot:
                sortMode = 1;
                sortType=0;
                selectSort(sortByHot);
                break;
            case R.id.ll_high:
                sortType=1;
                sortMode=4;
                selectSort(sortByPriceLow);
                break;
            case R.id.ll_low:
                sortType=2;
                sortMode = 3;
                selectSort(sortByPriceHigh);
                break;
        }
        // Clearing the items and setting page to 0 and lastPage to -1 makes the next response
        // start a fresh list.
        if (adapter != null) {
            adapter.clearData();
        }
        page = 0;
        lastPage=-1;
        buildUrl();
        initData();
    }
}
