/*
 * Gives a ViewPager page-change listener whose three callbacks have empty bodies, so scrolls and
 * page selections in CoupunCentreActivity trigger nothing.
 */
package com.ixmevan.meirenyu.activity;

import android.support.v4.view.ViewPager;

final class CoupunCentrePageListener
  implements ViewPager.OnPageChangeListener
{
  CoupunCentrePageListener(CoupunCentreActivity paramCoupunCentreActivity)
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
