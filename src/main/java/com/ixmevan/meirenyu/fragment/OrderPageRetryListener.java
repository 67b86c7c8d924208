/*
 * Reloads an order page by calling the base fragment's loadData when the retry action on its
 * loading view fires.
 */
package com.ixmevan.meirenyu.fragment;

import com.ixmevan.meirenyu.view.loading.OnRetryListener;

final class OrderPageRetryListener implements OnRetryListener {
  private OrderPageBaseFragment orderFragment;

  /**
   * 构造函数
   * @param baseFragment 碎片实例
   */
  OrderPageRetryListener(OrderPageBaseFragment baseFragment) {
    this.orderFragment =baseFragment;
  }

  @Override public void onRetry() {
    orderFragment.loadData();
  }
}
