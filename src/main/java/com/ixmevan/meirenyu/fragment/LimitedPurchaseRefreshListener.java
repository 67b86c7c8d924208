/*
 * Method a asks the limited-purchase fragment to request its data again for the fragment's current
 * dateTime value.
 */
package com.ixmevan.meirenyu.fragment;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.c.b;

final class LimitedPurchaseRefreshListener implements b {
  private limitedPurchaseFragment limitedFragment;

  /**
   * 构造函数
   * @param limitedFragment 碎片实例
   */
  LimitedPurchaseRefreshListener(limitedPurchaseFragment limitedFragment) {
    this.limitedFragment = limitedFragment;
  }

  @Override public void a(h refreshLayout) {
    // 下拉刷新重新由服务器获取数据
    limitedFragment.requestByTime(limitedFragment.dateTime);
  }
}
