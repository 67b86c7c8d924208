/*
 * Handles the not-evaluated order reply. A failure ends the spinner and shows the empty state. A
 * success parses the body into MyOrderBean; only a non-null bean with status "200" is bound,
 * through the fragment's static bindOrders.
 */
package com.ixmevan.meirenyu.fragment;

import com.ixmevan.meirenyu.Entity.MyOrderBean;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.JsonUtils;

final class NotEvaluateRequestCallback implements HttpCallback {
  private NotEvaluateionFragment notEvaluateFragment;

  /**
   * 构造函数
   * @param notEvaluateFragment 碎片实例
   */
  NotEvaluateRequestCallback(NotEvaluateionFragment notEvaluateFragment) {
    this.notEvaluateFragment = notEvaluateFragment;
  }

  @Override public void onError() {
    notEvaluateFragment.listView.onRefreshComplete();
    notEvaluateFragment.showEmpty();
  }

  @Override public void onSuccess(Object data) {
    String orders = (String) data;
    MyOrderBean orderBean = JsonUtils.fromJson(orders, MyOrderBean.class);

    if (orderBean != null && "200".equals(orderBean.status)) {
      NotEvaluateionFragment.bindOrders(notEvaluateFragment, orderBean);
    }

    // This runs for every success reply, including unparsed or non-"200" ones, which leave the
    // list unchanged.
    notEvaluateFragment.listView.onRefreshComplete();
  }
}
