/*
 * Builds the home page inside a pull-to-refresh scroll view and fills it from one server answer.
 * init sets up the views once, and request sends a GET with a callback built on this fragment.
 * processUI parses the answer and binds the banner carousel with its dots, the limited-time
 * section and the recommended grid; resetLimited rebinds only the limited section. The limited
 * section drives two handlers from the same remaining time, and each rebind and onDestroy drop
 * their pending messages first. Banner and recommend taps are resolved by index into the banners
 * and recommends lists.
 */
package com.ixmevan.meirenyu.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshCustomScrollView;
import com.ixmevan.meirenyu.Entity.IndexPageEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.LimiedGoodAdapter;
import com.ixmevan.meirenyu.activity.Adapter.RecommendAdapter;
import com.ixmevan.meirenyu.activity.BoutiqueRecommendActivity;
import com.ixmevan.meirenyu.activity.BrandActivity;
import com.ixmevan.meirenyu.activity.CoupunCentreActivity;
import com.ixmevan.meirenyu.activity.DisCountActivity;
import com.ixmevan.meirenyu.activity.GroupBookingListActivity;
import com.ixmevan.meirenyu.activity.LimitedPurchaseActivity;
import com.ixmevan.meirenyu.activity.LuxuryProucetsActivity;
import com.ixmevan.meirenyu.activity.NewArrivalActivity;
import com.ixmevan.meirenyu.activity.PageFiveSecondaryActivity;
import com.ixmevan.meirenyu.activity.TrialCenterActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.countdown.ClockHandler;
import com.ixmevan.meirenyu.countdown.CountdownHandler;
import com.ixmevan.meirenyu.net.AppUtils;
import com.jalredor.viewpager.LoopViewPagerContainer;
import com.jalredor.viewpager.bean.PagerItem;
import com.jalredor.viewpager.model.BannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：轮播图、各专题入口、限时抢购（倒计时与商品）和精品推荐。
 */
public class IndexPageFragment extends BaseFragment implements View.OnClickListener {

    /** The entry grid: each text entry and the screen it opens. */
    private static final int[] ENTRY_IDS = {R.id.tv_entry_new_arrival, R.id.tv_entry_discount,
            R.id.tv_entry_boutique, R.id.tv_entry_brand, R.id.tv_entry_luxury, R.id.tv_entry_page_five,
            R.id.tv_entry_coupon_centre, R.id.tv_entry_group_booking, R.id.tv_entry_trial_centre};
    /**
     * Parallel to ENTRY_IDS: onClick opens ENTRY_SCREENS[i] for the view whose id is ENTRY_IDS[i],
     * so both arrays must keep the same length and order.
     */
    private static final Class<?>[] ENTRY_SCREENS = {NewArrivalActivity.class, DisCountActivity.class,
            BoutiqueRecommendActivity.class, BrandActivity.class, LuxuryProucetsActivity.class,
            PageFiveSecondaryActivity.class, CoupunCentreActivity.class, GroupBookingListActivity.class,
            TrialCenterActivity.class};

    PullToRefreshCustomScrollView sv_main;
    private LoopViewPagerContainer bannerView;
    private LinearLayout pointLayout;
    private TextView hhMmSsView;
    private RecyclerView limitedView;
    private RecyclerView recommendView;
    private LimiedGoodAdapter limitedAdapter;
    private RecommendAdapter recommendAdapter;
    private IndexPageChangeListener pageChangeListener;

    /**
     * Package-visible because the click listeners read them by position: a banner tap uses
     * banners.get(index) and a recommend tap uses recommends.get(position), so these lists must
     * match what the views show.
     */
    List<IndexPageEntity.DatasBean.BannerBean> banners;
    List<IndexPageEntity.DatasBean.AppFirstRecommendBean> recommends;

