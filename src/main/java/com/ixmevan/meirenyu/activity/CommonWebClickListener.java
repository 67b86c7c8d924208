/*
 * Routes a debounced click to CommonWebActivity.onViewClicked; the clicked view is not passed on,
 * so that method cannot tell views apart.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CommonWebClickListener extends DebouncingOnClickListener
{
  private CommonWebActivity commonWebActivity;

  CommonWebClickListener(CommonWebActivity_ViewBinding paramCommonWebActivity_ViewBinding, CommonWebActivity paramCommonWebActivity)
  {
    this.commonWebActivity = paramCommonWebActivity;
  }
  @Override
  public final void doClick(View paramView)
  {
      this.commonWebActivity.onViewClicked();
  }
}
