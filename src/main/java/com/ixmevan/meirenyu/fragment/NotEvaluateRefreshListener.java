/*
 * Drives paging for the not-evaluated order list. Pull-down resets pageNow and pageTotal to zero,
 * reloads, and empties the adapter. Pull-up advances pageNow and then either stops at pageTotal or
 * loads that page. On the stop path, the fragment's handler receives an empty message.
 */
package com.ixmevan.meirenyu.fragment;

import android.widget.ListView;

import com.ixmevan.meirenyu.net.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class NotEvaluateRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
  private NotEvaluateionFragment notEvaluateFragment;

  /**
   * 构造函数
   * @param notEvaluateFragment 碎片实例
   */
  NotEvaluateRefreshListener(NotEvaluateionFragment notEvaluateFragment) {
    this.notEvaluateFragment = notEvaluateFragment;
  }

  @Override public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
    NotEvaluateionFragment.setPageNow(notEvaluateFragment, 0);
    // 下拉刷新重置总页数并重新请求
    notEvaluateFragment.pageTotal = 0;
    notEvaluateFragment.loadData();
    // The adapter can be null before the first reply. When it exists, its orders are emptied and
    // the list is redrawn.
    if (notEvaluateFragment.adapter != null) { notEvaluateFragment.adapter.clearOrders(); notEvaluateFragment.adapter.notifyDataSetChanged(); }
  }

  @Override public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
    notEvaluateFragment.pageNow++;

    // For example, with pageNow 1 and pageTotal 2, pageNow becomes 2 and matches, so a toast
    // shows, the handler is messaged and pageNow drops back to 1. With pageNow 1 and pageTotal 1,
    // pageNow becomes 2, pageTotal is set to 2 and loadData runs.
    if (notEvaluateFragment.pageNow == notEvaluateFragment.pageTotal) {
      AppUtils.showToast(notEvaluateFragment.getActivity(), "没有更多评价");
      notEvaluateFragment.handler.obtainMessage().sendToTarget();
      if (notEvaluateFragment.pageNow > 0) notEvaluateFragment.pageNow--;
    } else {
      notEvaluateFragment.pageTotal = notEvaluateFragment.pageNow;
      notEvaluateFragment.loadData();
    }
  }
}
