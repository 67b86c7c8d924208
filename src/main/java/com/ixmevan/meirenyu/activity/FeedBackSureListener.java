/*
 * The sure button of the feedback thanks dialog dismisses the dialog and empties the feedback box;
 * clicks from any other id are ignored.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import com.ixmevan.meirenyu.R;

final class FeedBackSureListener implements View.OnClickListener {
    private FeedBackActivity feedBackActivity;

    FeedBackSureListener(FeedBackActivity paramFeedBackActivity) {
        this.feedBackActivity = paramFeedBackActivity;
    }

    @Override
    public final void onClick(View paramView) {
        switch (paramView.getId()) {
	        case R.id.btn_sure:
	        	this.feedBackActivity.dialog.dismiss();
	        	// Passing null makes the box show empty text.
	        	this.feedBackActivity.etFeedBack.setText(null);
	        	break;
	        default:
	        	break;
        }
    }
}
