/*
 * Handles the sure button of the activity's loadingDialog: closes the dialog, then finishes the
 * return screen.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import com.ixmevan.meirenyu.R;

final class SalesReturnConfirmClickListener implements View.OnClickListener {
    private SalesReturnActivity activity;

    SalesReturnConfirmClickListener(SalesReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Clicks on any other view id fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.btn_sure:
                activity.loadingDialog.dismiss();
                activity.finish();
                break;
        }
    }
}
