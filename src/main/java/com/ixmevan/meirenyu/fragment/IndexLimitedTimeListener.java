/*
 * When the limited-time clock finishes, the index fragment's refresh handler has its pending work
 * removed and is then set to null. The fragment is requested again with isRefreshLimitedGoods set
 * to true.
 */
package com.ixmevan.meirenyu.fragment;

import com.ixmevan.meirenyu.countdown.ClockHandler;

final class IndexLimitedTimeListener implements ClockHandler.ClockFinishListener {
  private IndexPageFragment indexFragment;

  /**
   * 构造器
   * @param indexFragment 碎片实例
   */
  IndexLimitedTimeListener(IndexPageFragment indexFragment) {
    this.indexFragment = indexFragment;
  }

  @Override public void onFinish(boolean finished) {
    indexFragment.limitedTimeRefreshHandler.removeCallbacksAndMessages(null);
    indexFragment.isRefreshLimitedGoods = true;
    indexFragment.limitedTimeRefreshHandler = null;
    indexFragment.request();
  }
}
