/*
 * Coupon centre screen with seven category tabs in a ViewPager driven by a TabPageIndicator. Each
 * tab is a CoupunCentreFragment whose "type" argument is its tab index as a string. The inner
 * adapter reads the activity's fragments and tabTitles directly: getCount comes from the title
 * array, while getItem indexes the fragment list. The list must therefore hold one fragment per
 * title before the pager first asks for a page, and onCreate fills it in its final step.
 */
package com.ixmevan.meirenyu.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.fragment.CoupunCentreFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class CoupunCentreActivity extends FragmentActivity {
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CoupunCentrePagerAdapter adapter;
    /**
     * The number of titles sets the page count, and each title's index is sent to its fragment as
     * "type".
     */
    private String[] tabTitles = new String[]{"精选", "营养保健", "滋补养生", "药妆药理", "保健器械", "个人护理", "隐形眼镜"};
    private ImageView backButton;//返回按钮
    private TabPageIndicator indicator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupun_centre);
        backButton = (ImageView) findViewById(R.id.iv_left);
        backButton.setOnClickListener(new CoupunCentreBackListener(this));
        TextView titleText = (TextView) findViewById(R.id.tv_middle);
        titleText.setText("领券中心");
        indicator = (TabPageIndicator) findViewById(R.id.coupun_indicator);
        viewPager = (ViewPager) findViewById(R.id.vp_coupun_centre);
        if (adapter == null) {
            adapter = new CoupunCentrePagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(adapter);
        }
        // Keeps one neighbouring page on each side alive while swiping.
        viewPager.setOffscreenPageLimit(1);
        indicator.setViewPager(viewPager);
        // Page changes are reported to CoupunCentrePageListener through the indicator, not through
        // the pager.
        indicator.setOnPageChangeListener(new CoupunCentrePageListener(this));
        for (int i = 0; i < tabTitles.length; i++) {
            CoupunCentreFragment fragment = new CoupunCentreFragment();
            Bundle bundle = new Bundle();
            // Example: the third tab, "滋补养生", gets type "2".
            bundle.putString("type", i + "");
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }

    final class CoupunCentrePagerAdapter extends FragmentPagerAdapter {
        private CoupunCentreActivity activity = CoupunCentreActivity.this;

        public CoupunCentrePagerAdapter(FragmentManager fm) {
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
