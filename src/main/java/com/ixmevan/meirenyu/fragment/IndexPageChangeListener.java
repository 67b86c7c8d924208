/*
 * Keeps the index banner's indicator dots in step with the pager. Only page selection is handled.
 */
package com.ixmevan.meirenyu.fragment;

import android.support.v4.view.ViewPager;

final class IndexPageChangeListener implements ViewPager.OnPageChangeListener {
  private IndexPageFragment indexFragment;
  private int pageCount;

  /**
   * 构造器
   * @param fragment 首页碎片
   * @param pageCount 图片个数
   */
  IndexPageChangeListener(IndexPageFragment fragment, int pageCount) {
    this.indexFragment = fragment;
    this.pageCount = pageCount;
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override public void onPageSelected(int position) {
    // For example, with pageCount 3, page 7 selects dot 1. A pageCount of 0 would throw
    // ArithmeticException.
    position = position % pageCount;
    indexFragment.setPointSelect(position);
  }

  @Override public void onPageScrollStateChanged(int state) {}
}
