/*
 * For the comments screen's dialog, the sure button closes the dialog and then finishes
 * CommentsActivity; clicks from views with any other id are ignored.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import com.ixmevan.meirenyu.R;

final class CommentsSureListener implements View.OnClickListener {
    private CommentsActivity commentsActivity;

    CommentsSureListener(CommentsActivity paramCommentsActivity)
    {
        this.commentsActivity = paramCommentsActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        switch (paramView.getId())
        {
            case R.id.btn_sure:
                // The dialog is dismissed first so it is not left attached to a finishing
                // activity.
                this.commentsActivity.dialog.dismiss();
                this.commentsActivity.finish();
                break;
            default:
                break;
        }
    }
}
