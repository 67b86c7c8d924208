/*
 * Discount screen with seven category tabs in a ViewPager driven by a TabPageIndicator. Each tab
 * is a DiscountFragment whose "type" argument is its tab index as a string. The inner adapter
 * reads the activity's fragments and tabTitles directly: getCount comes from the title array,
 * while getItem indexes the fragment list. The list must therefore hold one fragment per title
 * before the pager first asks for a page, and onCreate fills it in its final step. getTitleText
 * exposes the header TextView, which onCreate never sets itself.
 */
package com.ixmevan.meirenyu.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.fragment.DiscountFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class DisCountActivity extends FragmentActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private DisCountTabPagerAdapter adapter;
    /**
     * The number of titles sets the page count, and each title's index is sent to its fragment as
     * "type", starting with "推荐" as "0".
     */
    private String[] tabTitles = new String[]{"推荐", "营养保健", "滋补养生", "药妆药理", "保健器械", "个人护理", "隐形眼镜"};
    private ImageView backButton;//返回按钮
    private TextView titleText;//头部标题
    private TabPageIndicator indicator;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        indicator = (TabPageIndicator) findViewById(R.id.indicator);
        viewPager = (ViewPager) findViewById(R.id.vp_index);
        backButton = (ImageView) findViewById(R.id.iv_left);
        titleText = (TextView) findViewById(R.id.tv_middle);
        backButton.setOnClickListener(this);
        if (adapter == null) {
            adapter = new DisCountTabPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(adapter);
        }
        // Keeps one neighbouring page on each side alive while swiping.
        viewPager.setOffscreenPageLimit(1);
        indicator.setViewPager(viewPager);
        // Page changes are reported to DisCountPageListener through the indicator, not through the
        // pager.
        indicator.setOnPageChangeListener(new DisCountPageListener(this));
        for (int i = 0; i < tabTitles.length; i++) {
            DiscountFragment fragment = new DiscountFragment();

            Bundle bundle = new Bundle();
            // Example: the fourth tab, "药妆药理", gets type "3".
            bundle.putString("type", i + "");
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }


    /**
     * Gives other code access to the header title. This activity leaves its text as the layout
     * sets it.
     */
    public final TextView getTitleText() {
        return titleText;
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view registered here, so any click closes the screen.
        finish();
    }

    final class DisCountTabPagerAdapter extends FragmentPagerAdapter {
        private DisCountActivity activity = DisCountActivity.this;

        public DisCountTabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            // Returns the pre-built fragment at that index. It fails with
            // IndexOutOfBoundsException if the list holds fewer fragments than titles.
            return activity.fragments.get(position);
        }


        @Override
        public final int getCount() {
            return activity.tabTitles.length;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the array. For positions below the count it
            // returns the title unchanged.
            return activity.tabTitles[position % activity.tabTitles.length];
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            // Passes on to FragmentPagerAdapter, which detaches the fragment but keeps it in the
            // fragment manager.
            super.destroyItem(container, position, object);
        }
    }
}
