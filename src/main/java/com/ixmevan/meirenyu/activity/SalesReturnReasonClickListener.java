/*
 * Handles the return-reason dialog: each of four options stores a reason code "1" to "4" and shows
 * its label in stateView, then the dialog closes.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import com.ixmevan.meirenyu.R;

final class SalesReturnReasonClickListener implements View.OnClickListener {
    private SalesReturnActivity activity;

    SalesReturnReasonClickListener(SalesReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_one:
                activity.reason = "1";
                activity.stateView.setText("不喜欢不想要");
                break;
            case R.id.tv_two:
                activity.reason = "2";
                activity.stateView.setText("不按约定时间发货");
                break;
            case R.id.tv_three:
                activity.reason = "3";
                activity.stateView.setText("外观/型号/参数等与描述不符");
                break;
            case R.id.tv_four:
                activity.reason = "4";
                activity.stateView.setText("发错货");
                break;
            // Cancel keeps the previous reason and only closes the dialog.
            case R.id.tv_cancel:
                break;
            default:
                // An unknown view id returns before the dismiss, leaving the dialog open.
                return;
        }
        activity.causeDialog.dismiss();
    }
}
