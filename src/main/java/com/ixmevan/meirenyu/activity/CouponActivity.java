/*
 * Shows the user's coupons as three fragment pages (unused, used, expired) in a ViewPager under a
 * NavitationLayout tab bar. tabTitles and fragments are paired by position, so tab i labels
 * fragments.get(i), and adding a page means adding to both in the same order.
 */
package com.ixmevan.meirenyu.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.DisCountPagerAdapter;
import com.ixmevan.meirenyu.fragment.FragmentDisCount;
import com.ixmevan.meirenyu.fragment.FragmentHaveCoupun;
import com.ixmevan.meirenyu.fragment.FragmentOverdueCoupun;
import com.ixmevan.meirenyu.view.NavitationLayout;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends FragmentActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private List<Fragment> fragments;
    /**
     * Tab labels. Their order must match the order in which the fragments are added below.
     */
    private String[] tabTitles = new String[]{"未使用", "已使用", "已过期"};
    private ImageView backButton;//返回按钮
    private NavitationLayout tabLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        viewPager = (ViewPager) this.findViewById(R.id.viewpager);
        backButton = (ImageView) findViewById(R.id.iv_left);
        TextView titleText = (TextView) findViewById(R.id.tv_middle);
        titleText.setText("我的优惠券");
        tabLayout = (NavitationLayout) this.findViewById(R.id.bar);
        fragments = new ArrayList<>();
        backButton.setOnClickListener(this);

        // The order is unused, used, expired, matching tabTitles index by index.
        fragments.add(new FragmentDisCount());
        fragments.add(new FragmentHaveCoupun());
        fragments.add(new FragmentOverdueCoupun());

        DisCountPagerAdapter activityFragmentAdapter = new DisCountPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(activityFragmentAdapter);

        // Binds the tab bar to the pager so that a tab tap and a page swipe keep each other in
        // sync.
        tabLayout.setupTabs(this, tabTitles, viewPager, R.color.black, R.color.base_right_text, 16, 16, 0, 0, true);
        tabLayout.setupDivider(this, 1, R.color.white);
        tabLayout.setupIndicator(this, 3, R.color.comm_color_btn_end, 0);
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view registered here, so any click closes the screen.
        finish();
    }
}
