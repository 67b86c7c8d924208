/*
 * When the trial countdown ends, the fragment's activityEnded flag is set and its countDown
 * handler's pending work is removed. The counter text is then set to the ended label.
 */
package com.ixmevan.meirenyu.fragment;

import com.ixmevan.meirenyu.countdown.CountdownHandler;

final class TrailValuableCountdownListener implements CountdownHandler.CountdownFinishListener {
  private TrailValuableFragment trailFragment;

  /**
   * 构造器
   * @param trailFragment 试用碎片
   */
  TrailValuableCountdownListener(TrailValuableFragment trailFragment) {
    this.trailFragment = trailFragment;
  }

  @Override public void onFinish(boolean finished) {
    trailFragment.activityEnded = true;
    trailFragment.countDown.removeCallbacksAndMessages(null);
    trailFragment.tvCounter.setText("已结束");
  }
}
