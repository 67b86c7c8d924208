/*
 * Sends a debounced click to CommentsActivity.onViewClicked along with the clicked view; the
 * shared handler there decides what to do for each view.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CommentsSecondaryClickListener extends DebouncingOnClickListener
{
  private CommentsActivity commentsActivity;

  CommentsSecondaryClickListener(CommentsActivity_ViewBinding paramCommentsActivity_ViewBinding, CommentsActivity paramCommentsActivity)
  {
    this.commentsActivity = paramCommentsActivity;
  }
  @Override
  public final void doClick(View paramView)
  {
      this.commentsActivity.onViewClicked(paramView);
  }
}
