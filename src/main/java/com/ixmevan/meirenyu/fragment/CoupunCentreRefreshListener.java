/*
 * Pull-down on the coupon list reloads coupons using the fragment's current type field. Pull-up is
 * left empty, so only pull-down starts a request.
 */
package com.ixmevan.meirenyu.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class CoupunCentreRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
  private CoupunCentreFragment coupunFragment;

  /**
   * 构造函数
   * @param coupunFragment 碎片实例
   */
  CoupunCentreRefreshListener(CoupunCentreFragment coupunFragment) {
    this.coupunFragment = coupunFragment;
  }

  @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    coupunFragment.loadCoupons(coupunFragment.type);
  }

  @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {}
}
