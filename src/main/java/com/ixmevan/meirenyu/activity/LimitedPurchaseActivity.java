/*
 * Shows a limited-time purchase screen. One request fetches a list of entries (ins). onDataLoaded
 * parses it, sizes the header, loads the banner and builds one limitedPurchaseFragment per entry.
 * TabPagerAdapter serves those fragments to a ViewPager linked to the TabLayout. populateTabs then
 * gives each tab a custom view with the entry's display time and status, and starts a countdown
 * for the entry whose typecode is 2. onRefreshResult re-parses a later response, points the
 * selected fragment at its entry again and refreshes the tab views in place.
 */
package com.ixmevan.meirenyu.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmevan.meirenyu.Entity.LimitedPurchaseEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.countdown.ClockHandler;
import com.ixmevan.meirenyu.fragment.limitedPurchaseFragment;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.LoadingView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class LimitedPurchaseActivity extends FragmentActivity {
    private final String TAG = getClass().getSimpleName();
    /**
     * At most one ClockHandler is live at a time: startCountdown clears the old handler's queued
     * messages before replacing it, and onDestroy clears the last one.
     */
    private ClockHandler countdownHandler;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.banner_bg)
    ImageView bannerBg;
    @BindView(R.id.brand_tab)
    TabLayout tab;
    @BindView(R.id.vp_index)
    ViewPager vp_index;
    @BindView(R.id.brand_coordinator)
    CoordinatorLayout brandCoordinator;
    @BindView(R.id.content_container)
    FrameLayout content_container;
    @BindView(R.id.app_layout)
    AppBarLayout appBarLayout;
    /**
     * onDataLoaded fills this list, one fragment per ins entry in order, and TabPagerAdapter reads
     * it live, so fragment i, tab i and ins entry i line up.
     */
    ArrayList<limitedPurchaseFragment> fragments = new ArrayList<>();
    LimitedPurchaseEntity purchaseEntity;
    TabPagerAdapter pagerAdapter;
    LoadingView loadingView;
    int screenWidth;
    boolean loaded;
    //存储推送的时间，可能会有重复
    private ArrayList<String> postTimes = new ArrayList<>();
    /**
     * Index of the ins entry whose typecode is 2. It stays -1 if there is none; with several such
     * entries, the last one wins.
     */
    int selectedSate = -1;
    /**
     * onRefreshResult uses this as an index into both fragments and ins, so it must hold a valid
     * tab index before a refresh result arrives; at -1 the list lookup throws.
     */
    int currentSelctedState = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_rebate);
        ButterKnife.bind(this);
        tvMiddle.setText("限时购");
        screenWidth = AppUtils.getScreenWidth(this);
        loadingView = new LoadingView(this);
        // The overlay is attached and given its retry listener before loadData, so it exists by
        // the time onDataLoaded sets its state.
        LoadingView attachedView = loadingView.attachTo(content_container);
        attachedView.retryListener = new LimitedPurchaseLoadingListener(this);
        attachedView.initView();
        loadData();
    }

    public final void loadData() {
        String url = "https://203.0.113.10/api/index.php/" + "IndexFirstAdvertise/get_limitedtime_params";
        AppUtils.get(url, new LimitedPurchaseCallback(this));
    }

    /**
     * Parses the JSON into purchaseEntity. If fromJson returns null, only the empty state is shown
     * and no tabs or fragments are built.
     */
    static void onDataLoaded(LimitedPurchaseActivity activity, String json) {
        activity.purchaseEntity = JsonUtils.fromJson(json, LimitedPurchaseEntity.class);
        if (activity.purchaseEntity == null) {
            activity.loadingView.setState(LoadingState.STATE_EMPTY);
        } else {
            activity.loadingView.setState(LoadingState.STATE_DISMISS);
            // With itemCount 2 and isTab false, the app bar gets MATCH_PARENT width and a height
            // of half the screen width, e.g. 540 px on a 1080 px screen.
            activity.setTabItemSize(activity.appBarLayout, 1.0, 2, activity.screenWidth, false);
            Glide.with(activity).load(activity.purchaseEntity.getDatas().getBanner().getImgurl())
                    .apply(AppUtils.getImageOptions()).into(activity.bannerBg);
            activity.tab.setOnTabSelectedListener(new LimitedPurchaseTabListener(activity));
            // The adapter is created only once; it keeps no copy of the fragments and reads the
            // outer list on every call.
            if (activity.pagerAdapter == null) {
                activity.pagerAdapter = activity.new TabPagerAdapter(activity.getSupportFragmentManager());
            }
            LimitedPurchaseEntity purchaseEntity = activity.purchaseEntity;
            List<LimitedPurchaseEntity.DatasBean.InsBean> ins = purchaseEntity.getDatas().getIns();
            for (int count = 0; count < ins.size(); count++) {
                limitedPurchaseFragment fragment = new limitedPurchaseFragment();
                Bundle bundle = new Bundle();
                // The typecode 2 entry gets the whole entity serialized under "data"; any other
                // entry gets only its own posttime. Every fragment also gets its typecode as a
                // string under "code".
                if (ins.get(count).getTypecode() == 2) {
                    bundle.putSerializable("data", purchaseEntity);
                } else {
                    bundle.putString("posttime", purchaseEntity.getDatas().getIns().get(count).getPosttime());
                }
                bundle.putString("code", String.valueOf(ins.get(count).getTypecode()));
                fragment.setArguments(bundle);
                activity.fragments.add(fragment);
            }
            activity.tab.setTabsFromPagerAdapter(activity.pagerAdapter);
            TabLayout.TabLayoutOnPageChangeListener listener = new TabLayout.TabLayoutOnPageChangeListener(activity.tab);
            activity.vp_index.addOnPageChangeListener(listener);
            // Keeps one page on each side of the current page alive.
            activity.vp_index.setOffscreenPageLimit(1);
            activity.vp_index.setAdapter(activity.pagerAdapter);
            // setupWithViewPager rebuilds the tabs from the adapter, one per fragment, so custom
            // tab views must be set after this line. populateTabs relies on getTabAt returning a
            // tab for every ins index.
            activity.tab.setupWithViewPager(activity.vp_index);
            activity.populateTabs(activity.purchaseEntity);
        }
    }

    /**
     * Re-parses a newer response and gives the fragment at currentSelctedState its entry's new
     * typecode and posttime. It then refreshes each tab's time and status text. It expects a
     * non-null parse and no more entries than there are tabs, because getTabAt(count) is
     * dereferenced for each entry.
     */
    static void onRefreshResult(LimitedPurchaseActivity activity, String json) {
        activity.purchaseEntity = JsonUtils.fromJson(json, LimitedPurchaseEntity.class);
        limitedPurchaseFragment fragment = activity.fragments.get(activity.currentSelctedState);
        fragment.setCodeType(activity.purchaseEntity.getDatas().getIns().get(activity.currentSelctedState).getTypecode());
        fragment.requestByTime(activity.purchaseEntity.getDatas().getIns().get(activity.currentSelctedState).getPosttime());
        List<LimitedPurchaseEntity.DatasBean.InsBean> ins = activity.purchaseEntity.getDatas().getIns();
        for (int count = 0; count < ins.size(); count++) {
            View selectedItem = LayoutInflater.from(activity).inflate(R.layout.selected_item, null);
            activity.setTabItemSize(selectedItem, 1, 5, activity.screenWidth, true);
            // reuse the tab's existing item view when there is one
            if (activity.tab.getTabAt(count).getCustomView() == null) {
                activity.tab.getTabAt(count).setCustomView(selectedItem);
            } else {
                // Either way, selectedItem ends up as the view actually shown in the tab, so the
                // text set below reaches the screen.
                selectedItem = activity.tab.getTabAt(count).getCustomView();
            }
            LimitedPurchaseEntity.DatasBean.InsBean bean = activity.purchaseEntity.getDatas().getIns().get(count);
            TextView time = (TextView) selectedItem.findViewById(R.id.tv_time);
            TextView state = (TextView) selectedItem.findViewById(R.id.purchase_state);
            time.setText(bean.getViewtime());
            state.setText(bean.getType());
            // A typecode 2 entry restarts the countdown from this response's distance time and
            // becomes selectedSate.
            if (bean.getTypecode() == 2) {
                activity.startCountdown(activity.purchaseEntity.getDatas().getDistance().getTime());
                activity.selectedSate = count;
            }
        }
    }

    static boolean setLoaded(LimitedPurchaseActivity activity, boolean loaded) {
        activity.loaded = true;
        return true;
    }

    /**
     * Runs only after setupWithViewPager has created the tabs. postTimes gets one posttime per
     * entry in tab order, so on a first load its index matches the tab index.
     */
    private void populateTabs(LimitedPurchaseEntity purchaseEntity) {
        List<LimitedPurchaseEntity.DatasBean.InsBean> ins = purchaseEntity.getDatas().getIns();
        for (int count = 0; count < ins.size(); count++) {
            postTimes.add(purchaseEntity.getDatas().getIns().get(count).getPosttime());
            View selectedItem = LayoutInflater.from(this).inflate(
                    R.layout.selected_item, null);
            // With itemCount 5 and isTab true, each tab view is screenWidth/5 wide (e.g. 216 px on
            // 1080 px) and m80dp tall, so about five tabs fit across the screen.
            setTabItemSize(selectedItem, 1, 5, screenWidth, true);
            tab.getTabAt(count).setCustomView(selectedItem);
            LimitedPurchaseEntity.DatasBean.InsBean bean = this.purchaseEntity.getDatas().getIns().get(count);
            TextView time = (TextView) selectedItem.findViewById(R.id.tv_time);
            TextView state = (TextView) selectedItem.findViewById(R.id.purchase_state);
            time.setText(bean.getViewtime());
            state.setText(bean.getType());
            if (bean.getTypecode() == 2) {
                //倒计时
                startCountdown(LimitedPurchaseActivity.this.purchaseEntity.getDatas().getDistance().getTime());
                selectedSate = count;
            }

        }
    }

    /**
     * Drops any running countdown first, so repeated calls leave a single handler. time must be a
     * decimal string: Long.valueOf throws NumberFormatException for any other text and for null.
     */
    private void startCountdown(String time) {
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
            countdownHandler = null;
        }
        countdownHandler = new ClockHandler();
        countdownHandler.obtainMessage(2, Long.valueOf(time)).sendToTarget();
        countdownHandler.setListener(new LimitedPurchaseRefreshListener(this));
    }


    /**
     * Width is screenWidth divided by itemCount, truncated to int. isTab chooses plain
     * LayoutParams with a fixed m80dp height for tab views. Otherwise it uses CoordinatorLayout
     * params with MATCH_PARENT (-1) width and that width as the height.
     */
    final void setTabItemSize(View inflate, double scale, int itemCount, int screenWidth, boolean isTab) {
        float itemWidth = 1.0F / itemCount * screenWidth;
        int width = (int) itemWidth;
        ViewGroup.LayoutParams layoutParams = isTab ? new ViewGroup.LayoutParams((int) itemWidth, (int) getResources().getDimension(R.dimen.m80dp)) : new CoordinatorLayout.LayoutParams(-1, width);
        inflate.setLayoutParams(layoutParams);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending countdown messages so that none are handled after the activity is gone.
        if (countdownHandler != null) countdownHandler.removeCallbacksAndMessages(null);
    }


    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * Pages come straight from the outer fragments list, so getCount follows its current size.
     * getPageTitle is not overridden, so the tabs get no title text; the custom views from
     * populateTabs supply what they show.
     */
    final class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }

        @Override
        public final Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
