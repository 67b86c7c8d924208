/*
 * Ends the not-evaluated list's refresh spinner whenever any message is delivered to it. The
 * message's what and args are not read.
 */
package com.ixmevan.meirenyu.fragment;

import android.os.Handler;
import android.os.Message;

final class NotEvaluateHandler extends Handler {
  private NotEvaluateionFragment notEvaluateFragment;

  /**
   * 构造函数
   * @param notEvaluateFragment 碎片实例
   */
  NotEvaluateHandler(NotEvaluateionFragment notEvaluateFragment) {
    this.notEvaluateFragment = notEvaluateFragment;
  }

  @Override public void handleMessage(Message msg) {
    notEvaluateFragment.listView.onRefreshComplete();
  }
}
