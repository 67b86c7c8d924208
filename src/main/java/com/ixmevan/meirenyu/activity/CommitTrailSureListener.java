/*
 * Closes CommitTrailActivity's dialog when its sure button is clicked; other ids fall to a default
 * case that does nothing, and the activity stays open.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import com.ixmevan.meirenyu.R;

final class CommitTrailSureListener implements View.OnClickListener {
    private CommitTrailActivity commitTrailActivity;

    CommitTrailSureListener(CommitTrailActivity paramCommitTrailActivity) {
        this.commitTrailActivity = paramCommitTrailActivity;
    }

    @Override
    public final void onClick(View paramView) {
        switch (paramView.getId()) {
	        case R.id.btn_sure:
	        	this.commitTrailActivity.dialog.dismiss();
	        	break;
	        default:
	        	break;
        }
    }
}
