/*
 * Forwards a click on the search fragment's bound view to onViewClicked. DebouncingOnClickListener
 * filters out rapid repeat clicks before doClick runs.
 */
package com.ixmevan.meirenyu.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NormalSearchClickListener extends DebouncingOnClickListener {
  private NormalSearchFragment searchFragment;

  /**
   * 构造函数
   * @param view 视图绑定实例
   * @param searchFragment 碎片实例
   */
  NormalSearchClickListener(NormalSearchFragment_ViewBinding view,
      NormalSearchFragment searchFragment) {
    this.searchFragment = searchFragment;
  }

  @Override public void doClick(View v) {
    searchFragment.onViewClicked();
  }
}
