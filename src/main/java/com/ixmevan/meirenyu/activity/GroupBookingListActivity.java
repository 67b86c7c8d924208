/*
 * Shows a paged list of group-buy products with a sort bar. initView builds the loading overlay
 * and a pull-to-refresh vertical list, and initData sends a GET whose URL carries sortMode and
 * currentPage. showGroupList parses a response body and either appends products to the adapter or
 * shows an empty state, stepping currentPage back when a page is empty, failed or short.
 * currentPage, lastLoadedPage, sortMode and adapter are shared across these steps. A sort click,
 * and every onResume after the first, clears the adapter, resets currentPage to 1 and fetches
 * again.
 */
package com.ixmevan.meirenyu.activity;

import android.os.Handler;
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

import com.ixmevan.meirenyu.Entity.GroupBookingListEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.GroupListItemAdpter;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.custom.RecycleViewDivider;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.LoadingView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class GroupBookingListActivity extends BaseActivity {

	@BindView(R.id.iv_left)
	ImageView ivLeft;
	@BindView(R.id.tv_middle)
	TextView tvMiddle;
	@BindView(R.id.content_container)
	FrameLayout content_container;
	@BindView(R.id.refresh_pv_main)
	PullToRefreshRecyclerView refreshPvMain;
	RecyclerView recyclerView;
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
	private String TAG=getClass().getSimpleName();
	/**
	 * One-based page number sent in the URL; lowered again when a page brings nothing new, so the
	 * next pull asks for the same page.
	 */
	int currentPage=1;
	/**
	 * Set to currentPage on each status "200" response, and set to -1 when the sort changes.
	 */
	int lastLoadedPage;
	LoadingView loadingView;
	GroupListItemAdpter adapter;
	GroupBookingListEntity listEntity;
	/**
	 * Sort value sent to the server; the clicks set only 1, 3 or 4, and selectSortView picks its
	 * icons from it.
	 */
	private int sortMode=1;
	/**
	 * False until the first onResume ends, so that first resume does not fetch; each later resume
	 * clears the list and fetches page 1 again.
	 */
	private boolean hasResumed;
	@Override
	public void initView() {
		loadingView =new LoadingView(this);
		LoadingView attachedView = loadingView.attachTo(content_container);
		attachedView.retryListener = new GroupBookingListLoadingListener(this);
		attachedView.initView();
		tvMiddle.setText("拼团商品");
		refreshPvMain= (PullToRefreshRecyclerView) findViewById(R.id.refresh_pv_main);
		// BOTH lets the list respond to both a pull-down and a pull-up gesture.
		refreshPvMain.setMode(PullToRefreshBase.Mode.BOTH);
		recyclerView=refreshPvMain.getRefreshableView();
		// Gives selectSortView a previous label to reset; if this were null, the first click on a
		// row other than hot would throw when recolouring it.
		selectedSortView=sortByHot;
		LinearLayoutManager layoutManager = new LinearLayoutManager(this,
				LinearLayoutManager.VERTICAL, false);
		// Puts a divider of m10dp thickness in gray_bg colour between rows.
		RecycleViewDivider itemDecoration=new RecycleViewDivider(this,
				LinearLayoutManager.VERTICAL,(int)this.getResources().getDimension(R.dimen.m10dp),getResources().getColor(R.color.gray_bg));
		recyclerView.addItemDecoration(itemDecoration);
		recyclerView.setLayoutManager(layoutManager);
		refreshPvMain.setOnRefreshListener(new GroupBookingListRefreshListener(this));
	}

	Handler  handler= new GroupBookingListRefreshHandler(this);
	@Override
	public void initData() {
		// With sortMode 1 and currentPage 2 the path ends in /sortmode/1/pagenow/2.
		AppUtils.get("https://203.0.113.10/AppServer/index.php/IndexSecondAdvertise/get_teambuylist/sortmode/"
				+ sortMode + "/pagenow/"+this.currentPage, new GroupBookingListCallback(this));
	}

	/**
	 * An empty body shows the empty state on page 1 and steps back a later page. Otherwise the
	 * body is parsed, and only status "200" adds products or shows the no-goods page. The
	 * pull-to-refresh spinner is stopped on each path.
	 */
	void showGroupList(String response) {
		if (TextUtils.isEmpty(response)) {
			if (currentPage == 1) {
				loadingView.setState(LoadingState.STATE_EMPTY);
			}
			if (currentPage > 1) {
				currentPage--;
			}
			refreshPvMain.onRefreshComplete();
		} else {
			listEntity = JsonUtils.fromJson(response, GroupBookingListEntity.class);
			if (listEntity.getStatus().equals("200")) {
				// Recorded before the product list is checked, so a status "200" response with no
				// products still counts as loaded.
				lastLoadedPage = currentPage;
				if (listEntity.getDatas().getProducts() != null && listEntity.getDatas().getProducts().size() != 0) {
					noGoodsPage.setVisibility(View.GONE);
					// a page with fewer than 10 items steps the page back: the next pull finds it loaded and asks no more
					if (listEntity.getDatas().getProducts().size() < 10 && currentPage > 1) {
						currentPage--;
					}
					// The first non-empty page creates and installs the adapter. Later pages,
					// including those after a sort change or resume has cleared it, are appended
					// to the same adapter.
					if (adapter == null) {
						adapter = new GroupListItemAdpter(this, listEntity.getDatas().getProducts());
						recyclerView.setAdapter(adapter);
					} else {
						adapter.addProducts(listEntity.getDatas().getProducts());
						adapter.notifyDataSetChanged();
					}
				} else {
					// An empty list on page 1 shows the no-goods page; on page 3 it sets
					// currentPage back to 2.
					if (currentPage == 1) {
						noGoodsPage.setVisibility(View.VISIBLE);
					}
					if (currentPage > 1) {
						currentPage--;
					}
					refreshPvMain.onRefreshComplete();
				}
				// The loading overlay is dismissed after any status "200" response, even one with
				// no products.
				loadingView.setState(LoadingState.STATE_DISMISS);
			} else {
				// A status other than "200" is treated like an empty body.
				if (currentPage == 1) {
					loadingView.setState(LoadingState.STATE_EMPTY);
				}
				if (currentPage > 1) {
					currentPage--;
				}
			}
			refreshPvMain.onRefreshComplete();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_group_booking_list;
	}

	@Override
	protected void onResume() {
		super.onResume();
			if (hasResumed) {
				if(this.adapter!=null){
					this.adapter.clearProducts();
				}
				this.currentPage=1;
				this.initData();
			}
		hasResumed=true;
	}

	@OnClick(R.id.iv_left)
	public void onViewClicked() {
		finish();
	}

	@OnClick({ R.id.ll_hot, R.id.ll_high, R.id.ll_low })
	public void onViewClicked(View view) {
		// Maps each sort row to a mode: ll_hot gives 1, ll_high gives 4, ll_low gives 3.
		switch (view.getId()) {
			case R.id.ll_hot:
				sortMode = 1;
				selectSortView(sortByHot);
				break;
			case R.id.ll_high:
				sortMode = 4;
				selectSortView(sortByPriceLow);
				break;
			case R.id.ll_low:
				sortMode = 3;
				selectSortView(sortByPriceHigh);
				break;
		}
		if(this.adapter!=null){
			adapter.clearProducts();
		}
		this.currentPage=1;
		// -1 matches no real page, so no page from the old sort counts as loaded.
		this.lastLoadedPage=-1;
		this.initData();
	}

	private TextView selectedSortView;
	/**
	 * Colours the clicked label pink and turns the previous one back to grey. It then sets the
	 * three icons from sortMode, so sortMode must be assigned before this is called.
	 */
	private void selectSortView(View view) {
		((TextView)view).setTextColor(getResources().getColor(R.color.pink));
		if(selectedSortView!=view){
			selectedSortView.setTextColor(getResources().getColor(R.color.color_666666));
		}
		selectedSortView = (TextView) view;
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
}
