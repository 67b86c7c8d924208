/*
 * Pull-down on the index scroll view stops both limited-time handlers, clears
 * isRefreshLimitedGoods and requests the whole page again. Pull-up does nothing.
 */
package com.ixmevan.meirenyu.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.CustomScrollView;

final class IndexRefreshListener implements PullToRefreshBase.OnRefreshListener2<CustomScrollView> {
  private IndexPageFragment indexFragment;

  /**
   * 构造器
   * @param indexFragment 碎片实例
   */
  IndexRefreshListener(IndexPageFragment indexFragment) {
    this.indexFragment = indexFragment;
  }

  @Override public void onPullDownToRefresh(PullToRefreshBase<CustomScrollView> refreshView) {
    //重新刷新数据,关闭各种handler
    if (indexFragment.limitedTimeBuyCounter != null) {
      indexFragment.limitedTimeBuyCounter.removeCallbacksAndMessages(null);
    }
    if (indexFragment.limitedTimeRefreshHandler != null) {
      indexFragment.limitedTimeRefreshHandler.removeCallbacksAndMessages(null);
    }
    // This is set to false here, while IndexLimitedTimeListener sets it to true before making the
    // same request() call.
    indexFragment.isRefreshLimitedGoods = false;
    indexFragment.request();
  }

  @Override public void onPullUpToRefresh(PullToRefreshBase<CustomScrollView> refreshView) { }

}
