/*
 * Pull-down on the navigation list requests data again through the fragment. Pull-up only ends the
 * refresh spinner at once.
 */
package com.ixmevan.meirenyu.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class NavigationRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
  private NavigationFragment navigationFragment;

  /**
   * 构造器
   * @param navigationFragment 碎片实例
   */
  NavigationRefreshListener(NavigationFragment navigationFragment) {
    this.navigationFragment = navigationFragment;
  }

  @Override public void onPullDownToRefresh(final PullToRefreshBase<RecyclerView> refreshView) {
    navigationFragment.request();
  }

  @Override public void onPullUpToRefresh(final PullToRefreshBase<RecyclerView> refreshView) {
    // No request follows a pull-up, so without this call its indicator would stay showing.
    navigationFragment.refreshView.onRefreshComplete();
  }
}
