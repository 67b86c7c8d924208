/*
 * Pull-down on the personage order list reloads orders for the fragment's current type field.
 * Pull-up is left empty, so it starts no request.
 */
package com.ixmevan.meirenyu.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PersonageRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
  private PersonageFragment personageFragment;

  /**
   * 构造函数
   * @param personageFragment 碎片实例
   */
  PersonageRefreshListener(PersonageFragment personageFragment) {
    this.personageFragment = personageFragment;
  }

  @Override public void onPullDownToRefresh(final PullToRefreshBase<RecyclerView> refreshView) {
    personageFragment.loadOrders(personageFragment.type);
  }

  @Override public void onPullUpToRefresh(final PullToRefreshBase<RecyclerView> refreshView) {}
}
