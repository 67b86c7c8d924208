/*
 * A ViewPager page-change listener for DisCountActivity whose scroll, scroll-state and selection
 * callbacks are all empty, so paging has no side effects here.
 */
package com.ixmevan.meirenyu.activity;

import android.support.v4.view.ViewPager;

final class DisCountPageListener
  implements ViewPager.OnPageChangeListener
{
  DisCountPageListener(DisCountActivity paramDisCountActivity)
  {
  }
  @Override
  public final void onPageScrollStateChanged(int paramInt)
  {
  }
  @Override
  public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }
  @Override
  public final void onPageSelected(int paramInt)
  {
  }
}
