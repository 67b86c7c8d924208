/*
 * Passes each debounced click, together with the clicked view, to CommentsActivity.onViewClicked,
 * so that method tells the clicked controls apart by the view it receives.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CommentsPrimaryClickListener extends DebouncingOnClickListener
{
  private CommentsActivity commentsActivity;

  CommentsPrimaryClickListener(CommentsActivity_ViewBinding paramCommentsActivity_ViewBinding, CommentsActivity paramCommentsActivity)
  {
    this.commentsActivity = paramCommentsActivity;
  }
  @Override
  public final void doClick(View paramView)
  {
      this.commentsActivity.onViewClicked(paramView);
  }
}
