/*
 * When the trial countdown ends, the fragment's ended flag is set and its countdown handler's
 * pending work is removed. The counter text is then set to the ended label.
 */
package com.ixmevan.meirenyu.fragment;

import com.ixmevan.meirenyu.countdown.CountdownHandler;

final class TrailFreeCountdownListener implements CountdownHandler.CountdownFinishListener {
  private TrailFreeFragment trailFragment;

  /**
   * 构造器
   * @param fragment 试用准备碎片
   */
  TrailFreeCountdownListener(TrailFreeFragment fragment) {
    this.trailFragment = fragment;
  }

  @Override public void onFinish(boolean finished) {
    trailFragment.ended = true;
    trailFragment.countdown.removeCallbacksAndMessages(null);
    trailFragment.tvCounter.setText("已结束");
  }
}
