/*
 * Handles a tap on a search tag. The tag's text is copied into the hosting SearchActivity's search
 * box. A search is then started through the fragment's presenter with that text, 0 and true.
 */
package com.ixmevan.meirenyu.fragment;

import android.view.View;
import android.widget.TextView;

import com.ixmevan.meirenyu.activity.SearchActivity;

final class SearchTagClickListener implements View.OnClickListener {
  private NormalSearchFragment searchFragment;
  private TextView tagView;

  /**
   * 构造函数
   * @param searchFragment 碎片实例
   * @param tagView 标签控件
   */
  SearchTagClickListener(NormalSearchFragment searchFragment, TextView tagView) {
    this.searchFragment = searchFragment;
    this.tagView = tagView;
  }

  @Override public void onClick(View v) {
    // 把标签文字填入activity的搜索框
    ((SearchActivity) searchFragment.getActivity()).mainSgou.setText(tagView.getText().toString());
    // 执行查询
    searchFragment.presenter.search(tagView.getText().toString(), 0, true);
  }
}
