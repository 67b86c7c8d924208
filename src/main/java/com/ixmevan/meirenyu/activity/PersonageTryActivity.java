/*
 * Shows the user's trial orders as four tabs, each backed by its own PersonageFragment in a
 * ViewPager, with a NavitationLayout as the tab strip. onCreate sets the title and back button,
 * then closes any TrailNoticeActivity still registered. It creates one fragment per title, each
 * with a "type" argument equal to its tab index, and passes them to the pager adapter. Finally it
 * configures the tabs, divider and indicator against that pager.
 */
package com.ixmevan.meirenyu.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.MyPersonagePagerAdapter;
import com.ixmevan.meirenyu.fragment.PersonageFragment;
import com.ixmevan.meirenyu.view.NavitationLayout;

import java.util.ArrayList;
import java.util.List;

public class PersonageTryActivity extends FragmentActivity {
  private ImageView backView;

  private NavitationLayout navigationLayout;

  private ViewPager viewPager;

  /**
   * The tab order here defines each fragment's "type" argument: the first title gets "0" and the
   * last gets "3".
   */
  private String[] titles = {"全部", "申请中", "申请成功", "申请失败"};

  private List<Fragment> fragments;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_personage_try);
    backView = (ImageView) findViewById(R.id.iv_left);
    ((TextView) findViewById(R.id.tv_middle)).setText("试用订单");
    backView.setOnClickListener(new PersonageTryBackClickListener(this));
    navigationLayout = (NavitationLayout) findViewById(R.id.personage_nl);
    viewPager = (ViewPager) findViewById(R.id.personage_viewpager);

    // Finishes a TrailNoticeActivity still held in its static field, then clears the field so the
    // same instance is not finished or kept alive again.
    if (TrailNoticeActivity.instance != null) {
      TrailNoticeActivity.instance.finish();
    }

    TrailNoticeActivity.instance = null;

    fragments = new ArrayList<>();
    for (int i = 0; i < titles.length; i++) {
      PersonageFragment fragment = new PersonageFragment();
      Bundle bundle = new Bundle();
      // The index is passed as a string, so the third tab's fragment receives "2".
      bundle.putString("type", i + "");
      fragment.setArguments(bundle);
      fragments.add(fragment);
    }

    MyPersonagePagerAdapter adapter =
        new MyPersonagePagerAdapter(getSupportFragmentManager(), fragments);
    viewPager.setAdapter(adapter);
    // The same titles array and pager go into the tab strip, so tab i maps to fragment i in the
    // adapter.
    navigationLayout.setupTabs(this, titles, viewPager, R.color.black, R.color.base_right_text, 16,
        16, 0, 0, true);
    navigationLayout.setupDivider(this, 1, R.color.white);
    navigationLayout.setupIndicator(this, 3, R.color.comm_color_btn_end, 0);
  }
}
