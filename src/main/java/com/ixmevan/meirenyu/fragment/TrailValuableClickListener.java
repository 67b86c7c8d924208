/*
 * Forwards a click on the trial fragment's bound view to its no-argument onViewClicked, so the
 * fragment is not told which view was clicked. DebouncingOnClickListener filters out rapid repeat
 * clicks first.
 */
package com.ixmevan.meirenyu.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TrailValuableClickListener extends DebouncingOnClickListener {
  private TrailValuableFragment trailFragment;

  /**
   * 构造器
   * @param trailValuableFragment_viewBinding 试用碎片视图绑定实例
   * @param trailValuableFragment 碎片实例
   */
  TrailValuableClickListener(TrailValuableFragment_ViewBinding trailValuableFragment_viewBinding,
      TrailValuableFragment trailValuableFragment) {
    this.trailFragment = trailValuableFragment;
  }

  @Override public void doClick(View v) {
    trailFragment.onViewClicked();
  }
}