    /** Shows the time left of the running limited-time slot. */
    CountdownHandler limitedTimeBuyCounter;
    /** Counts the same seconds down and reloads the limited goods when the slot ends. */
    ClockHandler limitedTimeRefreshHandler;
    /** True when the next answer only refreshes the limited goods. */
    boolean isRefreshLimitedGoods;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_index_page;
    }

    @Override
    public void init() {
        // The root view is kept between view re-creations, so it is set up once.
        if (sv_main != null) {
            return;
        }
        sv_main = (PullToRefreshCustomScrollView) mRootView.findViewById(R.id.sv_main);
        sv_main.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        sv_main.setOnRefreshListener(new IndexRefreshListener(this));

        // Passing the parent lets the content's layout params come from its XML, while
        // attachToRoot false leaves the adding to the next line.
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.index_page_content,
                sv_main.getRefreshableView(), false);
        sv_main.getRefreshableView().addView(content);

        bannerView = (LoopViewPagerContainer) content.findViewById(R.id.lvp_banner);
        bannerView.setOnLoadItemViewListener(new IndexPageBannerLoader(this));
        bannerView.setOnBannerItemClickListener(new IndexBannerClickListener(this));
        // The carousel is half as tall as the screen is wide, a 2:1 frame: on a 1080 px wide
        // screen it is 540 px tall.
        bannerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                AppUtils.getScreenWidth(getActivity()) / 2));
        pointLayout = (LinearLayout) content.findViewById(R.id.ll_points);
        for (int id : ENTRY_IDS) {
            content.findViewById(id).setOnClickListener(this);
        }

        hhMmSsView = (TextView) content.findViewById(R.id.tv_hh_mm_ss);
        content.findViewById(R.id.tv_limited_more).setOnClickListener(this);
        limitedView = (RecyclerView) content.findViewById(R.id.rv_limited);
        limitedView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off on both lists so that scrolling is left to the outer
        // pull-to-refresh view.
        limitedView.setNestedScrollingEnabled(false);

        recommendView = (RecyclerView) content.findViewById(R.id.rv_recommend);
        // The recommended grid has three columns.
        recommendView.setLayoutManager(new NonScrollGridLayoutManager(this, getActivity(), 3));
        recommendView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void request() {
        AppUtils.get("https://203.0.113.10/AppServer/index.php/" + "Shop/IndexFirstAdvertise/get_index_params",
                new IndexPageRequestCallback(this));
    }

    /**
     * 解析首页数据并刷新整个页面
     */
    final void processUI(String response) {
        // The pull gesture is finished before parsing, so the spinner stops on failed answers too.
        sv_main.onRefreshComplete();
        IndexPageEntity entity = JsonUtils.fromJson(response, IndexPageEntity.class);
        // Anything other than a parsed entity with status "200" and data shows the empty state.
        // The banners, goods and recommends already shown stay as they were.
        if (entity == null || !"200".equals(entity.getStatus()) || entity.getDatas() == null) {
            showEmpty();
            return;
        }
        stopLoading();
        hasLoadedData = true;
        IndexPageEntity.DatasBean datas = entity.getDatas();
        bindBanner(datas.getBanner());
        bindLimited(datas.getLimited());

        recommends = datas.getApp_first_recommend();
        // The grid adapter is built on the first good answer; later answers swap its items and
        // notify, so the click listener is attached only once.
        if (recommendAdapter == null) {
            recommendAdapter = new RecommendAdapter(getActivity(), recommends);
            recommendAdapter.setOnItemClickListener(new IndexRecommendClickListener(this));
            recommendView.setAdapter(recommendAdapter);
        } else {
            recommendAdapter.setItems(recommends);
            recommendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 限时抢购场次结束后只刷新限时商品
     */
    final void resetLimited(String response) {
        sv_main.onRefreshComplete();
        // The flag is cleared before parsing, so a failed answer also ends the limited-only mode;
        // in that case nothing is rebound and the shown goods stay.
        isRefreshLimitedGoods = false;
        IndexPageEntity entity = JsonUtils.fromJson(response, IndexPageEntity.class);
        if (entity != null && "200".equals(entity.getStatus()) && entity.getDatas() != null) {
            bindLimited(entity.getDatas().getLimited());
        }
    }

    private void bindBanner(List<IndexPageEntity.DatasBean.BannerBean> banners) {
        this.banners = banners;
        // Old dots are removed first, so a shorter banner list leaves no extra dots behind, and an
        // empty list leaves none at all.
        pointLayout.removeAllViews();
        // setLoopData refuses an empty list, so without banners the carousel is hidden.
        if (banners == null || banners.isEmpty()) {
            bannerView.setVisibility(View.GONE);
            return;
        }
        bannerView.setVisibility(View.VISIBLE);
        ArrayList<BannerInfo> bannerInfos = new ArrayList<>();
        // One dot per banner, in banner order: each is a square twice this dimension across, with
        // a margin of this dimension on the left and on the right.
        int pointSize = (int) getResources().getDimension(R.dimen.m5dp);
        for (IndexPageEntity.DatasBean.BannerBean banner : banners) {
            bannerInfos.add(new BannerInfo<>(new PagerItem<>(banner.getImgurl())));
            ImageView point = new ImageView(getActivity());
            point.setImageResource(R.drawable.index_point);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pointSize * 2, pointSize * 2);
            params.setMargins(pointSize, 0, pointSize, 0);
            pointLayout.addView(point, params);
        }
        // The previous page listener is removed before a new one sized to the new list is added,
        // so only one listener moves the dots.
        if (pageChangeListener != null) {
            bannerView.getLoopViewPager().removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new IndexPageChangeListener(this, banners.size());
        bannerView.addOnPageChangeListener(pageChangeListener);
        bannerView.setLoopData(bannerInfos);
        // The dots start on the first banner.
        setPointSelect(0);
    }

    private void bindLimited(IndexPageEntity.DatasBean.LimitedBean limited) {
        // Pending ticks of the previous slot are dropped first, even when the new answer has no
        // limited section, so an old countdown cannot keep writing the label or trigger a reload.
        if (limitedTimeBuyCounter != null) {
            limitedTimeBuyCounter.removeCallbacksAndMessages(null);
        }
        if (limitedTimeRefreshHandler != null) {
            limitedTimeRefreshHandler.removeCallbacksAndMessages(null);
        }
        if (limited == null) {
            return;
        }
        if (limited.getProduct() != null) {
            if (limitedAdapter == null) {
                // The adapter gets its own copy of the product list, so the later clearProducts
                // and addProducts calls do not change the parsed entity.
                limitedAdapter = new LimiedGoodAdapter(getActivity(), new ArrayList<>(limited.getProduct()));
                limitedView.setAdapter(limitedAdapter);
            } else {
                limitedAdapter.clearProducts();
                limitedAdapter.addProducts(limited.getProduct());
                limitedAdapter.notifyDataSetChanged();
            }
            // The running slot: goods show their sale price and a buy or sold-out button.
            limitedAdapter.setState(1);
        }
        if (limited.getTime() != null) {
            if (limitedTimeBuyCounter == null) {
                limitedTimeBuyCounter = new CountdownHandler(this);
            }
            limitedTimeBuyCounter.startCountdown(limited.getTime());
            if (limitedTimeRefreshHandler == null) {
                limitedTimeRefreshHandler = new ClockHandler();
                limitedTimeRefreshHandler.setListener(new IndexLimitedTimeListener(this));
            }
            // Message what 2 carries the remaining time as a Long parsed from the same string the
            // label countdown got. A time string that is not a whole number throws
            // NumberFormatException here.
            limitedTimeRefreshHandler.obtainMessage(2, Long.valueOf(limited.getTime())).sendToTarget();
        }
    }

    /**
     * 选中第position个轮播圆点
     */
    final void setPointSelect(int position) {
        // Marks only the dot at position; a position outside the range of dots leaves every dot
        // unselected.
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            pointLayout.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * 限时抢购剩余时间，格式 HH:mm:ss
     */
    public final void setHhMmSs(String hhMmSs) {
        hhMmSsView.setText(hhMmSs);
    }

    @Override
    public void onClick(View v) {
        // The more button and the grid entries share this listener; the entries are matched by id
        // against ENTRY_IDS.
        if (v.getId() == R.id.tv_limited_more) {
            startActivity(new Intent(getActivity(), LimitedPurchaseActivity.class));
        }
        for (int i = 0; i < ENTRY_IDS.length; i++) {
            if (v.getId() == ENTRY_IDS[i]) {
                startActivity(new Intent(getActivity(), ENTRY_SCREENS[i]));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdowns so no message reaches the fragment after it is gone.
        if (limitedTimeBuyCounter != null) {
            limitedTimeBuyCounter.removeCallbacksAndMessages(null);
        }
        if (limitedTimeRefreshHandler != null) {
            limitedTimeRefreshHandler.removeCallbacksAndMessages(null);
        }
    }
}
