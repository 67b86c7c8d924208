/*
 * Forwards a click on the trial fragment's bound view to onViewClicked, passing along the clicked
 * view. DebouncingOnClickListener filters out rapid repeat clicks first.
 */
package com.ixmevan.meirenyu.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TrailFreeClickListener extends DebouncingOnClickListener {
  private TrailFreeFragment trailFragment;

  /**
   * 构造器
   * @param trailFreeFragment_viewBinding 试用碎片视图绑定实例
   * @param trailFreeFragment 碎片实例
   */
  TrailFreeClickListener(TrailFreeFragment_ViewBinding trailFreeFragment_viewBinding,
      TrailFreeFragment trailFreeFragment) {
    this.trailFragment = trailFreeFragment;
  }

  @Override public void doClick(View v) {
    trailFragment.onViewClicked(v);
  }
}
