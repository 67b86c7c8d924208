/*
 * Builds the home page's category strip: a TabLayout tied to a ViewPager whose first page is an
 * IndexPageFragment and whose other pages are NavigationFragments, one per remaining title.
 * ButterKnife binds the views and the tap on the search field, which opens SearchActivity. The
 * adapter's page count and tab labels both come from the titles array, so fragments has to be
 * filled to that length in init before the pager asks for items.
 */
package com.ixmevan.meirenyu.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.SearchActivity;
import com.ixmevan.meirenyu.fragment.BaseFragment;
import com.ixmevan.meirenyu.fragment.IndexPageFragment;
import com.ixmevan.meirenyu.fragment.NavigationFragment;

import java.util.ArrayList;

public class MainFragment extends BaseFragment{
    /**
     * Order matters: index 0 becomes the IndexPageFragment and every other index i is handed to a
     * NavigationFragment as its type.
     */
    private String[] titles = {"精品推荐", "营养保健", "滋补养生", "药妆药理", "保健器械", "个人护理", "家电家居"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private MainPagerAdapter pagerAdapter;

    @BindView(R.id.main_sgou)
    EditText mainSgou;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.mian_LinearLayout)
    LinearLayout mianLinearLayout;
    @BindView(R.id.indicator)
    TabLayout indicator;
    @BindView(R.id.vp_index)
    ViewPager vpIndex;
    @BindView(R.id.content_container)
    FrameLayout contentContainer;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_main;
    }

    @Override
    public void init() {
        //初始化fragment
        for (int i = 0; i < titles.length; i++) {
            if (i == 0) {
                fragments.add(new IndexPageFragment());
            } else {
                NavigationFragment navigationFragment = new NavigationFragment();
                Bundle bundle = new Bundle();
                // The type is the title's index, so 营养保健 gets type 1 and the last title, 家电家居,
                // gets type 6.
                bundle.putInt("type", i);
                navigationFragment.setArguments(bundle);
                fragments.add(navigationFragment);
            }
        }
        indicator.setVisibility(View.VISIBLE);
        // An adapter left from an earlier init is reused rather than rebuilt.
        if (pagerAdapter == null) {
            pagerAdapter = new MainPagerAdapter(getChildFragmentManager());
        }
        vpIndex.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive.
        vpIndex.setOffscreenPageLimit(1);
        // The tab labels are taken from getPageTitle of the adapter set just above.
        indicator.setupWithViewPager(vpIndex);
    }

    @OnClick(R.id.main_sgou)
    public void onViewClicked() {
        getActivity().startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    final class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fragmentManager)
        {
            super(fragmentManager);
        }

        public final void destroyItem(ViewGroup viewGroup, int position, Object object)
        {
            super.destroyItem(viewGroup, position, object);
        }

        public final int getCount()
        {
            return titles.length;
        }

        public final Fragment getItem(int position)
        {
            return fragments.get(position);
        }

        public final CharSequence getPageTitle(int position)
        {
            // The modulo keeps the index inside titles; for positions 0 to 6 it returns the title
            // at the same index.
            return titles[(position % titles.length)];
        }
    }

    @Override
    protected void request() {
        // This page fetches nothing, so the request hook only calls stopLoading.
        stopLoading();
    }


}
