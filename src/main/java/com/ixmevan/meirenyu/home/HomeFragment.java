/*
 * Hosts the app's four main tabs in a NoScrollViewPager controlled by a FragmentIndicator. When
 * the view is created it instantiates the four fragments by class name, hands them to
 * HomePagerAdapter and selects the tab held in the static currentPosition. A tap on the indicator
 * comes back through onIndicate, which records the position and jumps the pager without animation.
 * The position and a restored flag are written to the saved state and read back in onViewCreated,
 * and on a restored creation a TabSwitchRunnable is posted 100 ms later.
 */
package com.ixmevan.meirenyu.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.custom.FragmentIndicator;
import com.ixmevan.meirenyu.custom.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements FragmentIndicator.OnIndicateListener{
    /**
     * Static, so the selected tab outlives any single HomeFragment instance and is shared by all
     * of them, in addition to being saved in the bundle.
     */
    static int currentPosition = 0;

    private Context context;
    public     FragmentIndicator indicator;
    public     NoScrollViewPager viewPager;
    private    HomePagerAdapter pagerAdapter;
    /**
     * Only ever set from a saved bundle; being static, it keeps its value for later instances too.
     */
    private    static boolean restoredState = false;

    public HomeFragment()
    {
        this.getClass().getSimpleName();
    }

    @Override
    public final void onIndicate(int position) {
        currentPosition = position;
        viewPager.setCurrentItem(position, false);
    }

    /**
     * Moves the pager only; currentPosition and the indicator highlight are left as they were.
     */
    public final void setCurrentPage(int position)
    {
        viewPager.setCurrentItem(position, false);
    }

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onAttach(Context paramContext) {
        super.onAttach(paramContext);
        context = paramContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_home, null);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back under the same keys in onViewCreated; the boolean tells the next creation that
        // it is a restore.
        outState.putInt("position", currentPosition);
        outState.putBoolean("savedInstanceState", true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("position");
            restoredState = savedInstanceState.getBoolean("savedInstanceState", false);
        }
        viewPager = (NoScrollViewPager)view.findViewById(R.id.vp);
        indicator = (FragmentIndicator)view.findViewById(R.id.indicator);
        // The list is a field that outlives the view, so clearing it keeps exactly four entries
        // when the view is recreated.
        fragments.clear();
        List<Fragment> list = new ArrayList<>();
        list.add(Fragment.instantiate(context, "com.ixmevan.meirenyu.home.MainFragment"));
        list.add(Fragment.instantiate(context, "com.ixmevan.meirenyu.home.SortsFragment"));
        list.add(Fragment.instantiate(context, "com.ixmevan.meirenyu.home.ShoppingCartFragment"));
        list.add(Fragment.instantiate(context, "com.ixmevan.meirenyu.home.UserManagerFragment"));
        fragments.addAll(list);
        // Uses the activity's fragment manager, so the context stored in onAttach must be a
        // FragmentActivity or this cast fails.
        pagerAdapter = new HomePagerAdapter(((FragmentActivity)context).getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPosition, false);
        indicator.setOnIndicateListener(this);
        indicator.setIndicator(currentPosition);
        if (restoredState) {
            // Only a restored creation schedules TabSwitchRunnable, 100 ms after this point.
            viewPager.postDelayed(new TabSwitchRunnable(this), 100L);
        }
    }

    final class HomePagerAdapter extends FragmentPagerAdapter {

        public HomePagerAdapter(FragmentManager fragmentManager)
        {
            super(fragmentManager);
        }

        public final int getCount()
        {
            // Four once onViewCreated has filled the list, zero before that.
            return fragments.size();
        }

        public final Fragment getItem(int position)
        {
            return fragments.get(position);
        }
    }

}
