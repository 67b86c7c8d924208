/*
 * Shows the user's orders as five tabs: five fragments go, in a fixed order, into a pager adapter,
 * and a tab indicator drives the ViewPager. The "payState" intent extra picks the tab that opens
 * first. refreshPage maps a tab position back to that fragment's reloadOrders, and a
 * MyOrderPageChangeListener built with this activity is attached to the indicator. The static
 * instance field holds the first live activity and is cleared in onDestroy only while it still
 * points at that same object.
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
import com.ixmevan.meirenyu.activity.Adapter.MyOrderPagerAdapter;
import com.ixmevan.meirenyu.fragment.FragmentMyOrderAll;
import com.ixmevan.meirenyu.fragment.FragmentMyOrderGoods;
import com.ixmevan.meirenyu.fragment.FragmentMyOrderObligation;
import com.ixmevan.meirenyu.fragment.FragmentMyOrderReceiving;
import com.ixmevan.meirenyu.fragment.NotEvaluateionFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MyOrDerActivity extends FragmentActivity implements View.OnClickListener {

    private ImageView leftIcon;
    private TabPageIndicator indicator;
    private ViewPager viewPager;
    List<Fragment> fragments;
    public static MyOrDerActivity instance;
    private int payState;
    private String TAG = getClass().getSimpleName();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Defaults to 0, the all-orders tab, when the extra is absent, and is later used directly
        // as the starting tab index.
        payState = getIntent().getIntExtra("payState", 0);
        TextView textView = (TextView) findViewById(R.id.tv_middle);
        textView.setText("我的订单");
        leftIcon = (ImageView) findViewById(R.id.iv_left);
        indicator = (TabPageIndicator) findViewById(R.id.indicator);
        viewPager = (ViewPager) findViewById(R.id.order_viewpager);
        // Keeps one page on each side of the visible tab alive, so neighbouring order lists are
        // not torn down on every swipe.
        viewPager.setOffscreenPageLimit(1);
        leftIcon.setOnClickListener(this);
        fragments = new ArrayList<>();
        FragmentMyOrderAll fragmentMyOrderAll = new FragmentMyOrderAll();
        FragmentMyOrderObligation fragmentMyOrderObligation = new FragmentMyOrderObligation();
        FragmentMyOrderGoods fragmentMyOrderGoods = new FragmentMyOrderGoods();
        FragmentMyOrderReceiving fragmentMyOrderReceiving = new FragmentMyOrderReceiving();
        NotEvaluateionFragment fragmentEvaluation = new NotEvaluateionFragment();
        // The add order fixes each tab's index, and refreshPage casts by that index, so reordering
        // these adds means changing refreshPage too.
        fragments.add(fragmentMyOrderAll);
        fragments.add(fragmentMyOrderObligation);
        fragments.add(fragmentMyOrderGoods);
        fragments.add(fragmentMyOrderReceiving);
        fragments.add(fragmentEvaluation);
        MyOrderPagerAdapter adapter = new MyOrderPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
        indicator.setOnPageChangeListener(new MyOrderPageChangeListener(this));
        // Tab 0 is already the pager's current page, so selecting it would not change the page;
        // its orders are loaded directly here instead.
        if (payState == 0) {
            FragmentMyOrderAll fragment = (FragmentMyOrderAll) fragments.get(0);
            fragment.reloadOrders();
        }
        indicator.setCurrentItem(payState);
        // Only the first activity is stored; a second one created while the first is alive leaves
        // the stored reference unchanged.
        if (instance == null) {
            instance = this;
        }

    }

    /**
     * fragments.get runs before the position checks, so a position of 5 or more throws, while 0 to
     * 4 each reload the matching tab.
     */
    void refreshPage(int position) {
        Fragment fragment = fragments.get(position);
        if (position == 0) {
            ((FragmentMyOrderAll) fragment).reloadOrders();
        } else if (position == 1) {
            ((FragmentMyOrderObligation) fragment).reloadOrders();
        } else if (position == 2) {
            ((FragmentMyOrderGoods) fragment).reloadOrders();
        } else if (position == 3) {
            ((FragmentMyOrderReceiving) fragment).reloadOrders();
        } else if (position == 4) {
            ((NotEvaluateionFragment) fragment).reloadOrders();
        }
    }

    @Override
    public void onClick(View view) {
        // The back arrow is the only view given this listener, so any click simply closes the
        // screen.
        MyOrDerActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only when it is this activity, so destroying a second
        // instance does not drop the first one's reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
