/*
 * Closes the order detail activity's tip dialog when its btn_sure view is clicked. Clicks from any
 * other view id fall through and do nothing.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import com.ixmevan.meirenyu.R;

final class DialogSureClickListener implements View.OnClickListener {


    private MyOrderdetailActivity activity;

    DialogSureClickListener(MyOrderdetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                activity.dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
